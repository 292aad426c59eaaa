// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public interface AttributeModifier {
  /**
   * Has no ADD_MULTIPLIED_BASE, unlike Minecraft.
   */
  enum Operation { ADD_VALUE, ADD_MULTIPLIED_TOTAL }
}
