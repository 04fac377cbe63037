// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad, which the game brings.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad {
    private final int[] vertices;
    private final int tintIndex;
    private final Direction direction;
    private final TextureAtlasSprite sprite;
    private final boolean shade;
    private final boolean hasAmbientOcclusion;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade, boolean hasAmbientOcclusion) {
        this.vertices = vertices;
        this.tintIndex = tintIndex;
        this.direction = direction;
        this.sprite = sprite;
        this.shade = shade;
        this.hasAmbientOcclusion = hasAmbientOcclusion;
    }

    /// The vertex data.
    public int[] m_111303_() {
        return vertices;
    }

    /// The tint index.
    public int m_111305_() {
        return tintIndex;
    }

    /// The face.
    public Direction m_111306_() {
        return direction;
    }

    /// The sprite.
    public TextureAtlasSprite m_173410_() {
        return sprite;
    }

    /// Whether it is shaded.
    public boolean m_111307_() {
        return shade;
    }

    public boolean hasAmbientOcclusion() {
        return hasAmbientOcclusion;
    }
}
