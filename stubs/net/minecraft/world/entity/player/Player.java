// Stand-in for Minecraft's Player (the real one is not served here): messages and sounds it gets are recorded.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    /** containerMenu: the menu the player has open. */
    public AbstractContainerMenu f_36096_;

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
    }

    /** displayClientMessage: true puts it on the action bar, false in chat. */
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : chat).add(message);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** drop: throws the stack into the world from the player's eyes. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Gives no throw motion, unlike Minecraft, which throws the item forward with a random
        // spread.
        ItemEntity item = new ItemEntity(m_9236_(), x, y + 1.32, z, stack);
        item.m_32010_(40);
        m_9236_().m_7967_(item);
        return item;
    }

    public GameProfile m_36316_() {
        return profile;
    }
}
