// Stand-in host: boots the game once per JVM as Forge's loader does, and plays the host for the start and the tests.
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Host {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static MinecraftServer server;

    private Host() {
    }

    /** The running server; the first call boots the game. */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                boot();
            } catch (Exception e) {
                throw new IllegalStateException("The game did not boot", e);
            }
        }
        return server;
    }

    /** The player whose client is connected ("Dev", permission level 4, until it respawns). */
    public static ServerPlayer player() {
        server();
        return Minecraft.m_91087_().f_91074_.connection;
    }

    private static void boot() throws Exception {
        URL modsToml = ClassLoader.getSystemResource("META-INF/mods.toml");
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modIdLine.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = modIdLine.group(1);
        IEventBus modBus = new EventBus();
        String modClass = null;
        // Like Forge, read the annotations from the class files without loading the classes (the mixins must not load).
        try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    Map<String, Object> values = new HashMap<>();
                    for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                    if (annotation.desc.equals(MOD) && modId.equals(values.get("value"))) modClass = node.name.replace('/', '.');
                    // The Dist list of the annotation is ignored, so client-only subscribers are
                    // registered too; Forge skips a subscriber whose Dist list lacks the running
                    // side.
                    if (annotation.desc.equals(SUBSCRIBER) && modId.equals(values.getOrDefault("modid", modId))) {
                        boolean modBusSubscriber = values.get("bus") instanceof String[] bus && bus[1].equals("MOD");
                        (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(node.name.replace('/', '.')));
                    }
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
        // JujutsuCraft is loaded beside the mod and hooks its own register.
        JujutsucraftModMobEffects.REGISTRY.register(modBus);
        Class.forName(modClass).getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        modBus.post(new RegisterEvent());
        // Both setup events are posted in one run, while Forge posts FMLClientSetupEvent only on a
        // client.
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runWork();
        }
        modBus.post(new RegisterKeyMappingsEvent());
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommandDispatcher()));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(server.m_129783_()));
        // The event carries no server here, while Forge's ServerStartingEvent gives the starting
        // server to its handlers.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        join("Dev", 4, true);
    }

    /** A player joins the server, with the client connected to it or not. */
    public static ServerPlayer join(String name, int permissionLevel, boolean withClient) {
        ServerPlayer joined = new ServerPlayer(server(), name, permissionLevel);
        server.getPlayers().add(joined);
        if (withClient) Minecraft.m_91087_().f_91074_ = new LocalPlayer(joined);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
        return joined;
    }

    /** The player dies and respawns as a new player object. */
    public static ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer respawned = new ServerPlayer(server(), dead.m_7755_().getString(), dead.getPermissionLevel());
        dead.kill();
        List<ServerPlayer> players = server.getPlayers();
        players.set(players.indexOf(dead), respawned);
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null && client.f_91074_.connection == dead) client.f_91074_ = new LocalPlayer(respawned);
        // Only Clone is posted; Forge also posts PlayerRespawnEvent when a player respawns.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
        return respawned;
    }

    /** Runs a command as typed in chat by the player; a syntax error comes back into the chat. */
    public static int command(ServerPlayer player, String command) {
        CommandSourceStack source = new CommandSourceStack(server(), player);
        try {
            return server.getCommandDispatcher().execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.literal(e.getMessage()));
            return 0;
        }
    }

    /** Game ticks: a server tick, then a client tick. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server().tickServer();
            Minecraft.m_91087_().tick();
        }
    }
}
