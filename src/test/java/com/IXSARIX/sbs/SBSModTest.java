/*
 * Drives the mod through the event bus: start builds the mod, registers ScaledModelHandler's
 * static listeners and posts one RegisterEvent, so every test shares the registries this fills.
 * Helpers build a fixed top-face quad and fake models that return it, and compare shapes box by
 * box. The tests cover registration, which model ids get wrapped and that a second bake changes
 * nothing, quad and shape transforms, pose matrices, and the identity checks on configs.
 */
package com.IXSARIX.sbs;

import static org.junit.jupiter.api.Assertions.*;

import com.IXSARIX.sbs.api.IScalableBlock;
import com.IXSARIX.sbs.api.SBSAPI;
import com.IXSARIX.sbs.api.SBSProp;
import com.IXSARIX.sbs.api.SBSRProp;
import com.IXSARIX.sbs.contents.SBSUtils;
import com.IXSARIX.sbs.contents.model.ScaledBakedModel;
import com.IXSARIX.sbs.contents.model.ScaledModelHandler;
import com.IXSARIX.sbs.test.TestRotateBlock;
import com.IXSARIX.sbs.test.TestScaleBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.DoubleStream;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs, with the mod joined as Forge joins it, then the rules they rest on. */
class SBSModTest {
    /**
     * Every post in these tests goes to this one bus, so the listeners added in start fire again
     * in each bake.
     */
    private static final IEventBus BUS = FMLJavaModLoadingContext.get().getModEventBus();
    /**
     * There is one shared instance because the drawing test compares the sprite through
     * List.equals. For this class that comes down to identity.
     */
    private static final TextureAtlasSprite SPRITE = new TextureAtlasSprite();
    // The top face of the full block, 8 ints a vertex with the position first.
    private static final int[] TOP = vertices(0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0);
    /**
     * The quad gets a clone of TOP rather than TOP itself. The later check that TOP still equals
     * FACE's data then proves the transforms left the source array alone, instead of passing
     * because both names point at one changed array.
     */
    private static final List<BakedQuad> FACE = List.of(new BakedQuad(TOP.clone(), 3, Direction.UP, SPRITE, false, true));

    @BeforeAll
    static void start() {
        new SBSMod();
        BUS.register(ScaledModelHandler.class);
        BUS.post(new RegisterEvent());
    }

    /**
     * Builds 4 vertices of 8 ints each. Slots 0 to 2 of a vertex hold the float bits of
     * positions[i / 8 * 3 + i % 8], and every other slot holds its own index, so any stray change
     * shows up in array comparisons. For example, i = 9 is vertex 1, slot 1, so it holds
     * positions[4]; i = 11 holds 11. Exactly 12 floats are needed.
     */
    private static int[] vertices(float... positions) {
        int[] data = new int[32];
        for (int i = 0; i < 32; i++) data[i] = i % 8 < 3 ? Float.floatToIntBits(positions[i / 8 * 3 + i % 8]) : i;
        return data;
    }

