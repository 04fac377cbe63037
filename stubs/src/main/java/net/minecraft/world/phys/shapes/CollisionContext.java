// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext, which the game brings.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
