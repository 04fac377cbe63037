// Stand-in for Forge's net.minecraftforge.registries.RegistryObject, which the game brings.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    final ResourceLocation id;
    Object value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    /// The registered value.
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
