// Stand-in for Minecraft's net.minecraft.world.phys.Vec3, which the game brings.
package net.minecraft.world.phys;

import org.joml.Vector3f;

public class Vec3 {
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(Vector3f v) {
        f_82479_ = v.x();
        f_82480_ = v.y();
        f_82481_ = v.z();
    }
}
