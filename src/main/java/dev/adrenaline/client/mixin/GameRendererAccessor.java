/*
 * Mixin invoker exposing GameRenderer's setPostEffect so client code can load a post effect by
 * identifier.
 */
package dev.adrenaline.client.mixin;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GameRenderer.class)
public interface GameRendererAccessor {
  @Invoker("setPostEffect")
  void adrenaline$setPostEffect(Identifier postEffect);
}
