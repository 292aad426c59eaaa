// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public interface BuiltInRegistries {
  /**
   * Holds only what is registered in this run, with no vanilla effects loaded in advance.
   */
  Registry<MobEffect> MOB_EFFECT = new Registry<>();
}
