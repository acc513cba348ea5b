// Stand-in for net.minecraftforge.client.model.generators.ModelBuilder (host class; not the real code).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected String renderType;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final TransformsBuilder transforms = new TransformsBuilder();

    /**
     * Ignores the file helper, so texture never checks that a texture exists; Forge's texture
     * throws for one the helper cannot find.
     */
    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
    }

    @SuppressWarnings("unchecked")
    protected T self() { return (T) this; }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = new ResourceLocation(renderType).toString();
        return self();
    }

    public TransformsBuilder transforms() { return transforms; }

    /**
     * Writes only parent, render_type, textures and display, as this builder has no elements,
     * ambientocclusion, gui_light or loader settings, unlike Forge's.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (renderType != null) json.addProperty("render_type", renderType);
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            json.add("textures", tex);
        }
        if (!transforms.transforms.isEmpty()) {
            JsonObject display = new JsonObject();
            transforms.transforms.forEach((ctx, vec) -> {
                JsonObject t = new JsonObject();
                t.add("rotation", array(vec.rotation));
                t.add("translation", array(vec.translation));
                t.add("scale", array(vec.scale));
                display.add(ctx.getSerializedName(), t);
            });
            json.add("display", display);
        }
        return json;
    }

    private static JsonArray array(float[] values) {
        JsonArray a = new JsonArray();
        for (float v : values) a.add(v);
        return a;
    }

    public class TransformsBuilder {
        private final Map<ItemDisplayContext, TransformVecBuilder> transforms = new LinkedHashMap<>();

        public TransformVecBuilder transform(ItemDisplayContext type) {
            return transforms.computeIfAbsent(type, t -> new TransformVecBuilder());
        }

        public T end() { return self(); }

        public class TransformVecBuilder {
            private float[] rotation = {0, 0, 0}, translation = {0, 0, 0}, scale = {1, 1, 1};

            public TransformVecBuilder rotation(float x, float y, float z) {
                rotation = new float[]{x, y, z};
                return this;
            }

            public TransformVecBuilder translation(float x, float y, float z) {
                translation = new float[]{x, y, z};
                return this;
            }

            public TransformVecBuilder scale(float scale) {
                this.scale = new float[]{scale, scale, scale};
                return this;
            }

            public TransformsBuilder end() { return TransformsBuilder.this; }
        }
    }
}
