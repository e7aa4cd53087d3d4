// Stand-in of Minecraft: the server, with one overworld, its players, commands and queued tasks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements Executor {
    private final ServerLevel overworld = new ServerLevel(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public ServerLevel m_129783_() { return overworld; }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public CommandDispatcher<CommandSourceStack> getCommandDispatcher() { return dispatcher; }

    public List<ServerPlayer> getPlayers() { return players; }

    /** Runs the task on the next tick. */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** One tick: each living player, then the level's clocks, then the tasks queued before it. */
    public void tickServer() {
        for (ServerPlayer player : List.copyOf(players)) {
            if (!player.m_6084_()) continue;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tickCount++;
            player.tickEffects();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        // Day time advances here even when the doDaylightCycle rule is off, unlike Minecraft,
        // which stops it then.
        overworld.tickTime();
        for (int queued = tasks.size(); queued > 0; queued--) tasks.poll().run();
    }
}
