package com.torletro.professions;

import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.profession.Profession;
import net.minecraft.server.level.ServerPlayer;

/** Test helper: gives a player a profession at a level, through the mod's own XP award. */
public class Players {
    public static void reach(ServerPlayer player, Profession profession, int level) {
        ProfessionData.setProfession(player, profession);
        int xp = 0;
        // Total XP from zero to reach the level: level 1 adds none, and level 3 adds 54 + 58 = 112
        // under the default config.
        for (int l = 1; l < level; l++) xp += Leveling.xpNeededForLevel(l);
        ProfessionData.addXpAndRecalc(player, xp, "test");
    }
}
