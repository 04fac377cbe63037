/*
 * Declares the two test blocks and a BlockItem for each through deferred registers keyed by the
 * mod id. The static fields queue the entries when the class loads. register(IEventBus) must then
 * hook both registers onto the mod bus, or nothing is actually registered.
 */
package com.IXSARIX.sbs.test;

import com.IXSARIX.sbs.SBSMod;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// 仅用于测试
public final class TestBlocks {
    /**
     * Holds only static registration state, so instances are never needed.
     */
    private TestBlocks() {}

    // 方块注册器
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, SBSMod.MOD_ID);

    // 物品注册器
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SBSMod.MOD_ID);

    public static final RegistryObject<Block> TEST_SCALE_BLOCK = register(
        "test_scale_block", // 方块ID
        TestScaleBlock::new, // 指定方块构造函数
        new Item.Properties() // 方块物品属性
    );

    public static final RegistryObject<Block> TEST_ROTATE_BLOCK = register("test_rotate_block", TestRotateBlock::new, new Item.Properties());

    /**
     * Registers a block and a BlockItem under the same name, and returns the block handle so
     * callers can reach the block later.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> blockSup, Item.Properties itemProps) {
        RegistryObject<Block> block = BLOCKS.register(name, blockSup);
        // block.get() sits inside the item supplier, so it runs only when the item is created by
        // the registry, not at the time this line runs.
        ITEMS.register(name, () -> new BlockItem(block.get(), itemProps));
        return block;
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
    }
}
