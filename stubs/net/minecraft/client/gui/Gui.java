// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;

public class Gui {
  public Hud hud = new Hud(false);

  public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    // Runs only the registered elements, none of Minecraft's own HUD.
    HudElementRegistry.ELEMENTS.forEach(element -> element.accept(graphics, deltaTracker));
  }

  public record Hud(boolean isHidden) {
  }
}
