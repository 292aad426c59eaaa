// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Every call only appends a line that describes it, where Minecraft's GUI graphics draw to the
 * screen.
 */
public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<String> lines) {
  public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
    this(guiWidth, guiHeight, new ArrayList<>());
  }

  public void fill(int x1, int y1, int x2, int y2, int color) {
    lines.add("fill %d,%d %d,%d %08x".formatted(x1, y1, x2, y2, color));
  }

  public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
    lines.add("fillGradient %d,%d %d,%d %08x %08x".formatted(x1, y1, x2, y2, top, bottom));
  }

  public void outline(int x, int y, int width, int height, int color) {
    lines.add("outline %d,%d %dx%d %08x".formatted(x, y, width, height, color));
  }

  public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    // The pipeline, u, v and texture size are ignored; it only records whether the texture file is
    // found on the classpath under /assets.
    lines.add("blit %s %d,%d %dx%d exists %b".formatted(texture, x, y, width, height, getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null));
  }

  /**
   * The font and the shadow flag are ignored.
   */
  public void text(Font font, String text, int x, int y, int color, boolean shadow) {
    lines.add("text %d,%d %08x %s".formatted(x, y, color, text));
  }
}
