// Stand-in for net.minecraft.world.item.CreativeModeTab (host class; not the real code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    /** Runs the tab's display-items generator again. */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Duplicates and feature-disabled items are added as given here; Minecraft's builder
        // throws on a stack added twice and skips items whose features are off.
        displayItemsGenerator.accept(parameters, displayItems::add);
    }

    /** Runs the generator, then posts BuildCreativeModeTabContentsEvent for the tab's key and adds what handlers accepted. */
    public void buildContents(ItemDisplayParameters parameters, net.minecraft.resources.ResourceKey<CreativeModeTab> key) {
        buildContents(parameters);
        net.minecraftforge.event.BuildCreativeModeTabContentsEvent event = new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(key);
        net.minecraftforge.fml.ModLoader.getModEventBus().post(event);
        displayItems.addAll(event.entries);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); }
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }
}
