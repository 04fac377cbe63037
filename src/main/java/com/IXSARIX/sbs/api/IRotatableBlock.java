/*
 * Blocks that implement this interface supply an SBSRProp for each state. getTranslatedShape
 * returns the given shape untouched for an identity rotation and otherwise hands it to
 * SBSUtils.translateShape.
 */
package com.IXSARIX.sbs.api;

import com.IXSARIX.sbs.contents.SBSUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface IRotatableBlock {
    SBSRProp getRotationConfig(BlockState state);

    default VoxelShape getTranslatedShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context, VoxelShape original) {
        SBSRProp cfg = getRotationConfig(state);
        // Any whole multiple of 360 degrees, such as 0, 360 or -720, counts as identity.
        if (cfg.isIdentity()) return original;
        return SBSUtils.translateShape(original, cfg);
    }
}
