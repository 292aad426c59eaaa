// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.Identifier;

public class Registry<T> extends HashMap<Identifier, T> {
  public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
    // A duplicate id overwrites the entry here, while Minecraft's registry rejects it.
    registry.put(id, value);
    return new Holder<>(value);
  }
}
