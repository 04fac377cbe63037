// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour, which the game brings.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    /// The block's shape: the full block unless a block overrides it.
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public static class Properties {
        /// New properties.
        public static Properties m_284310_() {
            return new Properties();
        }

        /// No occlusion.
        public Properties m_60955_() {
            return this;
        }
    }
}
