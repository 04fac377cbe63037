// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape, which the game brings:
// here a plain list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /// The boxes.
    public List<AABB> m_83299_() {
        return boxes;
    }

    /// True when there are no boxes.
    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    /// The box around all the boxes.
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            minX = Math.min(minX, b.f_82288_);
            minY = Math.min(minY, b.f_82289_);
            minZ = Math.min(minZ, b.f_82290_);
            maxX = Math.max(maxX, b.f_82291_);
            maxY = Math.max(maxY, b.f_82292_);
            maxZ = Math.max(maxZ, b.f_82293_);
        }
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
