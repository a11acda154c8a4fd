// A short example on the host's part: loads the mod as the game would, prints the ids it registered,
// then runs a scene of dragons, their owner and a mob, and draws a dragon.
package host;

import java.util.*;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        System.out.println("abilities: " + host.registries.registry(Ability.REGISTRY_KEY).keySet());
        System.out.println("particle types: " + host.registries.registry(Registries.PARTICLE_TYPE).keySet());

        Player owner = new Player(host.server);
        owner.setHealth(14);
        host.server.addFreshEntity(owner);
        host.dragon(host.server, "moredragons:cherry", owner).setPos(4, 0, 0);
        TameableDragon deer = host.dragon(host.server, "moredragons:deer", owner);
        deer.setPos(-4, 0, 0);
        owner.startRiding(host.dragon(host.server, "moredragons:sculk", owner));
        PathfinderMob mob = new PathfinderMob(host.server);
        mob.setPos(14, 0, 0);
        host.server.addFreshEntity(mob);
        for (int tick = 0; tick < 500; tick++) host.server.tick();
        System.out.printf("after 500 ticks the owner has %.0f of 20 health, %d experience, effects %s%n", owner.getHealth(), owner.totalExperience, owner.getEffects());
        System.out.printf("the mob at x = 14 is sent to x = %.0f at speed %.1f%n", mob.getNavigation().getTarget().x, mob.getNavigation().getSpeedModifier());

        host.server.sentParticles.forEach(host.client::handleParticles);
        Map<String, Integer> shown = new TreeMap<>();
        host.particleEngine.particles.forEach(p -> shown.merge(p.getClass().getSimpleName(), 1, Integer::sum));
        System.out.println("particles shown on the client: " + shown);
        System.out.println("the deer dragon is drawn with: " + host.render(deer).keySet());
    }
}
