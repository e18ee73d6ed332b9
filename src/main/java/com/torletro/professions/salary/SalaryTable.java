/*
 * Maps a profession level to a salary of one coin type and a coin count; SalaryEvents asks it once
 * per pay interval.
 */
package com.torletro.professions.salary;

public class SalaryTable {

    public enum Coin { COPPER, SILVER, GOLD }

    public static class Reward {
        public final Coin coin;
        public final int amount;
        public Reward(Coin coin, int amount) {
            this.coin = coin;
            this.amount = amount;
        }
    }

    /**
     * Salary table:
     * - Levels 1-9: COPPER
     * - Levels 10-24: SILVER
     * - Levels 25+: GOLD
     */
    public static Reward getReward(int level) {
        // Levels below 1 count as level 1, so level 0 or a negative level pays 2 copper.
        level = Math.max(1, level);

        if (level < 10) {
            // copper payout scaling
            int copper = 1 + level; // 2..10
            return new Reward(Coin.COPPER, copper);
        }

        if (level < 25) {
            // Integer division gives five-level steps: levels 10 to 14 pay 1 silver, 15 to 19 pay
            // 2 and 20 to 24 pay 3.
            int silver = 1 + (level - 10) / 5; // 1..3
            return new Reward(Coin.SILVER, silver);
        }

        // Level 25 pays 1 gold, 40 pays 2, 55 pays 3 and 70 pays 4; from level 85 the cap holds
        // the payout at 5.
        int gold = 1 + (level - 25) / 15; // 1..+
        gold = Math.min(gold, 5); // cap gold payout at 5
        return new Reward(Coin.GOLD, gold);
    }
}
