/*
 * On the client, runs after Forge finishes baking models and swaps in a ScaledBakedModel wrapper
 * for each baked model whose id resolves to a block implementing IScalableBlock or
 * IRotatableBlock. The first loop only reads the model map and gathers matching ids. The second
 * loop then replaces those entries, so the map is changed only after iteration over it has ended.
 */
package com.IXSARIX.sbs.contents.model;

import com.IXSARIX.sbs.SBSMod;
import com.IXSARIX.sbs.api.IRotatableBlock;
import com.IXSARIX.sbs.api.IScalableBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

// 在模型烘焙完成后替换被缩放/旋转方块的模型
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = SBSMod.MOD_ID)
public class ScaledModelHandler {

    // 仅在Mod总线为客户端分发
    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        Map<ResourceLocation, BakedModel> models = event.getModels();
        List<ResourceLocation> toWrap = new ArrayList<>();

        for (var entry : models.entrySet()) {
            ResourceLocation id = entry.getKey();
            BakedModel model = entry.getValue();
            // Already wrapped models are skipped, so running this handler again does not nest one
            // wrapper inside another.
            if (model instanceof ScaledBakedModel) continue; // 避免重复包装
            if (isTransformableBlock(id)) {
                toWrap.add(id);
            }
        }

        for (ResourceLocation id : toWrap) {
            // The wrapper is built around the model currently stored under the id, which is the
            // one found in the first loop.
            models.put(id, new ScaledBakedModel(models.get(id)));
        }
    }

    // 仅当模型对应可缩放或可旋转的方块才替换
    private static boolean isTransformableBlock(ResourceLocation id) {
        // For example, block/test_scale_block becomes test_scale_block, which is then looked up as
        // a block in the same namespace as the model id.
        String path = id.m_135815_();
        // 去掉 block/ 前缀
        if (path.startsWith("block/")) {
            path = path.substring("block/".length());
        }
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.m_135827_(), path));
        // Any id whose lookup is neither a scalable nor a rotatable block returns false, and its
        // model is left as it was.
        return block instanceof IScalableBlock || block instanceof IRotatableBlock;
    }

}
