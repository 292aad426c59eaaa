// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
  public final Holder<MobEffect> effect;
  private final int amplifier;
  private int duration;

  public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
    this.effect = effect;
    this.duration = duration;
    this.amplifier = amplifier;
  }

  public int getDuration() {
    return duration;
  }

  public int getAmplifier() {
    return amplifier;
  }

  public boolean tick() {
    // Only counts down; Minecraft never ends an infinite duration of -1, but this stub ends it.
    return --duration > 0;
  }
}
