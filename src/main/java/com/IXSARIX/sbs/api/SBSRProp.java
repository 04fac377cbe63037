package com.IXSARIX.sbs.api;

import net.minecraft.core.Direction;

/// Immutable configuration for rotating a block.
public record SBSRProp(
        float degree,
        Direction.Axis axis,
        float pivotX,
        float pivotY,
        float pivotZ) {

    ///  Default Identity Config - no rotation
    public static final SBSRProp IDENTITY =
            new SBSRProp(0f, Direction.Axis.Y, 0.5f, 0.5f, 0.5f);

    /// Convert degree to radians for JOML
    public float angleRadians() {
        // Example: 90 degrees gives about 1.5708 radians.
        return (float) Math.toRadians(degree);
    }

    /// Returns {@code true} when this config would not change anything
    public boolean isIdentity() {
        // Example: 360 and -720 count as identity; 450 % 360 = 90 does not. NaN never counts.
        return degree % 360f == 0;
    }
}
