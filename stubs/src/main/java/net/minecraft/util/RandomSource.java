// Stand-in for Minecraft's net.minecraft.util.RandomSource, which the game brings.
package net.minecraft.util;

public interface RandomSource {}
