package com.IXSARIX.sbs.api;

import com.IXSARIX.sbs.contents.SBSUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

///  Apply this interface to any {@code Block} subclass that wants to use the SBS
public interface IScalableBlock {

    //Config
    /// Return the current scale configuration for a given block state.
    SBSProp getScaleConfig(BlockState state);

    //Drawing Logic
    /// Return a (possibly scaled) version of the original collision / outline shape.
    /// Override {@link #getScaleConfig(BlockState)} to enable scaling.
    default VoxelShape getScaledShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context, VoxelShape original) {
        // The shape changes only when the config scales and also sets scaleShape. Either condition
        // alone returns the original.
        SBSProp cfg = getScaleConfig(state);
        if (cfg.isIdentity() || !cfg.scaleShape()) return original;
        return SBSUtils.scaleShape(original, cfg);
    }
}
