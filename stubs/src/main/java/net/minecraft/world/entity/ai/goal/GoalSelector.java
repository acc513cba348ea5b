// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    /** Stops running goals that may not go on, starts the usable ones by priority and flags, ticks the running ones. */
    public void tick() {
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        for (WrappedGoal w : goals) {
            if (w.isRunning() && !w.getGoal().m_8045_()) w.stop();
        }
        lockedFlags.values().removeIf(w -> !w.isRunning());
        // Sorted by priority, lowest first; the game tries goals in the order they were added.
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal w : goals) {
            if (w.isRunning() || !availableGoals.contains(w)) continue;
            boolean free = w.getGoal().getFlags().stream().allMatch(f -> {
                WrappedGoal holder = lockedFlags.get(f);
                return holder == null || holder.canBeReplacedBy(w);
            });
            if (!free || !w.getGoal().m_8036_()) continue;
            for (Goal.Flag f : w.getGoal().getFlags()) {
                WrappedGoal holder = lockedFlags.get(f);
                // Also clears the displaced goal's other flags at once, which the game leaves
                // until next tick.
                if (holder != null) { holder.stop(); lockedFlags.values().removeIf(x -> x == holder); }
                lockedFlags.put(f, w);
            }
            w.start();
        }
        for (WrappedGoal w : goals) {
            if (w.isRunning()) w.getGoal().m_8037_();
        }
    }
}
