// Stand-in for net.minecraft.advancements.CriterionTriggerInstance (host class; not the real code).
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();

    /** The trigger's "conditions" object. */
    JsonObject serializeToJson();
}
