/*
 * Runs the mod outside the game and prints what happens. It starts both entrypoints, puts one
 * player on a server and lands four hits, the second of them blocked, printing health, adrenaline
 * and nausea after each. It then copies the server player's adrenaline onto a new client player,
 * ticks the client, renders the HUD and prints the post effect and the drawn lines. Finally it
 * ticks the server until the server effect is gone, removes the client copy and prints the post
 * effect again.
 */
package dev.adrenaline;

import static dev.adrenaline.AdrenalineMod.ADRENALINE_EFFECT;

import dev.adrenaline.client.AdrenalineClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

// Plays the host: loads the mod, hits a stand-in player, ticks, shows the client.
public final class AdrenalineExample {
  /**
   * Static so print can read health and effects without being handed the player.
   */
  private static final ServerPlayer PLAYER = new ServerPlayer();

  public static void main(String[] args) {
    new AdrenalineMod().onInitialize();
    new AdrenalineClient().onInitializeClient();
    MinecraftServer server = new MinecraftServer();
    // server.tick only reaches players in this list, so without this line the final loop would
    // never count the effect down.
    server.getPlayerList().getPlayers().add(PLAYER);
    float[] hits = {12, 5, 5, 2.5f};
    for (int i = 0; i < hits.length; i++) {
      // Only the second hit (i == 1) is blocked, and the stub takes nothing off for it, so health
      // goes 20, 8, 8, 3, 0.5.
      PLAYER.hurt("generic", hits[i], i == 1);
      print((i == 1 ? "blocked hit " : "hit ") + hits[i]);
    }

    // The game syncs the effect to the client.
    Minecraft client = Minecraft.getInstance();
    client.player = new LocalPlayer();
    // Expects the hits to have left an adrenaline effect, since getDuration is called on the
    // result without a null check.
    MobEffectInstance effect = PLAYER.getEffect(ADRENALINE_EFFECT);
    // Builds a new instance with the same duration and level, so the client and server copies
    // count down separately.
    client.player.addEffect(new MobEffectInstance(ADRENALINE_EFFECT, effect.getDuration(), effect.getAmplifier(), false, true, false));
    // The player tick runs first and takes one tick off the copy, then END_CLIENT_TICK listeners
    // run, so the printed post effect reflects the active effect.
    client.tick();
    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
    // The delta tracker returns 0 for any argument, and each registered HUD element appends its
    // drawing calls to graphics.lines.
    client.gui.render(graphics, partialTick -> 0);
    System.out.println("client post effect " + client.gameRenderer.currentPostEffect() + ", HUD:\n  " + String.join("\n  ", graphics.lines()));

    // Each server tick takes one tick off every listed player's effects and drops any that reach
    // zero, so this loop ends when the duration has run out.
    while (PLAYER.hasEffect(ADRENALINE_EFFECT)) {
      server.tick();
    }
    print("ran out");
    // The client copy is removed by hand because the loop above ticks only the server player.
    client.player.removeEffect(ADRENALINE_EFFECT);
    client.tick();
    System.out.println("client post effect " + client.gameRenderer.currentPostEffect());
  }

  private static void print(String step) {
    System.out.println(step + ": health " + PLAYER.getHealth() + ", adrenaline " + describe(PLAYER.getEffect(ADRENALINE_EFFECT)) + ", nausea " + describe(PLAYER.getEffect(MobEffects.NAUSEA)));
  }

  private static String describe(MobEffectInstance effect) {
    // The amplifier is zero-based, so amplifier 1 prints as level 2.
    return effect == null ? "none" : "level " + (effect.getAmplifier() + 1) + ", " + effect.getDuration() + " ticks";
  }
}
