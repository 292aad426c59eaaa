/*
 * Shows a pulsing red HUD overlay and a blur post-processing shader while the local player has the
 * adrenaline effect. Each client tick, updatePostEffect records the post effect in use when
 * adrenaline first appears, keeps the blur applied, and puts the recorded one back once the effect
 * ends. blurApplied and replacedPostEffect carry that state between ticks. The HUD callback draws
 * screen-edge tints and a card with icon, name, remaining time, level and a progress bar.
 */
package dev.adrenaline.client;

import dev.adrenaline.AdrenalineMod;
import dev.adrenaline.client.mixin.GameRendererAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;

import org.jspecify.annotations.Nullable;

public final class AdrenalineClient implements ClientModInitializer {
  private static final Identifier HUD_ID = AdrenalineMod.id("hud");
  private static final Identifier ICON_TEXTURE = AdrenalineMod.id("textures/mob_effect/adrenaline.png");
  private static final Identifier BLUR_EFFECT = AdrenalineMod.id("adrenaline_blur");
  /**
   * True from the first tick with adrenaline until the tick after it ends, so replacedPostEffect
   * is captured only once.
   */
  private static boolean blurApplied;
  private static @Nullable Identifier replacedPostEffect;

  @Override
  public void onInitializeClient() {
    HudElementRegistry.addLast(HUD_ID, AdrenalineClient::renderHud);
    ClientTickEvents.END_CLIENT_TICK.register(AdrenalineClient::updatePostEffect);
  }

  // Swaps in the blur post effect while active and restores the previous one afterwards.
  private static void updatePostEffect(Minecraft client) {
    boolean active = client.player != null && client.player.hasEffect(AdrenalineMod.ADRENALINE_EFFECT);
    if (active) {
      if (!blurApplied) {
        replacedPostEffect = client.gameRenderer.currentPostEffect();
        blurApplied = true;
      }
      // Reapplies the blur whenever something else has replaced it during the effect.
      if (!BLUR_EFFECT.equals(client.gameRenderer.currentPostEffect())) {
        ((GameRendererAccessor) client.gameRenderer).adrenaline$setPostEffect(BLUR_EFFECT);
      }
      return;
    }

    if (blurApplied) {
      // Restores only if the blur is still current; a post effect set by something else in the
      // meantime is left in place.
      if (BLUR_EFFECT.equals(client.gameRenderer.currentPostEffect())) {
        if (replacedPostEffect != null) {
          ((GameRendererAccessor) client.gameRenderer).adrenaline$setPostEffect(replacedPostEffect);
        } else {
          client.gameRenderer.clearPostEffect();
        }
      }
      replacedPostEffect = null;
      blurApplied = false;
    }
  }

  private static void renderHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    Minecraft client = Minecraft.getInstance();
    if (client.player == null || client.gui.hud.isHidden()) {
      return;
    }

    MobEffectInstance effect = client.player.getEffect(AdrenalineMod.ADRENALINE_EFFECT);
    if (effect == null) {
      return;
    }

    int width = graphics.guiWidth();
    int height = graphics.guiHeight();
    // Adds the partial tick so the pulse moves smoothly between game ticks.
    float ticks = client.player.tickCount + deltaTracker.getGameTimeDeltaPartialTick(false);
    // Alpha oscillates between about 7 and 17 around 12, truncated by the cast.
    int pulse = (int) (12 + 5 * Mth.sin(ticks * 0.18f));
    // Shifts the alpha into the top byte of an ARGB color.
    int accent = pulse << 24 | 0xe34222;

    graphics.fillGradient(0, 0, width, 18, accent, 0x00e34222);
    graphics.fillGradient(0, height - 22, width, height, 0x00e34222, accent);
    // Side bars use half the pulse alpha, e.g. 16 becomes 8.
    graphics.fill(0, 0, 10, height, pulse / 2 << 24 | 0xe34222);
    graphics.fill(width - 10, 0, width, height, pulse / 2 << 24 | 0xe34222);

    int cardWidth = 124;
    int cardHeight = 40;
    // Places the card flush to the right edge with an 8 pixel margin.
    int x = width - cardWidth - 8;
    int y = 8;
    graphics.fill(x, y, x + cardWidth, y + cardHeight, 0xd91b1b1b);
    graphics.outline(x, y, cardWidth, cardHeight, 0xff6e6e6e);
    graphics.blit(RenderPipelines.GUI_TEXTURED, ICON_TEXTURE, x + 7, y + 7, 0, 0, 26, 26, 32, 32);
    graphics.text(client.font, Component.translatable("effect.adrenaline.adrenaline").getString(), x + 39, y + 7, 0xfff4f4f4, true);
    graphics.text(client.font, formatTime(effect.getDuration()) + "  " + roman(effect.getAmplifier() + 1), x + 39, y + 21, 0xffffa06d, true);

    // Inner width 122 is full at 2400 ticks, so 1200 ticks left gives 61 pixels; the clamp caps
    // longer durations.
    int barWidth = Mth.clamp(Math.round((cardWidth - 2) * effect.getDuration() / (float) AdrenalineMod.ADRENALINE_DURATION_TICKS), 0, cardWidth - 2);
    graphics.fill(x + 1, y + cardHeight - 2, x + 1 + barWidth, y + cardHeight - 1, 0xffff4b2b);
  }

  private static String formatTime(int ticks) {
    // Rounds up to whole seconds: 21 ticks gives 2 seconds, 2400 gives "2:00", and 0 gives "0:00".
    int seconds = Math.max(0, (ticks + 19) / 20);
    return String.format("%d:%02d", seconds / 60, seconds % 60);
  }

  private static String roman(int level) {
    // Receives amplifier plus one, so levels 1 to 4 map to numerals and any other value shows "I".
    return switch (level) {
      case 2 -> "II";
      case 3 -> "III";
      case 4 -> "IV";
      default -> "I";
    };
  }
}
