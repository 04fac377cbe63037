package com.IXSARIX.sbs.api;

import com.IXSARIX.sbs.contents.SBSUtils;
import com.mojang.blaze3d.vertex.PoseStack;

/// Public API entry point for SBS.
@SuppressWarnings("unused")
public final class SBSAPI {

    /**
     * Static entry point only; never instantiated.
     */
    private SBSAPI() {}

    /// Apply {@code cfg} to the given {@link PoseStack}.
    public static void applyScale(PoseStack ps, SBSProp cfg) {
        // Mutates the given stack in place, and an identity config leaves it untouched. Changes
        // stay on the stack for later draws.
        SBSUtils.applyScale(ps, cfg);
    }
}
