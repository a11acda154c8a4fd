// The host's part, a stand-in for what Forge, Minecraft and Dragon Mounts do around the mod: load it, fill the
// registries, set up the client, and give a server level to run and a renderer to draw dragons with.
package host;

import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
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
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public final EventBus modBus = new EventBus();
    public final RegistryAccess registries = new RegistryAccess();
    public final ParticleEngine particleEngine = new ParticleEngine(registries);
    public final ServerLevel server = new ServerLevel(registries);
    public final ClientLevel client = new ClientLevel(registries, particleEngine);
    private DragonRenderer dragonRenderer;

    /**
     * Reads the mod's id from META-INF/mods.toml, constructs its @Mod class, then registers its own
     * @Mod.EventBusSubscriber classes for a client, as Forge does after scanning the mod's classes.
     */
    public Host() throws Exception {
        Path toml = Path.of(Host.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        Matcher modId = java.util.regex.Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        FMLJavaModLoadingContext.set(modBus);
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1)))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId.group(1)));
        main.getDeclaredConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId.group(1)) || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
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

    /** Draws the dragon; gives the placed vertices drawn with each render type. */
    public Map<RenderType, List<Vector3f>> render(TameableDragon dragon) {
        Map<RenderType, List<Vector3f>> drawn = new LinkedHashMap<>();
        dragonRenderer.render(dragon, new PoseStack(), type -> (x, y, z, color, light, overlay) -> drawn.computeIfAbsent(type, t -> new ArrayList<>()).add(new Vector3f(x, y, z)), 0xF000F0);
        return drawn;
    }
}
