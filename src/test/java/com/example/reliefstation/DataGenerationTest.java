/*
 * Checks that the build's generated JSON is on the test classpath with the expected content, then
 * starts the shared test server and checks that the entity tag it loaded holds the expected
 * members. json() reads each resource through the class loader and parses it, so a missing file
 * fails with its path before any content check runs. The server is started only after all the file
 * checks, and the tag checks come after it.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.tags.ModEntityTags;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

// J2: the build's data run wrote the providers' JSON into the mod, and the server loads its tags.
class DataGenerationTest {

    /**
     * The path is relative to the classpath root. The reader is closed by try-with-resources, and
     * getAsJsonObject fails the test if the top level is not a JSON object.
     */
    private static JsonObject json(String path) throws Exception {
        var in = DataGenerationTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void dataRunOutputShipsAndTagsAreLoaded() throws Exception {
        // Matching the id together with its quotes keeps a longer id that merely contains
        // "minecraft:warden" from passing.
        assertTrue(json("data/relief_station/tags/entity_types/legendary.json").get("values").toString()
                .contains("\"minecraft:warden\""));
        assertTrue(json("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json").toString()
                .contains("relief_station:currency_poi"));
        assertEquals("copper coins", json("assets/relief_station/lang/en_us.json")
                .get("item.relief_station.copper_coins").getAsString());
        JsonObject recipe = json("data/minecraft/recipes/big_gold_coins_from_gold_coins.json");
        assertEquals("minecraft:crafting_shaped", recipe.get("type").getAsString());
        assertEquals("relief_station:big_gold_coins", recipe.getAsJsonObject("result").get("item").getAsString());
        assertTrue(json("data/relief_station/loot_tables/blocks/gg_mother_slab.json").toString()
                .contains("\"type\":\"double\""));
        assertEquals("Doctor", json("assets/relief_station/lang/en_us.json")
                .get("entity.minecraft.villager.relief_station.treat_worker").getAsString());
        // Silk touch drops the gold coin ore alone: every coin pool also needs a tool without silk touch.
        var pools = json("data/relief_station/loot_tables/blocks/gold_coins_ore.json").getAsJsonArray("pools");
        // Four coin pools follow pool 0, so the loop below skips index 0 and checks pools 1 to 4.
        assertEquals(5, pools.size());
        for (int i = 1; i < pools.size(); i++)
            assertTrue(pools.get(i).getAsJsonObject().get("conditions").toString()
                    .contains("{\"condition\":\"minecraft:inverted\",\"term\":{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"enchantments\":[{\"enchantment\":\"minecraft:silk_touch\""), "pool " + i);

        // Tag membership can only be queried once the server has loaded the data, so this call
        // must come before the two checks below.
        TestHost.server();
        // The first type must be in the legendary tag and the second must not, so a tag that
        // matched every type would fail.
        assertTrue(EntityType.f_217015_.is(ModEntityTags.LEGENDARY));
        assertFalse(EntityType.f_20492_.is(ModEntityTags.LEGENDARY));
    }
}
