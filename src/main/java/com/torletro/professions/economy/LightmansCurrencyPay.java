package com.torletro.professions.economy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;

/**
 * Minimal Lightman's Currency integration:
 * - Pays by giving coin items directly; does nothing if LC isn't installed.
 * - Coins that don't fit in the inventory are dropped at the player.
 */
public class LightmansCurrencyPay {

    private static final String MODID = "lightmanscurrency";

    /**
     * Checked on each pay, so the mod runs without Lightman's Currency and payment is skipped
     * silently.
     */
    public static boolean isInstalled() {
        return ModList.get().isLoaded(MODID);
    }

    public static String coinForTier(int tier) {
        // Higher tiers are paid in more valuable coins.
        if (tier >= 4) return "lightmanscurrency:coin_gold";
        if (tier >= 2) return "lightmanscurrency:coin_iron";
        return "lightmanscurrency:coin_copper";
    }

    /**
     * Each tier adds 35% to the pay; for example, base 10 at tier 2 gives 10 * 1.7 = 17. Pay is
     * never less than 1.
     */
    public static int scaledPay(int basePay, int tier) {
        double mult = 1.0D + 0.35D * tier;
        return (int) Math.max(1, Math.round(basePay * mult));
    }

    public static void pay(ServerPlayer player, String coinId, int amount) {
        if (amount <= 0) return;
        if (!isInstalled())
            return;

        // An unknown ID gives air here, and payment is skipped rather than throwing.
        Item coin = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(coinId));
        if (coin == null || coin == Items.f_41852_)
            return;
        ItemStack stack = new ItemStack(coin, amount);
        // If the inventory cannot take all of the coins, the stack is dropped half a block above
        // the player with no pickup delay.
        if (!player.m_150109_().m_36054_(stack)) {
            ItemEntity ent = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5D,
                    player.m_20189_(), stack);
            ent.m_32010_(0);
            player.m_9236_().m_7967_(ent);
        }
    }
}
