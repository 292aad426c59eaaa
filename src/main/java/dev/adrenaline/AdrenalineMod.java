/*
 * Registers an adrenaline effect that the server grants to a player who takes unblocked damage and
 * is left at 3 health or less, with a higher level the lower the health. Every server tick records
 * each online player's remaining adrenaline duration in a map keyed by UUID. The tick after the
 * effect vanishes, that recorded value shows whether it ran out or was removed early, and only a
 * natural run-out adds nausea. The map is emptied when the server stops.
 */
package dev.adrenaline;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdrenalineMod implements ModInitializer {
  public static final String MOD_ID = "adrenaline";
  public static final int ADRENALINE_DURATION_TICKS = 2_400;
  public static final int NAUSEA_DURATION_TICKS = 700;
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  /**
   * Minecraft scales each amount by amplifier plus one, so level IV adds 0.16 to the speed
   * multiplier and 2 attack damage.
   */
  public static final Holder<MobEffect> ADRENALINE_EFFECT = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, id("adrenaline"), new AdrenalineEffect()
    .addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.speed"), 0.04, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
    .addAttributeModifier(Attributes.BLOCK_BREAK_SPEED, id("effect.mining_speed"), 0.05, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
    .addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.attack_damage"), 0.5, AttributeModifier.Operation.ADD_VALUE));

  /**
   * Holds, per player UUID, the adrenaline duration seen on the latest tick or grant; trackExpiry
   * removes an entry once the effect is gone.
   */
  private static final Map<UUID, Integer> LAST_ADRENALINE_DURATION = new HashMap<>();

  @Override
  public void onInitialize() {
    ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damage, blocked) -> {
      // Zero damage or a blocked hit never triggers, even at low health.
      if (entity instanceof ServerPlayer player && damage > 0.0f && !blocked) {
        activateForHealth(player);
      }
    });
    ServerTickEvents.END_SERVER_TICK.register(server -> {
      for (ServerPlayer player : server.getPlayerList().getPlayers()) {
        trackExpiry(player);
      }
    });
    ServerLifecycleEvents.SERVER_STOPPED.register(server -> LAST_ADRENALINE_DURATION.clear());
    LOGGER.info("Adrenaline 1.0.0 initialized");
  }

  private static void activateForHealth(ServerPlayer player) {
    int amplifier = amplifierForHealth(player.getHealth());
    // Health above 3 maps to -1, so healthier players get nothing.
    if (amplifier < 0 || player.isDeadOrDying()) {
      return;
    }

    MobEffectInstance current = player.getEffect(ADRENALINE_EFFECT);
    // An equal or stronger level refreshes to the full duration, but a weaker one leaves the
    // current effect alone: with level II active (amplifier 1), a hit leaving 2.5 health gives
    // amplifier 0 and changes nothing.
    if (current == null || amplifier >= current.getAmplifier()) {
      player.addEffect(new MobEffectInstance(ADRENALINE_EFFECT, ADRENALINE_DURATION_TICKS, amplifier, false, true, false));
      // Storing the full duration keeps the expiry check from reading a stale near-zero value from
      // before the refresh.
      LAST_ADRENALINE_DURATION.put(player.getUUID(), ADRENALINE_DURATION_TICKS);
    }
  }

  /**
   * Thresholds are inclusive, e.g. 1.5 health falls past 1.0 to the 2.0 check and gives 1, and 0.5
   * gives 3.
   */
  private static int amplifierForHealth(float health) {
    if (health <= 0.5f) return 3;
    if (health <= 1.0f) return 2;
    if (health <= 2.0f) return 1;
    if (health <= 3.0f) return 0;
    return -1;
  }

  // Applies nausea only when the effect ran out naturally, not when it was removed early.
  private static void trackExpiry(ServerPlayer player) {
    UUID playerId = player.getUUID();
    MobEffectInstance current = player.getEffect(ADRENALINE_EFFECT);
    if (current != null) {
      LAST_ADRENALINE_DURATION.put(playerId, current.getDuration());
      return;
    }

    Integer previousDuration = LAST_ADRENALINE_DURATION.remove(playerId);
    // A duration of 1 or less on the last tick means the effect ticked out; milk at 1200 ticks
    // remaining leaves 1200 here, so no nausea.
    if (previousDuration != null && previousDuration <= 1 && !player.isDeadOrDying()) {
      player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, NAUSEA_DURATION_TICKS, 0, false, true, true));
    }
  }

  public static Identifier id(String path) {
    return Identifier.fromNamespaceAndPath(MOD_ID, path);
  }
}
