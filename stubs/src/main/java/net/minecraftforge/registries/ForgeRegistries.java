// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries, which the game brings.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    /**
     * Start empty, lacking the game's entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    private ForgeRegistries() {}
}
