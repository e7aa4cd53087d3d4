// Stand-in of Minecraft: a key mapping, pressed and released by the host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final String name;
    private boolean down;

    public KeyMapping(String name, IKeyConflictContext conflictContext, InputConstants.Key key, String category) { this.name = name; }

    public String getName() { return name; }

    public boolean m_90857_() { return down; }

    public void setDown(boolean down) { this.down = down; }
}
