// Stand-in for Minecraft.
package net.minecraft.util;

public interface Mth {
  /**
   * Uses an exact Math.sin; Minecraft's Mth.sin reads from a lookup table.
   */
  static float sin(float value) {
    return (float) Math.sin(value);
  }

  static int clamp(int value, int min, int max) {
    return Math.min(Math.max(value, min), max);
  }
}
