/*
 * Keeps a flat additive armor bonus on a server player in step with their Blacksmith tier, and
 * re-applies it at the end phase of every player tick. Each tick first strips the modifier with
 * the fixed UUID, so the bonus is gone as soon as the player changes profession, drops to tier 0,
 * or the configured value turns non-positive.
 */
package com.torletro.professions.xp;

import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.profession.Profession;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlacksmithArmorBonus {

    /**
     * A fixed identity lets each tick find and remove the modifier it added on the previous tick.
     */
    private static final UUID ARMOR_BONUS_UUID = UUID.fromString("3b0e6e77-2e3e-4c2b-8f4f-6f1a8b9d5c21");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        AttributeInstance armor = player.m_21051_(Attributes.f_22284_);
        if (armor == null) return;

        // Always remove our previous modifier first (so we never stack)
        AttributeModifier existing = armor.m_22111_(ARMOR_BONUS_UUID);
        if (existing != null) {
            armor.m_22130_(existing);
        }

        // Only Blacksmith gets extra armor
        if (ProfessionData.getProfession(player) != Profession.BLACKSMITH) return;

        int tier = Leveling.getTier(ProfessionData.getLevel(player));
        if (tier <= 0) return;

        // The bonus is the per-tier config value times the tier: 0.5 at tier 4 gives +2.0.
        double armorBonus = ProfessionsConfig.COMMON.bonusBlacksmithArmorPerTier.get() * tier;
        if (armorBonus <= 0.0) return;

        armor.m_22125_(new AttributeModifier(
                ARMOR_BONUS_UUID,
                "Professions blacksmith armor bonus",
                armorBonus,
                AttributeModifier.Operation.ADDITION
        ));
    }
}
