// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientTickEvents {
  /**
   * Plain consumers here, not Fabric API's EndTick callbacks.
   */
  Event<Consumer<Minecraft>> END_CLIENT_TICK = new Event<>();
}
