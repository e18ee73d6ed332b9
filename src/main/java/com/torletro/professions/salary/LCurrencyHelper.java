/*
 * Pays salaries in coin items looked up by registry id in the currency mod's namespace. The three
 * public methods only pick the coin id; give does the work. give returns false only when the coin
 * item cannot be found, so callers can tell a missing coin item apart from a completed payment.
 */
package com.torletro.professions.salary;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class LCurrencyHelper {

    // Registry IDs
    private static final ResourceLocation COIN_COPPER = new ResourceLocation("lightmanscurrency", "coin_copper");
    private static final ResourceLocation COIN_SILVER = new ResourceLocation("lightmanscurrency", "coin_silver");
    private static final ResourceLocation COIN_GOLD   = new ResourceLocation("lightmanscurrency", "coin_gold");

    public static boolean payCopper(ServerPlayer player, int amount) {
        return give(player, COIN_COPPER, amount);
    }

    public static boolean paySilver(ServerPlayer player, int amount) {
        return give(player, COIN_SILVER, amount);
    }

    public static boolean payGold(ServerPlayer player, int amount) {
        return give(player, COIN_GOLD, amount);
    }

    /**
     * Zero or negative amounts count as paid without giving anything, so they never report a
     * missing coin.
     */
    private static boolean give(ServerPlayer player, ResourceLocation itemId, int amount) {
        if (amount <= 0) return true;

        Item item = ForgeRegistries.ITEMS.getValue(itemId);
        // false means the coin item is absent from the registry (it answers air), for example when
        // the currency mod is missing.
        if (item == null || item == Items.f_41852_) return false;

        ItemStack stack = new ItemStack(item, amount);

        // Add to inventory; if needed, drop at feet
        if (!player.m_150109_().m_36054_(stack)) {
            // A dropped stack still returns true, so a full inventory never counts as a failed
            // payment.
            player.m_36176_(stack, false);
        }
        return true;
    }
}
