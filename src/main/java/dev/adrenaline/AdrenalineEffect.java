/*
 * Declares a beneficial mob effect with a fixed tint color and no behavior of its own.
 */
package dev.adrenaline;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class AdrenalineEffect extends MobEffect {
  public AdrenalineEffect() {
    super(MobEffectCategory.BENEFICIAL, 0xe34222);
  }
}
