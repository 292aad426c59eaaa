// Stand-in for Fabric API.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.LivingEntity;

public interface ServerLivingEntityEvents {
  Event<AfterDamage> AFTER_DAMAGE = new Event<>();

  interface AfterDamage {
    /**
     * The source is a String here, where Fabric API passes a DamageSource.
     */
    void afterDamage(LivingEntity entity, String source, float baseDamage, float damage, boolean blocked);
  }
}
