/*
 * Test block that returns a fixed scale configuration and scales its collision shape to match.
 */
package com.IXSARIX.sbs.test;

import com.IXSARIX.sbs.api.IScalableBlock;
import com.IXSARIX.sbs.api.SBSProp;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TestScaleBlock extends Block implements IScalableBlock {
    public TestScaleBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }

    /** 实现缩放接口，定义方块的缩放配置 */
    @Override
    public SBSProp getScaleConfig(BlockState state) {
        // The configuration ignores the state, so every state of the block scales the same way.
        return new SBSProp(0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, true);
    }

    /** 方块切面(碰撞箱)，重写使得缩放后碰撞箱正确 */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The parent shape is passed as the base, so scaling works on the default shape.
        return getScaledShape(state, level, pos, ctx, super.m_5940_(state, level, pos, ctx));
    }
}
