// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffect {
  protected MobEffect(MobEffectCategory category, int color) {
  }

  /**
   * Stores nothing, so no attribute ever changes, unlike Minecraft.
   */
  public MobEffect addAttributeModifier(Attributes attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
    return this;
  }
}
