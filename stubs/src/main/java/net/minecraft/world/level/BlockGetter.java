// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter, which the game brings.
package net.minecraft.world.level;

public interface BlockGetter {}
