// The host's part, a stand-in for what Forge, Minecraft and Dragon Mounts do around the mod: load it, fill the
// registries, set up the client, and give a server level to run and a renderer to draw dragons with.
// Its main is the example that the README's start command runs.
package host;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.joml.Vector3f;
import com.github.kay9.dragonmounts.client.*;
import com.github.kay9.dragonmounts.dragon.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;

public class Host {
    public final EventBus modBus = new EventBus();
    public final RegistryAccess registries = new RegistryAccess();
    public final ParticleEngine particleEngine = new ParticleEngine(registries);
    public final ServerLevel server = new ServerLevel(registries);
    public final ClientLevel client = new ClientLevel(registries, particleEngine);
    private DragonRenderer dragonRenderer;

    /**
     * Scans the classes beside META-INF/mods.toml, as Forge scans a mod file: constructs the @Mod class, then
     * registers the @Mod.EventBusSubscriber classes of its id that a client has.
     */
    public Host() throws Exception {
        Path root = Path.of(Host.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        FMLJavaModLoadingContext.set(modBus);
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        main.getDeclaredConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(main.getAnnotation(Mod.class).value()) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    public static Host start() throws Exception {
        return new Host().load();
    }

    /** The registry event and the breed data, then the client's particle providers, model layers and renderer layers. */
    public Host load() throws Exception {
        modBus.post(new RegisterEvent(registries));
        DragonBreed.load(registries);
        modBus.post(new RegisterParticleProvidersEvent(particleEngine));
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>(Map.of(ModelLayers.CREEPER, CreeperModel.createBodyLayer(), DragonModel.LAYER_LOCATION, DragonModel.createBodyLayer()));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        dragonRenderer = new DragonRenderer(context);
        modBus.post(new EntityRenderersEvent.AddLayers(Map.of(TameableDragon.class, dragonRenderer), context));
        return this;
    }

    /** A tame adult dragon of the breed, with its owner, added to the level. */
    public TameableDragon dragon(Level level, String breed, LivingEntity owner) {
        TameableDragon dragon = new TameableDragon(level);
        dragon.setBreed(DragonBreed.get(ResourceKey.create(DragonBreed.REGISTRY_KEY, ResourceLocation.parse(breed)), registries).orElseThrow());
        dragon.setTame(true);
        dragon.setOwner(owner);
        level.addFreshEntity(dragon);
        return dragon;
    }

    /** The placed vertices drawn with each render type. */
    public Map<RenderType, List<Vector3f>> render(TameableDragon dragon) {
        Map<RenderType, List<Vector3f>> drawn = new LinkedHashMap<>();
        dragonRenderer.render(dragon, new PoseStack(), type -> (x, y, z, color, light, overlay) -> drawn.computeIfAbsent(type, t -> new ArrayList<>()).add(new Vector3f(x, y, z)), 0xF000F0);
        return drawn;
    }

    /** Loads the mod, prints the ids it registered, runs a scene of dragons, their owner and a mob, and draws a dragon. */
    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        System.out.println(host.registries.registry(Ability.REGISTRY_KEY).keySet() + "\n" + host.registries.registry(Registries.PARTICLE_TYPE).keySet());
        Player owner = new Player(host.server);
        owner.setHealth(14);
        host.server.addFreshEntity(owner);
        host.dragon(host.server, "moredragons:cherry", owner);
        owner.startRiding(host.dragon(host.server, "moredragons:sculk", owner));
        TameableDragon deer = host.dragon(host.server, "moredragons:deer", owner);
        PathfinderMob mob = new PathfinderMob(host.server);
        mob.setPos(10, 0, 0);
        host.server.addFreshEntity(mob);
        for (int tick = 0; tick < 500; tick++) host.server.tick();
        System.out.printf("500 ticks on: the owner has %.0f health, %d experience, %s; the mob at x = 10 is sent to x = %.0f%n",
                owner.getHealth(), owner.totalExperience, owner.getEffects(), mob.getNavigation().getTarget().x);
        host.server.sentParticles.forEach(host.client::handleParticles);
        System.out.println(host.particleEngine.particles.size() + " particles shown; the deer dragon drawn with " + host.render(deer).keySet());
    }
}
