// Stand-in for net.minecraft.world.entity.player.Inventory (host class; not the real code).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand. */
public class Inventory {
    public final Player f_35978_;
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private List<ItemStack> listFor(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    public int m_6643_() {
        return 41;
    }

    public ItemStack m_8020_(int slot) {
        return listFor(slot).get(indexIn(slot));
    }

    public void m_6836_(int slot, ItemStack stack) {
        listFor(slot).set(indexIn(slot), stack);
    }

    public ItemStack m_36056_() {
        // Unlike the real Inventory, nothing keeps the selected index inside the hotbar before
        // reading it.
        return f_35974_.get(f_35977_);
    }

    /** Puts the stack into the inventory, merging first; what fits is taken out of the stack. */
    public boolean m_36054_(ItemStack stack) {
        // An empty stack gives true here, unlike Minecraft, which gives false; merging compares
        // items only, while Minecraft also needs equal tags.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && slot.m_41720_() == stack.m_41720_()) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    if (moved > 0) {
                        slot.grow(moved);
                        stack.m_41774_(moved);
                    }
                } else if (pass == 1 && slot.m_41619_()) {
                    f_35974_.set(i, stack.m_41777_());
                    stack.m_41774_(stack.getCount());
                }
            }
        }
        return stack.m_41619_();
    }

    public void m_36057_(ItemStack stack) {
        for (List<ItemStack> list : List.of(f_35974_, f_35975_, f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) list.set(i, ItemStack.f_41583_);
            }
        }
    }

    public int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i).m_41720_() == item) count += m_8020_(i).getCount();
        }
        return count;
    }
}
