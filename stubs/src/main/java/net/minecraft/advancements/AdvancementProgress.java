// Stand-in of Minecraft: which criteria of an advancement a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    /**
     * With no criteria this reports done, while Minecraft reports not done.
     */
    public boolean m_8193_() { return done.containsAll(advancement.criteria()); }

    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>(advancement.criteria());
        remaining.removeAll(done);
        return remaining;
    }

    public boolean grantProgress(String criterion) { return advancement.criteria().contains(criterion) && done.add(criterion); }
}