    private static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("sbs", name));
    }

    /**
     * Each id gets a lambda model that returns FACE. Posting the bake event lets the listeners
     * replace entries in this same map, which is then returned.
     */
    private static Map<ResourceLocation, BakedModel> bake(ResourceLocation... ids) {
        Map<ResourceLocation, BakedModel> models = new HashMap<>();
        for (ResourceLocation id : ids) models.put(id, (state, side, rand) -> FACE);
        BUS.post(new ModelEvent.ModifyBakingResult(models));
        return models;
    }

    private static void assertShape(VoxelShape shape, double... corners) {
        // Each box becomes min x, y, z then max x, y, z, in the shape's box order, so the expected
        // values give six numbers per box in that order, compared within 1e-4.
        double[] actual = shape.m_83299_().stream()
                .flatMapToDouble(b -> DoubleStream.of(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_)).toArray();
        assertArrayEquals(corners, actual, 1e-4);
    }

    @Test
    void loadingRegistersBothBlocksAndTheirItemsUnderSbs() {
        // Each name is looked up both as a block and as an item under the sbs namespace.
        assertInstanceOf(TestScaleBlock.class, block("test_scale_block"));
        assertInstanceOf(TestRotateBlock.class, block("test_rotate_block"));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("sbs", "test_scale_block")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("sbs", "test_rotate_block")));
    }

    @Test
    void bakingWrapsOnlyTransformableBlocksOnce() {
        // rotate has no block/ prefix yet is still expected to be wrapped. The scale block's item
        // model is expected to stay unwrapped, and stone is outside the sbs namespace.
        ResourceLocation scale = new ResourceLocation("sbs", "block/test_scale_block"), rotate = new ResourceLocation("sbs", "test_rotate_block");
        ResourceLocation stone = new ResourceLocation("minecraft", "block/stone"), item = new ResourceLocation("sbs", "item/test_scale_block");
        Map<ResourceLocation, BakedModel> models = bake(scale, rotate, stone, item);
        assertInstanceOf(ScaledBakedModel.class, models.get(scale));
        assertInstanceOf(ScaledBakedModel.class, models.get(rotate));
        assertFalse(models.get(stone) instanceof ScaledBakedModel);
        assertFalse(models.get(item) instanceof ScaledBakedModel);

        // ScaledBakedModel has no equals of its own, so the maps stay equal only if the second
        // bake leaves the very same objects in place and wraps nothing again.
        Map<ResourceLocation, BakedModel> before = new HashMap<>(models);
        BUS.post(new ModelEvent.ModifyBakingResult(models));
        assertEquals(before, models);
    }

    @Test
    void drawingScalesThenRotatesTheQuadsByTheBlocksConfig() {
        ResourceLocation scaleId = new ResourceLocation("sbs", "block/test_scale_block"), rotateId = new ResourceLocation("sbs", "block/test_rotate_block");
        Map<ResourceLocation, BakedModel> models = bake(scaleId, rotateId);
        // The scale block's default state must halve the quad about the block centre: 0.5 + (1 -
        // 0.5) * 0.5 = 0.75 and 0.5 + (0 - 0.5) * 0.5 = 0.25.
        BakedQuad scaled = models.get(scaleId).getQuads(block("test_scale_block").m_49966_(), null, null, ModelData.EMPTY, null).get(0);
        assertArrayEquals(vertices(0.25f, 0.75f, 0.25f, 0.25f, 0.75f, 0.75f, 0.75f, 0.75f, 0.75f, 0.75f, 0.75f, 0.25f), scaled.m_111303_());
        // The tint, face, sprite, shade and ambient occlusion must carry over unchanged from FACE.
        assertEquals(List.of(3, Direction.UP, SPRITE, false, true),
                List.of(scaled.m_111305_(), scaled.m_111306_(), scaled.m_173410_(), scaled.m_111307_(), scaled.hasAmbientOcclusion()));
        assertArrayEquals(TOP, FACE.get(0).m_111303_());

        // These checks expect the rotate block to halve every coordinate about the origin, then
        // turn it -33 degrees about X, leaving x alone. For example, (0, 1, 0) becomes (0, 0.5,
        // 0), then y = 0.5 * cos(-33) ≈ 0.4193 and z = 0.5 * sin(-33) ≈ -0.2723.
        int[] rotated = models.get(rotateId).getQuads(block("test_rotate_block").m_49966_(), null, null, ModelData.EMPTY, null).get(0).m_111303_();
        double cos = Math.cos(Math.toRadians(-33)), sin = Math.sin(Math.toRadians(-33));
        for (int i = 0; i < 32; i += 8) {
            float y = Float.intBitsToFloat(TOP[i + 1]) * 0.5f, z = Float.intBitsToFloat(TOP[i + 2]) * 0.5f;
            assertEquals(Float.intBitsToFloat(TOP[i]) * 0.5f, Float.intBitsToFloat(rotated[i]), 1e-5);
            assertEquals(y * cos - z * sin, Float.intBitsToFloat(rotated[i + 1]), 1e-5);
            assertEquals(y * sin + z * cos, Float.intBitsToFloat(rotated[i + 2]), 1e-5);
        }

        // A quarter turn about Y turns a north face, and its packed normal (0, 0, -127), to the west.
        int[] north = TOP.clone();
        // The normal's x, y and z sit in the low three bytes of slot 7. Here z is 0x81, which is
        // -127 as a signed byte. The expected 0x81 after the turn is x = -127, which points west.
        north[7] = 0x810000;
        BakedQuad west = SBSUtils.rotateQuads(List.of(new BakedQuad(north, 3, Direction.NORTH, SPRITE, false, true)), new SBSRProp(90, Direction.Axis.Y, 0.5f, 0.5f, 0.5f)).get(0);
        // The quad's face must follow the turned normal, not only its vertices.
        assertEquals(Direction.WEST, west.m_111306_());
        assertEquals(0x81, west.m_111303_()[7]);

        // With a null state, the wrapped model's own list must come back, not a copy.
        assertSame(FACE, models.get(scaleId).getQuads(null, null, null, ModelData.EMPTY, null));
    }

    @Test
    void scaledShapeOfTestScaleBlock() {
        Block block = block("test_scale_block");
        // The full block is halved about its centre, so each axis goes from 0..1 to 0.25..0.75.
        assertShape(block.m_5940_(block.m_49966_(), null, null, null), 0.25, 0.25, 0.25, 0.75, 0.75, 0.75);
    }

    @Test
    void rotatedShapeOfTestRotateBlockIsScaledThenMoved() {
        Block block = block("test_rotate_block");
        // The box is halved to 0..0.5 and stays axis-aligned, but moves by where its centre turns.
        // The centre (0.25, 0.25, 0.25) turned -33 degrees about X gives y ≈ 0.3458 and z ≈
        // 0.0735. The shift is (0, 0.0958, -0.1765).
        assertShape(block.m_5940_(block.m_49966_(), null, null, null), 0, 0.0958, -0.1765, 0.5, 0.5958, 0.3235);
    }

    @Test
    void poseTransformsScaleAndRotateAboutThePivot() {
        PoseStack scaled = new PoseStack();
        // Scale 2 about 0.5 takes 1 to 0.5 + (1 - 0.5) * 2 = 1.5 on each axis.
        SBSAPI.applyScale(scaled, new SBSProp(2, 2, 2, 0.5f, 0.5f, 0.5f, false));
        assertEquals(new Vector3f(1.5f, 1.5f, 1.5f), scaled.m_85850_().m_252922_().transformPosition(new Vector3f(1, 1, 1)));

        PoseStack identity = new PoseStack();
        // A factor of 1 on every axis must leave the pose equal to a fresh identity matrix.
        SBSAPI.applyScale(identity, new SBSProp(1, 1, 1, 0.5f, 0.5f, 0.5f, true));
        assertEquals(new Matrix4f(), identity.m_85850_().m_252922_());

        PoseStack rotated = new PoseStack();
        // A quarter turn about Y around (0.5, 0.5, 0.5) takes a point 0.5 east of the pivot to 0.5
        // north of it, at z = 0. The check allows 1e-5 because sin and cos of 90 degrees are not
        // exact in floats.
        SBSUtils.applyRotation(rotated, new SBSRProp(90, Direction.Axis.Y, 0.5f, 0.5f, 0.5f));
        Vector3f p = rotated.m_85850_().m_252922_().transformPosition(new Vector3f(1, 0.5f, 0.5f));
        assertTrue(p.equals(new Vector3f(0.5f, 0.5f, 0), 1e-5f), p.toString());
    }

    @Test
    void identityConfigs() {
        // Whole turns in either direction, 360 and -720, count as identity. 450, which is 90 past
        // a turn, does not, and neither does NaN.
        assertTrue(new SBSRProp(360, Direction.Axis.Y, 0, 0, 0).isIdentity());
        assertTrue(new SBSRProp(-720, Direction.Axis.Y, 0, 0, 0).isIdentity());
        assertFalse(new SBSRProp(450, Direction.Axis.Y, 0, 0, 0).isIdentity());
        assertFalse(new SBSRProp(Float.NaN, Direction.Axis.Y, 0, 0, 0).isIdentity());
        // When every factor is 1, the pivot does not matter. A single factor of 0.5 is enough to
        // make the config not identity.
        assertTrue(new SBSProp(1, 1, 1, 0.3f, 7, -2, true).isIdentity());
        assertFalse(new SBSProp(1, 0.5f, 1, 0, 0, 0, true).isIdentity());
    }

    @Test
    void getScaledShapeKeepsTheOriginalWithoutScaleShape() {
        // The lambda gives a 0.5 config but with its last flag false, and getScaledShape must then
        // return the given shape itself.
        IScalableBlock block = state -> new SBSProp(0.5f, 0.5f, 0.5f, 0, 0, 0, false);
        assertSame(Shapes.m_83144_(), block.getScaledShape(null, null, null, null, Shapes.m_83144_()));
    }

    @Test
    void scaleShapeKeepsNegativeBoxesValidAndScalesEachBox() {
        // Scale -1 on x about 0 flips 0..1 to -1..0. The box is kept min first rather than 0..-1.
        assertShape(SBSUtils.scaleShape(Shapes.m_83144_(), new SBSProp(-1, 1, 1, 0, 0, 0, true)), -1, 0, 0, 0, 1, 1);
        VoxelShape two = Shapes.m_83124_(Shapes.m_166049_(0, 0, 0, 0.5, 0.5, 0.5), Shapes.m_166049_(0.5, 0.5, 0.5, 1, 1, 1));
        // The two boxes are each scaled about the origin and keep their order: 0..0.5 becomes
        // 0..0.25, and 0.5..1 becomes 0.25..0.5.
        assertShape(SBSUtils.scaleShape(two, new SBSProp(0.5f, 0.5f, 0.5f, 0, 0, 0, true)), 0, 0, 0, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.5, 0.5, 0.5);
    }

    @Test
    void translatedShapeHandsBackAnEmptyShape() {
        // An empty shape passed in must come back as that same instance.
        assertSame(Shapes.m_83040_(), new TestRotateBlock().getTranslatedShape(null, null, null, null, Shapes.m_83040_()));
    }
}
