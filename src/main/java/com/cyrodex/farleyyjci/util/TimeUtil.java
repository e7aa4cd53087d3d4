/*
 * Converts seconds, minutes and hours to and from 20-per-second ticks, and sorts a server level's
 * place in a 24000-tick cycle into night or day, with isDay and isNight both reading getDayTime.
 */
package com.cyrodex.farleyyjci.util;

import net.minecraft.server.level.ServerLevel;

public class TimeUtil {
    public static final int TICKS_PER_SECOND = 20;
    public static final int TICKS_PER_MINUTE = TICKS_PER_SECOND * 60;
    public static final int TICKS_PER_HOUR = TICKS_PER_MINUTE * 60;
    public static final int TICKS_PER_DAY = 24000; // Minecraft day cycle

    public static int secondsToTicks(int seconds) {
        return seconds * TICKS_PER_SECOND;
    }

    public static int minutesToTicks(int minutes) {
        return minutes * TICKS_PER_MINUTE;
    }

    public static int hoursToTicks(int hours) {
        return hours * TICKS_PER_HOUR;
    }

    public static int ticksToSeconds(int ticks) {
        // Integer division truncates, so 39 ticks gives 1 second.
        return ticks / TICKS_PER_SECOND;
    }

    public static long getDayTime(ServerLevel level) {
        // A result of 37000 from m_46468_() gives 13000, which counts as night.
        return level.m_46468_() % TICKS_PER_DAY;
    }

    public static boolean isNight(ServerLevel level) {
        long time = getDayTime(level);
        // Both bounds are inclusive, so 23000 is night but 23001 to 23999 is day.
        return time >= 13000 && time <= 23000;
    }

    public static boolean isDay(ServerLevel level) {
        return !isNight(level);
    }

    /**
     * Both ends are inclusive, and start greater than end always yields false.
     */
    public static boolean isBetween(long time, int start, int end) {
        return time >= start && time <= end;
    }
}
