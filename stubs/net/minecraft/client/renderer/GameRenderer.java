// Stand-in for Minecraft; implements the accessor as Mixin would.
package net.minecraft.client.renderer;

import dev.adrenaline.client.mixin.GameRendererAccessor;
import net.minecraft.resources.Identifier;

public class GameRenderer implements GameRendererAccessor {
  /**
   * Only holds the id, and no shader is loaded, unlike Minecraft's renderer.
   */
  private Identifier postEffect;

  public Identifier currentPostEffect() {
    return postEffect;
  }

  public void clearPostEffect() {
    postEffect = null;
  }

  @Override
  public void adrenaline$setPostEffect(Identifier postEffect) {
    this.postEffect = postEffect;
  }
}
