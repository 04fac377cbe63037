// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType, which the game brings.
package net.minecraft.client.renderer;

public class RenderType {}
