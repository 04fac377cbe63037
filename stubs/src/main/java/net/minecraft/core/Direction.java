// Stand-in for Minecraft's net.minecraft.core.Direction, which the game brings.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public enum Axis { X, Y, Z }
}
