// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes, which the game brings.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    /// The full block.
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /// The empty shape.
    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    /// One box, or the empty shape where an extent is under 1.0E-7.
    public static VoxelShape m_166049_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (maxX - minX < 1.0E-7 || maxY - minY < 1.0E-7 || maxZ - minZ < 1.0E-7) return EMPTY;
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /// All the boxes of the given shapes in one shape.
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.m_83299_());
        for (VoxelShape shape : others) boxes.addAll(shape.m_83299_());
        return new VoxelShape(boxes);
    }
}
