/*
 * A single instance holds three key mappings, created once when the class loads. All three use the
 * in-game conflict context and share one category. ClientHandler registers them, and
 * ClientForgeHandler polls them each tick.
 */
package com.cyrodex.farleyyjci.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class Keybinds {

    public static final Keybinds INSTANCE = new Keybinds();

    private Keybinds() {}

    /**
     * The shared category is a translation key, so the three mappings appear under one heading in
     * the controls screen.
     */
    private static final String CATEGORY = "key.categories.cyrodex_jci";

    public final KeyMapping vowBook = new KeyMapping(
            "key.cyrodex_jci.open_vow_book",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(GLFW.GLFW_KEY_COMMA, 44),
            CATEGORY
    );

    public final KeyMapping burnoutRecovery = new KeyMapping(
            "key.cyrodex_jci.burnout_recovery",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(GLFW.GLFW_KEY_M, -1),
            CATEGORY
    );

    public final KeyMapping expandDomain = new KeyMapping(
            "key.cyrodex_jci.expand_domain",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(GLFW.GLFW_KEY_G, -1),
            CATEGORY
    );
}
