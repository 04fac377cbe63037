// Stand-in for Minecraft's net.minecraft.world.phys.AABB, which the game brings.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        f_82288_ = minX;
        f_82289_ = minY;
        f_82290_ = minZ;
        f_82291_ = maxX;
        f_82292_ = maxY;
        f_82293_ = maxZ;
    }

    /// A new box moved by {@code v}.
    public AABB m_82383_(Vec3 v) {
        return new AABB(f_82288_ + v.f_82479_, f_82289_ + v.f_82480_, f_82290_ + v.f_82481_,
                f_82291_ + v.f_82479_, f_82292_ + v.f_82480_, f_82293_ + v.f_82481_);
    }
}
