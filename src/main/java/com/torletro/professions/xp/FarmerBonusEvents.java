package com.torletro.professions.xp;

import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.profession.Profession;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FarmerBonusEvents {

    /**
     * Farmer bonus: chance to double-drop fully-grown crops when harvested by a Farmer.
     *
     * Implementation: when the farmer breaks a mature crop, we ALSO roll drops and give an extra roll.
     * (Pure effect; XP is handled in XpEvents.)
     */
    @SubscribeEvent
    public static void onCropBreak(BlockEvent.BreakEvent event) {
        // Breaks that are already canceled get no bonus.
        if (event.isCanceled()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.FARMER) return;

        BlockState state = event.getState();
        Optional<Integer> age = AgeHelper.getAge(state);
        if (age.isEmpty()) return;
        int max = AgeHelper.getMaxAge(state);
        // Only blocks at or above the highest age get the bonus. Blocks with no age property were
        // already rejected above.
        if (age.get() < max) return;

        int tier = Leveling.getTier(ProfessionData.getLevel(player));
        if (tier <= 0) return;

        // The chance grows with tier. For example, 0.05 per tier at tier 4 gives a 20% chance, and
        // a result of 1.0 or more always succeeds.
        double chance = ProfessionsConfig.COMMON.bonusFarmerDoubleDropPerTier.get() * tier;
        if (player.m_217043_().m_188500_() < chance) {
            // Give an additional roll of drops.
            LootParams.Builder builder = new LootParams.Builder(player.m_284548_())
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(event.getPos()))
                    .m_287286_(LootContextParams.f_81463_, player.m_21205_())
                    .m_287289_(LootContextParams.f_81455_, player);

            // This is a second, independent roll built from this block state and the builder's
            // context, so the amount can differ from the normal drops. Each resulting stack is
            // copied before it is handed over.
            state.m_287290_(builder).forEach(s -> player.m_19983_(s.m_41777_()));
        }
    }
}
