/*
 * Generates entity type tag data for the relief_station namespace by sorting vanilla EntityType
 * constants into tiered ModEntityTags keys. The parent provider waits on the lookup provider
 * future and then calls the overridden m_6577_, which fills each tag in turn. The tag files that
 * result are written into the given pack output. Across the whole method no entity type is listed
 * under more than one key, so each type belongs to at most one tier or reward tag.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.tags.ModEntityTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModEntityTypeTagsProvider extends EntityTypeTagsProvider {
    /**
     * existingFileHelper may be null, as its annotation allows, and is passed to the parent
     * unchanged, so the parent decides what happens without it.
     */
    public ModEntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The mod id is written as a literal here and again in ModEnusLangProvider, so renaming
        // the namespace means editing both places.
        super(output, lookupProvider, "relief_station", existingFileHelper);
    }

    /**
     * Each block calls m_206424_ with one tag key and hands its entity types to m_255179_ on the
     * result. The lists hold 20 common, 15 uncommon, 13 rare, 14 epic, 4 legendary and 5 reward
     * entries. To move an entity to another tier, delete it from its old list as well, or it ends
     * up in two tags. Blank lines inside the uncommon list only group entries.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider){
        // common tier
        this.m_206424_(ModEntityTags.COMMON).m_255179_(
                EntityType.f_20555_,
                EntityType.f_20510_,
                EntityType.f_20520_,
                EntityType.f_20557_,
                EntityType.f_20553_,
                EntityType.f_20519_,
                EntityType.f_20480_,
                EntityType.f_20490_,
                EntityType.f_20550_,
                EntityType.f_20531_,
                EntityType.f_20501_,
                EntityType.f_20562_,
                EntityType.f_20458_,
                EntityType.f_20524_,
                EntityType.f_20497_,
                EntityType.f_20481_,
                EntityType.f_20526_,
                EntityType.f_20523_,
                EntityType.f_20456_,
                EntityType.f_20468_
        );

        // uncommon tier
        this.m_206424_(ModEntityTags.UNCOMMON).m_255179_(
                EntityType.f_20505_,
                EntityType.f_20452_,
                EntityType.f_20549_,

                EntityType.f_147034_,
                EntityType.f_271264_,
                EntityType.f_20482_,
                EntityType.f_20466_,
                EntityType.f_20554_,

                EntityType.f_20479_,
                EntityType.f_20499_,
                EntityType.f_20558_,
                EntityType.f_20495_,
                EntityType.f_20551_,
                EntityType.f_147035_,
                EntityType.f_20516_
        );

        // rare tier
        this.m_206424_(ModEntityTags.RARE).m_255179_(
                EntityType.f_20517_,
                EntityType.f_20508_,
                EntityType.f_20457_,
                EntityType.f_20560_,
                EntityType.f_20503_,
                EntityType.f_217014_,
                EntityType.f_20511_,
                EntityType.f_20566_,
                EntityType.f_20455_,
                EntityType.f_20493_,
                EntityType.f_20530_,
                EntityType.f_20513_,
                EntityType.f_20512_
        );

        // epic tier
        this.m_206424_(ModEntityTags.EPIC).m_255179_(
                EntityType.f_20504_,
                EntityType.f_147039_,
                EntityType.f_217012_,
                EntityType.f_20507_,
                EntityType.f_217013_,
                EntityType.f_20514_,
                EntityType.f_20563_,
                EntityType.f_20509_,
                EntityType.f_20568_,
                EntityType.f_20518_,
                EntityType.f_20500_,
                EntityType.f_20453_,
                EntityType.f_20567_,
                EntityType.f_20521_
        );

        // legendary tier
        this.m_206424_(ModEntityTags.LEGENDARY).m_255179_(
                EntityType.f_20525_,
                EntityType.f_20559_,
                EntityType.f_217015_,
                EntityType.f_20565_
        );


        // reward tiers
        this.m_206424_(ModEntityTags.REWARD).m_255179_(
                EntityType.f_20492_,
                EntityType.f_20494_,
                EntityType.f_20488_,
                EntityType.f_20460_,
                EntityType.f_20528_
        );
        // HIGHREWARD holds a single entity type, so it uses the one-argument m_255245_ instead of
        // the varargs m_255179_ used above.
        this.m_206424_(ModEntityTags.HIGHREWARD).m_255245_(EntityType.f_20496_);
    }
}
