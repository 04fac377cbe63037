/*
 * Test block that is both rotatable and scalable. It returns the same rotation and scale
 * configuration for every state. Its collision shape takes the parent shape, scales it, and then
 * passes the result to getTranslatedShape.
 */
package com.IXSARIX.sbs.test;

import com.IXSARIX.sbs.api.IRotatableBlock;
import com.IXSARIX.sbs.api.IScalableBlock;
import com.IXSARIX.sbs.api.SBSProp;
import com.IXSARIX.sbs.api.SBSRProp;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TestRotateBlock extends Block implements IRotatableBlock, IScalableBlock {
    public TestRotateBlock() {
        // Uses the same block properties as TestScaleBlock, so the two test blocks differ only in
        // their configuration and shape handling.
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }

    @Override
    public SBSRProp getRotationConfig(BlockState state) {
        // The state argument is ignored, so every state of this block shares one rotation setup.
        return new SBSRProp(-33, Direction.Axis.X, 1, 0, 0);
    }

    /** 重写，添加缩放和旋转功能 */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // 首先给碰撞箱进行缩放
        VoxelShape shape = getScaledShape(state, level, pos, ctx, super.m_5940_(state, level, pos, ctx));
        // 然后根据配置旋转碰撞
        return getTranslatedShape(state, level, pos, ctx, shape);
    }

    @Override
    public SBSProp getScaleConfig(BlockState state) {
        // Same scale factors as TestScaleBlock, but with zeros in the last three arguments where
        // that block passes 0.5.
        return new SBSProp(0.5f, 0.5f, 0.5f, 0, 0, 0, true);
    }
}
