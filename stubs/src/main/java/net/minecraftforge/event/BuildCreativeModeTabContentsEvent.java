// Stand-in of Forge: the event that fills creative tabs (type only; the mod's listener is empty).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
}
