/*
 * Rewards a Fisher for each catch. The first caught stack sets the XP category (fish, treasure or
 * junk), coins are paid when the currency mod is present, a tier-scaled roll may hand out copies
 * of the whole catch, and the client is synced last. XP is added before the tier is read for pay
 * and for the double catch, so a level gained from this catch already counts.
 */
package com.torletro.professions.xp;

import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.economy.LightmansCurrencyPay;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.profession.Profession;

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FishingXpEvents {

    private static final Set<Item> FISH = Set.of(
        Items.f_42526_, // cod
        Items.f_42527_, // salmon
        Items.f_42528_, // tropical fish
        Items.f_42529_ // pufferfish
    );

    /**
     * Stacks of these items, or any enchanted book, count as treasure for both XP and pay.
     */
    private static final Set<Item> TREASURE = Set.of(
        Items.f_42656_,
        Items.f_42450_,
        Items.f_42715_,
        Items.f_42411_,
        Items.f_42523_
    );

    @SubscribeEvent
    public static void onFish(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.FISHER) return;

        if (event.getDrops().isEmpty()) return;

        // Only the first stack decides the category; any further drops do not affect XP.
        ItemStack first = event.getDrops().get(0);
        Item item = first.m_41720_();

        int xp;
        if (FISH.contains(item)) xp = ProfessionsConfig.COMMON.xpFish.get();
        else if (TREASURE.contains(item) || item instanceof EnchantedBookItem) xp = ProfessionsConfig.COMMON.xpTreasure.get();
        else xp = ProfessionsConfig.COMMON.xpJunk.get();

        ProfessionData.addXpAndRecalc(player, xp, "fish");

        if (LightmansCurrencyPay.isInstalled()) {
            int lvlNow = ProfessionData.getLevel(player);
            int tierNow = Leveling.getTier(lvlNow);

            // Treasure pays a base of 2 and everything else 1, and the amount is then scaled by
            // the current tier.
            int basePay = (item instanceof EnchantedBookItem || TREASURE.contains(item)) ? 2 : 1;
            String coin = LightmansCurrencyPay.coinForTier(tierNow);
            int pay = LightmansCurrencyPay.scaledPay(basePay, tierNow);
            LightmansCurrencyPay.pay(player, coin, pay);
        }

        // Chance for double catch at higher tiers (duplicate the drop)
        int tier = Leveling.getTier(ProfessionData.getLevel(player));
        if (tier > 0) {
            // The chance grows linearly with tier: 0.05 per tier at tier 3 gives 0.15. The copies
            // are extra, and the original drops stay in the event.
            double chance = ProfessionsConfig.COMMON.bonusFisherDoubleCatchPerTier.get() * tier;
            if (player.m_217043_().m_188500_() < chance) {
                event.getDrops().forEach(s -> player.m_19983_(s.m_41777_()));
            }
        }

        ProfessionsNet.syncPlayer(player);
    }
}
