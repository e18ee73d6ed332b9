/*
 * Declares the mod's common configuration as one Forge spec with four sections: salary timing, the
 * leveling curve, XP awarded per action, and per-tier bonuses. The static block builds one Common
 * instance against a shared builder, then builds COMMON_SPEC from it. Other code reads settings
 * through COMMON's typed handles with get(), as Leveling does for the XP curve and tier size.
 */
package com.torletro.professions.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ProfessionsConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // This must come before build(), because each define call in the constructor adds its
        // entry to the builder, and the spec contains only the entries defined by then.
        COMMON = new Common(b);
        COMMON_SPEC = b.build();
    }

    public static class Common {
        // salary
        public final ForgeConfigSpec.IntValue salaryIntervalSeconds;

        // leveling
        public final ForgeConfigSpec.IntValue maxLevel;
        public final ForgeConfigSpec.IntValue baseXp;
        public final ForgeConfigSpec.DoubleValue xpMultiplier;

        // xp values
        public final ForgeConfigSpec.IntValue xpLog;
        public final ForgeConfigSpec.IntValue xpOreBase;
        public final ForgeConfigSpec.IntValue xpCropMature;
        public final ForgeConfigSpec.IntValue xpCraft;
        public final ForgeConfigSpec.IntValue xpFish;
        public final ForgeConfigSpec.IntValue xpTreasure;
        public final ForgeConfigSpec.IntValue xpJunk;

        // bonuses
        public final ForgeConfigSpec.IntValue tierInterval;
        public final ForgeConfigSpec.DoubleValue bonusMineSpeedPerTier;
        public final ForgeConfigSpec.DoubleValue bonusChopSpeedPerTier;
        public final ForgeConfigSpec.DoubleValue bonusHunterDamagePerTier;
        public final ForgeConfigSpec.DoubleValue bonusFarmerDoubleDropPerTier;
        public final ForgeConfigSpec.DoubleValue bonusFisherDoubleCatchPerTier;
        public final ForgeConfigSpec.DoubleValue bonusBlacksmithArmorPerTier;

        public Common(ForgeConfigSpec.Builder b) {
            // Each push opens a named section and the matching pop closes it, so interval_seconds
            // sits under salary; a missing pop would nest every later section inside this one.
            b.push("salary");
            salaryIntervalSeconds = b.comment("Seconds between salary payouts per player.")
                    .defineInRange("interval_seconds", 600, 30, 3600);
            b.pop();

            b.push("leveling");
            maxLevel = b.comment("Maximum level for a profession.").defineInRange("max_level", 100, 1, 1000);
            baseXp = b.comment("Base XP for level formula.").defineInRange("base_xp", 50, 1, 100000);
            // With the defaults, level 1 needs round(50 * 1.08) = 54 XP and level 2 needs round(50
            // * 1.1664) = 58; the lower bound of 1.0 keeps costs from shrinking as levels rise.
            xpMultiplier = b.comment("XP multiplier for level formula: XP_needed = base_xp * (multiplier ^ level).")
                    .defineInRange("xp_multiplier", 1.08D, 1.0D, 10.0D);
            b.pop();

            b.push("xp_values");
            xpLog = b.defineInRange("log", 2, 0, 1000);
            xpOreBase = b.defineInRange("ore_base", 6, 0, 1000);
            xpCropMature = b.defineInRange("crop_mature", 4, 0, 1000);
            xpCraft = b.defineInRange("craft", 2, 0, 1000);
            xpFish = b.defineInRange("fish", 3, 0, 1000);
            xpTreasure = b.defineInRange("treasure", 8, 0, 1000);
            xpJunk = b.defineInRange("junk", 1, 0, 1000);
            b.pop();

            b.push("bonuses");
            // Leveling.getTier divides (level - 1) by this, so with 10, levels 1 to 10 are tier 0
            // and 11 to 20 are tier 1; the minimum of 1 rules out division by zero.
            tierInterval = b.defineInRange("tier_interval", 10, 1, 100);
            bonusMineSpeedPerTier = b.defineInRange("mine_speed_per_tier", 0.10D, 0.0D, 5.0D);
            bonusChopSpeedPerTier = b.defineInRange("chop_speed_per_tier", 0.10D, 0.0D, 5.0D);
            bonusHunterDamagePerTier = b.defineInRange("hunter_damage_per_tier", 0.05D, 0.0D, 5.0D);
            // The two chance settings are capped at 1.0, unlike the speed and damage settings,
            // which allow up to 5.0.
            bonusFarmerDoubleDropPerTier = b.defineInRange("farmer_double_drop_chance_per_tier", 0.05D, 0.0D, 1.0D);
            bonusFisherDoubleCatchPerTier = b.defineInRange("fisher_double_catch_chance_per_tier", 0.05D, 0.0D, 1.0D);
            bonusBlacksmithArmorPerTier = b.defineInRange("blacksmith_armor_per_tier", 1.0D, 0.0D, 50.0D);
            b.pop();
        }
    }
}
