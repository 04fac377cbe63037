// Stand-in for Minecraft's net.minecraft.core.Direction, which the game brings.
package net.minecraft.core;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vector3f normal;

    Direction(int x, int y, int z) {
        normal = new Vector3f(x, y, z);
    }

    /// The face nearest the given face's normal turned by the matrix.
    public static Direction m_252919_(Matrix4f matrix, Direction direction) {
        Vector3f turned = matrix.transformDirection(new Vector3f(direction.normal));
        Direction nearest = direction;
        for (Direction face : values()) {
            if (face.normal.dot(turned) > nearest.normal.dot(turned)) nearest = face;
        }
        return nearest;
    }

    public enum Axis { X, Y, Z }
}
