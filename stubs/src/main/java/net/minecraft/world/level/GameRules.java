// Stand-in of Minecraft: game rules, registered once and valued per level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public GameRules() { TYPES.forEach((key, type) -> rules.put(key, type.factory.get())); }

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        // A repeated name adds another key here; Minecraft rejects duplicate registration.
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) { return (T) rules.get(key); }

    public int m_46215_(Key<IntegerValue> key) { return getRule(key).m_46288_(); }

    public int getInt(Key<IntegerValue> key) { return m_46215_(key); }

    public static final class Key<T> {
        private final String name;

        Key(String name) { this.name = name; }

        public String getId() { return name; }
    }

    public enum Category { PLAYER }

    public static final class Type<T> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) { this.factory = factory; }
    }

    public static class IntegerValue {
        private final BiConsumer<MinecraftServer, IntegerValue> changeListener;
        private int value;

        private IntegerValue(int value, BiConsumer<MinecraftServer, IntegerValue> changeListener) {
            this.value = value;
            this.changeListener = changeListener;
        }

        public static Type<IntegerValue> m_46312_(int defaultValue) { return m_46294_(defaultValue, (server, rule) -> { }); }

        public static Type<IntegerValue> m_46294_(int defaultValue, BiConsumer<MinecraftServer, IntegerValue> changeListener) {
            return new Type<>(() -> new IntegerValue(defaultValue, changeListener));
        }

        public int m_46288_() { return value; }

        /** As /gamerule does: change the value, then tell the listener. */
        public void set(int value, MinecraftServer server) {
            this.value = value;
            // The listener runs even with a null server; Minecraft skips it then.
            changeListener.accept(server, this);
        }
    }
}
