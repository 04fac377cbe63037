// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel, which the game brings,
// with Forge's getQuads.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * This stub has one abstract method, so lambdas fit it; Minecraft's BakedModel declares several
 * more.
 */
public interface BakedModel {
    /// The quads.
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand);

    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
        return m_213637_(state, side, rand);
    }
}
