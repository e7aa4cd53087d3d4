// Stand-in of Minecraft: draws nothing, but keeps each string drawn with its position and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int color) {
    }

    public final List<DrawnString> strings = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        strings.add(new DrawnString(text, x, y, color));
        return x + font.m_92895_(text);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        return m_280056_(font, text.text(), x, y, color, dropShadow);
    }

    /** fill: nothing is kept. */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }
}
