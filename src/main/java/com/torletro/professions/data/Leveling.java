/*
 * Turns a cumulative XP total into a level, the progress within that level and the cost of the
 * next one, using the exponential curve from the config. It also maps levels to bonus tiers.
 */
package com.torletro.professions.data;

import com.torletro.professions.config.ProfessionsConfig;

public class Leveling {

    public static int xpNeededForLevel(int level) {
        int base = ProfessionsConfig.COMMON.baseXp.get();
        double mult = ProfessionsConfig.COMMON.xpMultiplier.get();
        // Levels below 1 are priced as level 1.
        double need = base * Math.pow(mult, Math.max(1, level));
        if (need > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        return Math.max(1, (int) Math.round(need));
    }

    public static int getLevelForXp(int xp) {
        int max = ProfessionsConfig.COMMON.maxLevel.get();
        int level = 1;
        long remaining = Math.max(0, xp);
        // Spends the total level by level and stops at max_level; with the defaults, 100 XP pays
        // 54 for level 1 and leaves 46, which is short of 58, so the result is level 2.
        while (level < max) {
            int need = xpNeededForLevel(level);
            if (remaining < need) break;
            remaining -= need;
            level++;
        }
        return level;
    }

    public static int getXpIntoLevel(int xp) {
        int level = getLevelForXp(xp);
        long remaining = Math.max(0, xp);
        for (int lvl = 1; lvl < level; lvl++) {
            remaining -= xpNeededForLevel(lvl);
            if (remaining < 0) return 0;
        }
        return (int) Math.max(0, remaining);
    }

    public static int getXpForNext(int xp) {
        int level = getLevelForXp(xp);
        return xpNeededForLevel(level);
    }

    public static int getTier(int level) {
        int interval = ProfessionsConfig.COMMON.tierInterval.get();
        return Math.max(0, (Math.max(1, level) - 1) / interval);
    }
}
