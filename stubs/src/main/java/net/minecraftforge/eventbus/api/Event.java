// Stand-in for Forge's net.minecraftforge.eventbus.api.Event, which the game brings.
package net.minecraftforge.eventbus.api;

public class Event {}
