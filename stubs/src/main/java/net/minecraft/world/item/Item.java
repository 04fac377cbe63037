// Stand-in for Minecraft's net.minecraft.world.item.Item, which the game brings.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {}

    public static class Properties {}
}
