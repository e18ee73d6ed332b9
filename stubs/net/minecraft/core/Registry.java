// Stand-in for Minecraft's Registry and Forge's IForgeRegistry (the real ones are not served here).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    /** What a defaulted registry (the item registry: air) answers for an unknown id; null otherwise. */
    public final T defaultValue;

    public Registry() {
        this(null);
    }

    public Registry(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public <V extends T> V register(String id, V value) {
        // A second register under one id replaces the first here; Minecraft's registries refuse
        // duplicate ids.
        entries.put(new ResourceLocation(id), value);
        return value;
    }

    /** get: the default value when nothing is registered under the id. */
    public T m_7745_(ResourceLocation id) {
        return entries.getOrDefault(id, defaultValue);
    }

    /** Forge's getValue. */
    public T getValue(ResourceLocation id) {
        return entries.getOrDefault(id, defaultValue);
    }

    /** Forge's getKey: null when the value is not registered. */
    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> Objects.equals(e.getValue(), value))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
