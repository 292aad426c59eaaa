// Stand-in for Minecraft.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public LocalPlayer player;
  public final GameRenderer gameRenderer = new GameRenderer();
  public final Gui gui = new Gui();
  public Font font;

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  /**
   * Only ticks the player and fires END_CLIENT_TICK, unlike Minecraft's full client tick.
   */
  public void tick() {
    if (player != null) {
      player.tick();
    }
    ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.accept(this));
  }
}
