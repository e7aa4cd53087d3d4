// Stand-in of Minecraft: keyboard keys.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static Key m_84827_(int keysym, int scancode) { return new Key(keysym); }

    public record Key(int value) {
    }
}
