// Stand-in of Minecraft: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    /** BOOK_PAGE_TURN. */
    public static final SoundEvent f_11713_ = new SoundEvent();
    /** WARDEN_HEARTBEAT. */
    public static final SoundEvent f_215762_ = new SoundEvent();
}
