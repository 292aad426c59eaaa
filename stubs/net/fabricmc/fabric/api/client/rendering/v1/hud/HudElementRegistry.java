// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public interface HudElementRegistry {
  Event<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new Event<>();

  /**
   * The id is ignored here; Fabric API keys each element by it.
   */
  static void addLast(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
    ELEMENTS.register(element);
  }
}
