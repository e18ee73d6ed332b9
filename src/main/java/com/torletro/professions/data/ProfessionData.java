/*
 * Stores a player's profession, total XP, cached level and last salary tick in a "professions"
 * sub-tag of the player's persistent data, creating that tag on first access. Level progress comes
 * from Leveling applied to the XP total. addXpAndRecalc raises the total and re-derives the level.
 * On the server it also sends the player a level-up message, a sound and an XP feedback packet.
 */
package com.torletro.professions.data;

import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.net.packet.S2CAddXpFeedback;
import com.torletro.professions.profession.Profession;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

/** Reads/writes profession data in player's persistent NBT. */
public class ProfessionData {

    private static final String ROOT = "professions";
    private static final String KEY_PROFESSION = "profession";
    private static final String KEY_XP = "xp";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_LAST_PAY_TICK = "last_pay_tick";

    /**
     * Every accessor in this class goes through here, so all reads and writes use the same
     * sub-tag.
     */
    public static CompoundTag getRoot(Player player) {
        CompoundTag persistent = player.getPersistentData();
        if (!persistent.m_128441_(ROOT)) persistent.m_128365_(ROOT, new CompoundTag());
        return persistent.m_128469_(ROOT);
    }

    public static Profession getProfession(Player player) {
        CompoundTag root = getRoot(player);
        return Profession.fromString(root.m_128461_(KEY_PROFESSION));
    }

    /**
     * Choosing a profession resets progress to XP 0, level 1 and pay tick 0.
     */
    public static void setProfession(Player player, Profession prof) {
        CompoundTag root = getRoot(player);
        root.m_128359_(KEY_PROFESSION, prof.name());
        root.m_128405_(KEY_XP, 0);
        root.m_128405_(KEY_LEVEL, 1);
        root.m_128356_(KEY_LAST_PAY_TICK, 0L);
    }

    public static int getXp(Player player) {
        return getRoot(player).m_128451_(KEY_XP);
    }

    public static int getLevel(Player player) {
        int lvl = getRoot(player).m_128451_(KEY_LEVEL);
        // A stored level below 1 is reported as 1.
        return Math.max(1, lvl);
    }

    /**
     * Derived from the XP total, not from the cached level.
     */
    public static int getXpIntoLevel(Player player) {
        return Leveling.getXpIntoLevel(getXp(player));
    }

    public static int getXpForNext(Player player) {
        return Leveling.getXpForNext(getXp(player));
    }

    public static void addXpAndRecalc(Player player, int xpToAdd, String reasonKey) {
        // Zero or negative amounts are ignored, so XP only grows here and no packet is sent for
        // them.
        if (xpToAdd <= 0) return;

        CompoundTag root = getRoot(player);
        int xp = Math.max(0, root.m_128451_(KEY_XP) + xpToAdd);
        root.m_128405_(KEY_XP, xp);

        int oldLevel = Math.max(1, root.m_128451_(KEY_LEVEL));
        // The level is recomputed from the whole total, so one gain can cross several levels; the
        // message names only the final level.
        int newLevel = Leveling.getLevelForXp(xp);

        if (newLevel != oldLevel) {
            root.m_128405_(KEY_LEVEL, newLevel);
            if (player instanceof ServerPlayer sp) {
                sp.m_5661_(Component.m_237110_("message.professions.level_up", newLevel).m_130940_(ChatFormatting.GREEN), false);
                sp.m_6330_(SoundEvents.f_12275_, SoundSource.PLAYERS, 0.6f, 1.0f);
            }
        }

        // Feedback goes out on every accepted gain, whether or not the level changed.
        if (player instanceof ServerPlayer sp) {
            ProfessionsNet.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), new S2CAddXpFeedback(xpToAdd, reasonKey));
        }
    }

    public static long getLastPayTick(Player player) {
        return getRoot(player).m_128454_(KEY_LAST_PAY_TICK);
    }

    public static void setLastPayTick(Player player, long tick) {
        getRoot(player).m_128356_(KEY_LAST_PAY_TICK, tick);
    }
}
