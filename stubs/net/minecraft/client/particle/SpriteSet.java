// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;

public class SpriteSet {
    private final List<ResourceLocation> sprites = new ArrayList<>();

    /** Fails when the particle has no description, as the game's resource reload does. */
    public SpriteSet(ResourceLocation particle) {
        String path = "/assets/" + particle.namespace() + "/particles/" + particle.path() + ".json";
        InputStream in = SpriteSet.class.getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing particle description " + path);
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures")) {
            ResourceLocation name = ResourceLocation.parse(texture.getAsString());
            sprites.add(ResourceLocation.fromNamespaceAndPath(name.namespace(), "textures/particle/" + name.path() + ".png"));
        }
    }

    /**
     * Gives a texture location, not an atlas sprite, and takes java.util.Random where Minecraft's
     * SpriteSet takes a RandomSource.
     */
    public ResourceLocation get(Random random) { return sprites.get(random.nextInt(sprites.size())); }
}
