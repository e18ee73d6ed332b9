/*
 * Pays a coin salary, once per interval, to each server player who has a profession, using the
 * end-of-tick player event. The time of the last payment is kept in ProfessionData and compared
 * with the level's current time. SalaryTable picks the coin and amount from the player's level,
 * and LCurrencyHelper hands the coins over. The player then gets a gold message naming the
 * profession, level, amount and coin, or a red one if the coin item is missing.
 */
package com.torletro.professions.salary;

import com.torletro.professions.client.ProfessionLang;
import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.profession.Profession;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SalaryEvents {

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase continues, so each player tick is checked once rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;
        // Client-side player ticks stop here; salary logic runs only for ServerPlayer instances.
        if (!(event.player instanceof ServerPlayer sp)) return;

        // Require a chosen profession
        Profession prof = ProfessionData.getProfession(sp);
        if (prof == Profession.NONE) return;

        long now = sp.m_9236_().m_46467_();
        long last = ProfessionData.getLastPayTick(sp);

        // Config seconds are converted at 20 ticks per second, with a floor of 600 ticks. For
        // example, 10 seconds gives 200, which is raised to 600, while 300 seconds gives 6000.
        int intervalTicks = Math.max(600, ProfessionsConfig.COMMON.salaryIntervalSeconds.get() * 20); // min 30s

        // No pay tick recorded yet: start the timer now
        if (last == 0L) {
            // The first tick seen only starts the timer, so the first salary comes one full
            // interval later.
            ProfessionData.setLastPayTick(sp, now);
            return;
        }

        // Example: with last at 1000 and an interval of 600, now 1500 gives 500 < 600 and no pay,
        // while now 1600 pays.
        if (now - last < intervalTicks) return;

        // Advance pay tick first so a failed payment waits a full interval
        ProfessionData.setLastPayTick(sp, now);

        int level = ProfessionData.getLevel(sp);
        SalaryTable.Reward reward = SalaryTable.getReward(level);

        // The switch covers every Coin constant; adding a new coin needs a case here and in
        // coinName below.
        boolean paid = switch (reward.coin) {
            case COPPER -> LCurrencyHelper.payCopper(sp, reward.amount);
            case SILVER -> LCurrencyHelper.paySilver(sp, reward.amount);
            case GOLD -> LCurrencyHelper.payGold(sp, reward.amount);
        };

        if (!paid) {
            // The timer has already been advanced, so this warning repeats once per interval
            // rather than every tick.
            sp.m_5661_(
                    Component.m_237115_("message.professions.salary.coin_missing")
                            .m_130940_(ChatFormatting.RED),
                    false
            );
            return;
        }

        Component profName = ProfessionLang.name(prof);
        // The display name key is chosen by the same coin that was paid.
        Component coinName = switch (reward.coin) {
            case COPPER -> Component.m_237115_("currency.professions.coin_copper");
            case SILVER -> Component.m_237115_("currency.professions.coin_silver");
            case GOLD   -> Component.m_237115_("currency.professions.coin_gold");
        };

        sp.m_5661_(
                Component.m_237110_("message.professions.salary.paid",
                        profName, level, reward.amount, coinName
                ).m_130940_(ChatFormatting.GOLD),
                false
        );
    }
}
