// Stand-in for Minecraft's net.minecraft.core.BlockPos, which the game brings.
package net.minecraft.core;

public class BlockPos {}
