// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}

    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public List<WrappedGoal> getAvailableGoals() { return goals; }

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    /**
     * Runs every usable goal each tick, ignoring Minecraft's control flags; priority only orders
     * the calls.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            Goal goal = wrapped.goal();
            if (running.contains(goal) ? !goal.canContinueToUse() : !goal.canUse()) {
                running.remove(goal);
                continue;
            }
            if (running.add(goal)) goal.start();
            goal.tick();
        }
    }
}
