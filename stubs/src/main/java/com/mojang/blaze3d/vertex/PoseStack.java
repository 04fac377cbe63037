// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack, which the game brings.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Pose pose = new Pose();

    /// Translate.
    public void m_252880_(float x, float y, float z) {
        pose.pose.translate(x, y, z);
    }

    /// Scale.
    public void m_85841_(float x, float y, float z) {
        pose.pose.scale(x, y, z);
    }

    /// Rotate.
    public void m_252781_(Quaternionf rotation) {
        pose.pose.rotate(rotation);
    }

    /// The current pose.
    public Pose m_85850_() {
        return pose;
    }

    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();

        /// The pose matrix.
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
