// Stand-in for Minecraft's Inventory (the real one is not served here): 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** add: fills matching stacks, then empty slots; shrinks the stack by what fit; true when all of it fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int max = stack.m_41720_().maxStackSize;
        for (ItemStack slot : items) {
            // Matches by item only, unlike Minecraft, which also needs equal tags before stacking.
            if (!slot.m_41619_() && slot.m_150930_(stack.m_41720_())) {
                int moved = Math.min(stack.count, max - slot.count);
                if (moved > 0) {
                    slot.count += moved;
                    stack.count -= moved;
                }
            }
        }
        for (int i = 0; i < items.size() && stack.count > 0; i++) {
            if (items.get(i).m_41619_()) {
                int moved = Math.min(stack.count, max);
                items.set(i, new ItemStack(stack.m_41720_(), moved));
                stack.count -= moved;
            }
        }
        return stack.count == 0;
    }
}
