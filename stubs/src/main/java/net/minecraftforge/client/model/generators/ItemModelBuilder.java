// Stand-in for net.minecraftforge.client.model.generators.ItemModelBuilder (host class; not the real code).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    private final JsonArray overrides = new JsonArray();

    public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation, existingFileHelper);
    }

    /**
     * This stub records an override only when end() runs, so an override that is never ended is
     * dropped, while Forge adds it to the list as soon as override() is called.
     */
    public OverrideBuilder override() { return new OverrideBuilder(); }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        if (!overrides.isEmpty()) json.add("overrides", overrides);
        return json;
    }

    public class OverrideBuilder {
        private final JsonObject predicate = new JsonObject();
        private ModelFile model;

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicate.addProperty(key.toString(), value);
            return this;
        }

        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        public ItemModelBuilder end() {
            JsonObject o = new JsonObject();
            o.add("predicate", predicate);
            o.addProperty("model", model.getLocation().toString());
            overrides.add(o);
            return ItemModelBuilder.this;
        }
    }
}
