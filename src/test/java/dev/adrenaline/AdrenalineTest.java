/*
 * JUnit tests that drive the mod through the stubbed game. A static block runs both entrypoints
 * once while stderr goes to LOG, and each test then gets its own server holding one fresh player.
 * Helpers land an unblocked hit and read back adrenaline, tick the server and read nausea, or
 * build an adrenaline instance directly. The client is a single shared instance, and the listeners
 * sit in static event lists, so both carry over from one test to the next.
 */
package dev.adrenaline;

import static dev.adrenaline.AdrenalineMod.ADRENALINE_EFFECT;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import dev.adrenaline.client.AdrenalineClient;
import dev.adrenaline.client.mixin.GameRendererAccessor;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class AdrenalineTest {
  /**
   * Static so that the static block can fill it with whatever the entrypoints print to stderr.
   */
  private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
  private final MinecraftServer server = new MinecraftServer();
  private final ServerPlayer player = new ServerPlayer();
  /**
   * getInstance returns one shared object, so the player, the HUD flag and the post effect set in
   * one test are still there in the next.
   */
  private final Minecraft client = Minecraft.getInstance();

  // The host calls each entrypoint once per process.
  static {
    // The previous stderr is kept so that it can be restored; only output written between the two
    // setErr calls lands in LOG.
    PrintStream err = System.err;
    System.setErr(new PrintStream(LOG, true));
    new AdrenalineMod().onInitialize();
    new AdrenalineClient().onInitializeClient();
    System.setErr(err);
  }

  {
    // Each test's new player must be in this list, or server.tick would never tick its effects.
    server.getPlayerList().getPlayers().add(player);
  }

  /**
   * Never blocked, so the full amount comes off health; returns the adrenaline afterwards, or null
   * if there is none.
   */
  private MobEffectInstance hit(float damage) {
    player.hurt("generic", damage, false);
    return player.getEffect(ADRENALINE_EFFECT);
  }

  /**
   * Each server tick first counts down the listed players' effects and then runs END_SERVER_TICK
   * listeners.
   */
  private MobEffectInstance nauseaAfter(int ticks) {
    for (int i = 0; i < ticks; i++) {
      server.tick();
    }
    return player.getEffect(MobEffects.NAUSEA);
  }

  /**
   * Builds the effect directly, bypassing hits, so that a test can set exact durations and levels.
   */
  private static MobEffectInstance adrenaline(int duration, int amplifier) {
    return new MobEffectInstance(ADRENALINE_EFFECT, duration, amplifier, false, true, false);
  }

  @Test
  void loadingRegistersEffectAndLogs() {
    // The holder must wrap the very object registered under the mod's adrenaline id.
    assertSame(ADRENALINE_EFFECT.value(), BuiltInRegistries.MOB_EFFECT.get(AdrenalineMod.id("adrenaline")));
    assertTrue(LOG.toString().contains("Adrenaline 1.0.0 initialized"));
  }

  @Test
  void hitsGiveLevelByHealth() {
    assertNull(hit(16.5f));
    // After the 16.5 hit health is 3.5 and there is no effect; the hits below bring it to 3, 2, 1
    // and 0.5, each expected to give amplifier 0, 1, 2 and 3 in turn.
    float[] hits = {0.5f, 1, 1, 0.5f};
    for (int amplifier = 0; amplifier < 4; amplifier++) {
      assertEquals(amplifier, hit(hits[amplifier]).getAmplifier());
    }
  }

  @Test
  void ruleCasesOfHitsAndEarlyRemoval() {
    // Health goes from 20 to 3, and any adrenaline from this hit is removed on the next line.
    hit(17);
    player.removeEffect(ADRENALINE_EFFECT);
    // A blocked hit is sent straight to the listeners, so health stays at 3; together with the
    // zero-damage hit after it, neither is expected to start the effect.
    ServerLivingEntityEvents.AFTER_DAMAGE.forEach(l -> l.afterDamage(player, "generic", 2, 2, true));
    assertNull(hit(0));
    // Amplifier 2 with 100 ticks: a 0.5 hit to 2.5 health leaves the duration at 100, and a 1.5
    // hit down to 1 expects 2400.
    player.addEffect(adrenaline(100, 2));
    assertEquals(100, hit(0.5f).getDuration());
    assertEquals(2400, hit(1.5f).getDuration());
    player.removeEffect(ADRENALINE_EFFECT);
    // Removed by hand rather than run out, so no nausea is expected a tick later, and the hit down
    // to 0 health gives no effect.
    assertNull(nauseaAfter(1));
    assertNull(hit(1));
  }

  @Test
  void naturalExpiryGivesNauseaOnce() {
    hit(17);
    // Health is 3 when the effect starts; after 2400 ticks nausea is expected at 700, and one more
    // tick finds it at 699, counting down rather than given again.
    assertEquals(700, nauseaAfter(2400).getDuration());
    assertEquals(699, nauseaAfter(1).getDuration());
  }

  @Test
  void stoppingForgetsLastTicks() {
    // Two ticks long, so one tick leaves 1; the stop event then fires before the effect is removed
    // by hand, and no nausea is expected after that.
    player.addEffect(adrenaline(2, 0));
    nauseaAfter(1);
    server.stop();
    player.removeEffect(ADRENALINE_EFFECT);
    assertNull(nauseaAfter(1));
  }

  private String renderHud() {
    var graphics = new GuiGraphicsExtractor(320, 240);
    client.gui.render(graphics, partialTick -> 0);
    return String.join("\n", graphics.lines());
  }

  @Test
  void hudShowsCardUnlessHidden() {
    client.player = new LocalPlayer();
    // 1210 ticks is 60.5 seconds, expected on the card as 1:01, and amplifier 1 appears as II; no
    // tick runs, so the duration stays unchanged.
    client.player.addEffect(adrenaline(1210, 1));
    client.gui.hud = new Gui.Hud(true);
    assertEquals("", renderHud());
    client.gui.hud = new Gui.Hud(false);
    // The stub draws text as "text x,y color string", and the title stays a translation key
    // because the stub Component returns the key unchanged.
    assertTrue(renderHud().contains("text 227,15 fff4f4f4 effect.adrenaline.adrenaline\ntext 227,29 ffffa06d 1:01  II"));
  }

  @Test
  void blurWhileActiveThenEarlierPostEffectBack() {
    var earlier = AdrenalineMod.id("earlier");
    ((GameRendererAccessor) client.gameRenderer).adrenaline$setPostEffect(earlier);
    client.player = new LocalPlayer();
    client.player.addEffect(adrenaline(2, 0));
    // The player tick leaves 1 tick and the blur is expected; on the next tick the effect is gone
    // and the earlier id is expected back.
    client.tick();
    assertEquals(AdrenalineMod.id("adrenaline_blur"), client.gameRenderer.currentPostEffect());
    client.tick();
    assertEquals(earlier, client.gameRenderer.currentPostEffect());

    client.gameRenderer.clearPostEffect();
    client.player.addEffect(adrenaline(2, 0));
    client.tick();
    // With no earlier post effect, dropping the player while adrenaline is still on is expected to
    // clear the post effect to null.
    client.player = null;
    client.tick();
    assertNull(client.gameRenderer.currentPostEffect());
  }
}
