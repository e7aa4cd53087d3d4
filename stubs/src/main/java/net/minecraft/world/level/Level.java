// Stand-in of Minecraft: a level with its game rules, game time and day time.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final boolean isClientSide;
    private final GameRules gameRules = new GameRules();
    private long dayTime;
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.isClientSide = clientSide;
    }

    public boolean isClientSide() { return isClientSide; }

    public MinecraftServer getServer() { return null; }

    public GameRules m_46469_() { return gameRules; }

    public GameRules getGameRules() { return m_46469_(); }

    public long m_46468_() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    public long getGameTime() { return gameTime; }

    /** One tick of the level's clocks: the game time and the day time. */
    public void tickTime() {
        gameTime++;
        dayTime++;
    }
}
