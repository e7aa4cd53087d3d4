/*
 * Sets the PRESS_Z persistent flag that DomainActivator raises back to false.
 */
package com.cyrodex.farleyyjci.domain;

import net.minecraft.server.level.ServerPlayer;

public class DomainRelease {

	public static void execute(ServerPlayer player) {
		player.getPersistentData().m_128379_("PRESS_Z", false);
	}
}
