// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity {
  public int tickCount;
  private float health = 20;
  private final UUID uuid = UUID.randomUUID();
  private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

  public float getHealth() {
    return health;
  }

  public UUID getUUID() {
    return uuid;
  }

  public boolean isDeadOrDying() {
    return health <= 0;
  }

  public MobEffectInstance getEffect(Holder<MobEffect> effect) {
    return effects.get(effect);
  }

  public boolean hasEffect(Holder<MobEffect> effect) {
    return effects.containsKey(effect);
  }

  public void addEffect(MobEffectInstance instance) {
    // Replaces any instance of the same effect, where Minecraft keeps the stronger or longer one.
    effects.put(instance.effect, instance);
  }

  public void removeEffect(Holder<MobEffect> effect) {
    effects.remove(effect);
  }

  /**
   * A blocked hit does no damage; there is no armor, invulnerability or death here.
   */
  public void hurt(String source, float amount, boolean blocked) {
    float damage = blocked ? 0 : amount;
    health -= damage;
    ServerLivingEntityEvents.AFTER_DAMAGE.forEach(l -> l.afterDamage(this, source, amount, damage, blocked));
  }

  public void tick() {
    tickCount++;
    effects.values().removeIf(effect -> !effect.tick());
  }
}
