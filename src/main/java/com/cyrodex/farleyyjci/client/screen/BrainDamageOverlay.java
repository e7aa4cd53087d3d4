/*
 * Draws a shadowed "Brain Damage: N" label at the top-left of the screen after each GUI overlay
 * render. It reads N from BrainDamage and shifts the text colour from white toward pure red as N
 * climbs to 100.
 */
package com.cyrodex.farleyyjci.client.screen;

import com.cyrodex.farleyyjci.client.data.BrainDamage;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class BrainDamageOverlay {

    @SubscribeEvent
    public static void onRender(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while this client field is null.
        if (mc.f_91074_ == null) return;

        int brain = BrainDamage.get();

        // Fades from white to red as brain damage approaches 100
        float t = Math.min(brain / 100.0f, 1.0f);

        int r = 255;
        // Green and blue shrink together while red stays at 255; for brain 50, t is 0.5 and both
        // become 127, giving 0xFF7F7F.
        int g = (int)(255 * (1.0f - t));
        int b = (int)(255 * (1.0f - t));
        int color = (r << 16) | (g << 8) | b;

        event.getGuiGraphics().m_280056_(
                mc.f_91062_,
                "Brain Damage: " + brain,
                5, 5,
                color,
                true
        );
    }
}
