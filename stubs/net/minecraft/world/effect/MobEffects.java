// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public interface MobEffects {
  /**
   * Only nausea is defined, and loading this class registers it into MOB_EFFECT.
   */
  Holder<MobEffect> NAUSEA = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, new Identifier("minecraft", "nausea"), new MobEffect(MobEffectCategory.HARMFUL, 0x551d9c));
}
