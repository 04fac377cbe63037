// Stand-in for Forge's net.minecraftforge.client.model.data.ModelData, which the game brings.
package net.minecraftforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {}
}
