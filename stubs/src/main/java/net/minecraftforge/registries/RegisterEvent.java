// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent, which the game brings.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {}
