// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
  private final PlayerList playerList = new PlayerList(new ArrayList<>());

  public PlayerList getPlayerList() {
    return playerList;
  }

  /**
   * Only ticks the listed players and then the tick listeners.
   */
  public void tick() {
    playerList.getPlayers().forEach(ServerPlayer::tick);
    ServerTickEvents.END_SERVER_TICK.forEach(l -> l.accept(this));
  }

  public void stop() {
    // Only fires the listeners; nothing actually shuts down.
    ServerLifecycleEvents.SERVER_STOPPED.forEach(l -> l.accept(this));
  }

  public record PlayerList(List<ServerPlayer> getPlayers) {
  }
}
