/*
 * Wraps a baked model so that drawing a block state gives the wrapped model's quads, passed
 * through SBSUtils with the block's own scale and rotation configs. A block may have both, one or
 * neither; with neither, the wrapped quads come back untouched.
 */
package com.IXSARIX.sbs.contents.model;

import com.IXSARIX.sbs.api.IRotatableBlock;
import com.IXSARIX.sbs.api.IScalableBlock;
import com.IXSARIX.sbs.contents.SBSUtils;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

// 包装被缩放/旋转方块的模型，按方块配置先缩放再旋转其面
public class ScaledBakedModel extends BakedModelWrapper<BakedModel> {

    public ScaledBakedModel(BakedModel originalModel) {
        super(originalModel);
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
        List<BakedQuad> quads = super.getQuads(state, side, rand, data, renderType);
        // A null state, an item being drawn, gets the wrapped quads as they are.
        if (state == null) return quads;
        // Each config is asked for with this same state, so different states of one block can be
        // scaled or turned differently.
        Block block = state.m_60734_();
        // Scale first, then rotate, the order TestRotateBlock's shape uses.
        if (block instanceof IScalableBlock scalable) {
            quads = SBSUtils.transformQuads(quads, scalable.getScaleConfig(state));
        }
        // This is not else-if. A block that is both scalable and rotatable gets both transforms,
        // and the rotation works on the already scaled quads.
        if (block instanceof IRotatableBlock rotatable) {
            quads = SBSUtils.rotateQuads(quads, rotatable.getRotationConfig(state));
        }
        return quads;
    }
}
