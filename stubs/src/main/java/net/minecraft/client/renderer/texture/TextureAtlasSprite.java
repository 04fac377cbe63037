// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite, which the game brings.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {}
