package com.IXSARIX.sbs.api;

///  Immutable configuration for scaling a block.
///  An all-{@code 1.0F} scale is interpreted as "no scaling" throughout the API.
public record SBSProp(
        float scaleX,
        float scaleY,
        float scaleZ,
        float pivotX,
        float pivotY,
        float pivotZ,
        boolean scaleShape) {

    ///  Default identity config - no visual or collision changes.
    public static final SBSProp IDENTITY =
            new SBSProp(1f, 1f, 1f, 0f, 0f, 0f, false);

    /// Returns {@code true} when this config would not change anything.
    public boolean isIdentity() {
        // Exact float comparison that ignores pivot and scaleShape. Any scale of exactly 1 on all
        // axes counts as identity whatever the pivot.
        return scaleX == 1f && scaleY == 1f && scaleZ == 1f;
    }
}
