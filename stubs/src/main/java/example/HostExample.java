// Plays Forge's part for a short run here: it starts the mod, posts the registry and bake events,
// then draws the test blocks and asks for their shapes. It is no part of the mod and, like the
// rest of stubs/, is left out of the mod's jar.
package example;

import com.IXSARIX.sbs.SBSMod;
import com.IXSARIX.sbs.api.IRotatableBlock;
import com.IXSARIX.sbs.api.IScalableBlock;
import com.IXSARIX.sbs.api.SBSAPI;
import com.IXSARIX.sbs.contents.SBSUtils;
import com.IXSARIX.sbs.contents.model.ScaledBakedModel;
import com.IXSARIX.sbs.contents.model.ScaledModelHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.joml.Vector3f;

public final class HostExample {
    private HostExample() {}

    public static void main(String[] args) {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new SBSMod();
        // Passing the class rather than an instance makes this bus pick up only its static
        // @SubscribeEvent methods, and they must be registered before the events below are posted.
        modBus.register(ScaledModelHandler.class);
        modBus.post(new RegisterEvent());

        ResourceLocation scaleId = new ResourceLocation(SBSMod.MOD_ID, "test_scale_block");
        ResourceLocation rotateId = new ResourceLocation(SBSMod.MOD_ID, "test_rotate_block");
        Block scaleBlock = ForgeRegistries.BLOCKS.getValue(scaleId);
        Block rotateBlock = ForgeRegistries.BLOCKS.getValue(rotateId);
        for (ResourceLocation id : List.of(scaleId, rotateId)) {
            System.out.println("registered " + id + ": block " + ForgeRegistries.BLOCKS.getValue(id).getClass().getSimpleName()
                    + ", item " + ForgeRegistries.ITEMS.getValue(id).getClass().getSimpleName());
        }

        // One face of the full block, the top, 8 ints a vertex with the position first.
        float[][] corners = {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}};
        int[] vertices = new int[32];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) vertices[i * 8 + j] = Float.floatToIntBits(corners[i][j]);
        }
        List<BakedQuad> face = List.of(new BakedQuad(vertices, -1, Direction.UP, null, true, true));
        BakedModel model = (state, side, rand) -> face;

        Map<ResourceLocation, BlockState> states = new LinkedHashMap<>();
        states.put(new ResourceLocation(SBSMod.MOD_ID, "block/test_scale_block"), scaleBlock.m_49966_());
        states.put(new ResourceLocation(SBSMod.MOD_ID, "block/test_rotate_block"), rotateBlock.m_49966_());
        states.put(new ResourceLocation("minecraft", "block/stone"), null);
        Map<ResourceLocation, BakedModel> models = new LinkedHashMap<>();
        // Every id maps to the same one-quad model, so any printed line that differs from the
        // plain top face comes from what the baking event put in the map.
        states.keySet().forEach(id -> models.put(id, model));
        modBus.post(new ModelEvent.ModifyBakingResult(models));

        states.forEach((id, state) -> {
            BakedModel baked = models.get(id);
            StringBuilder line = new StringBuilder(id + (baked instanceof ScaledBakedModel ? " wrapped:" : " not wrapped:"));
            for (BakedQuad quad : baked.getQuads(state, null, null, ModelData.EMPTY, null)) {
                int[] data = quad.m_111303_();
                for (int i = 0; i < 4; i++) {
                    line.append(' ').append(point(Float.intBitsToFloat(data[i * 8]), Float.intBitsToFloat(data[i * 8 + 1]), Float.intBitsToFloat(data[i * 8 + 2])));
                }
            }
            System.out.println(line);
        });

        for (Block block : List.of(scaleBlock, rotateBlock)) {
            StringBuilder line = new StringBuilder(block.getClass().getSimpleName() + " shape:");
            for (AABB b : block.m_5940_(block.m_49966_(), null, null, null).m_83299_()) {
                line.append(' ').append(point(b.f_82288_, b.f_82289_, b.f_82290_)).append("..").append(point(b.f_82291_, b.f_82292_, b.f_82293_));
            }
            System.out.println(line);
        }

        PoseStack scaled = new PoseStack();
        SBSAPI.applyScale(scaled, ((IScalableBlock) scaleBlock).getScaleConfig(scaleBlock.m_49966_()));
        // transformPosition uses the whole matrix, translation included, so the printed point
        // shows the full effect of the pose.
        Vector3f p = scaled.m_85850_().m_252922_().transformPosition(new Vector3f(1, 1, 1));
        System.out.println("applyScale takes (1, 1, 1) to " + point(p.x, p.y, p.z));
        PoseStack rotated = new PoseStack();
        SBSUtils.applyRotation(rotated, ((IRotatableBlock) rotateBlock).getRotationConfig(rotateBlock.m_49966_()));
        Vector3f r = rotated.m_85850_().m_252922_().transformPosition(new Vector3f(1, 1, 1));
        System.out.println("applyRotation takes (1, 1, 1) to " + point(r.x, r.y, r.z));
    }

    private static String point(double x, double y, double z) {
        return String.format("(%.4f, %.4f, %.4f)", x, y, z);
    }
}
