/*
 * Checks what a profession's tier adds: an armor bonus, faster breaking, more damage and
 * double-drop rolls. It also checks the coins paid for each act of work and the timed salary.
 * Tiers come from levels through Players.reach: levels 1 to 10 are tier 0, 11 tier 1, 21 tier 2,
 * 31 tier 3 and 41 tier 4. Coin payments only happen after LightmansCurrency.setInstalled(true),
 * because each new host starts with it off. Salary timing is driven by host.tick(), one game tick
 * per call.
 */
package com.torletro.professions.xp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torletro.professions.Players;
import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.profession.Profession;
import com.torletro.professions.salary.SalaryTable;
import host.GameHost;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import lightmanscurrency.LightmansCurrency;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

/** Tier bonuses, coin pay per action and the salary. */
class BonusPaySalaryTest {
    /**
     * Unlike XpEventsTest.WHEAT, this block has an Item where that one passes null. The
     * double-drop test counts the entities the bonus spawns.
     */
    static final Block WHEAT = new Block("minecraft:wheat", 0f, new Item(), XpEventsTest.CROPS);

    private final GameHost host = new GameHost();
    private final ServerPlayer player = host.player;

    private static Item coin(String name) {
        // Coins are looked up in the item registry by their lightmanscurrency id, so count() and
        // the drop check compare against the same registered items the mod pays in.
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("lightmanscurrency", name));
    }

    private int count(Item item) {
        // Sums the counts of every stack of that item, so coins split across several slots still
        // add up.
        return player.m_150109_().items.stream().filter(s -> s.m_150930_(item)).mapToInt(s -> s.count).sum();
    }

    private void breakIronOre() {
        host.post(new BlockEvent.BreakEvent(new BlockPos(0, 64, 0), new BlockState(XpEventsTest.IRON_ORE), player));
    }

    @Test
    void tierOneBlacksmithGetsArmorOnceAndLosesItOnChangingProfession() {
        Players.reach(player, Profession.BLACKSMITH, 11);
        host.tick();
        host.tick();
        // The value is 1.0 after two ticks, so the bonus is applied once and does not add up tick
        // after tick.
        assertEquals(1.0, player.m_21051_(Attributes.f_22284_).getValue());

        ProfessionData.setProfession(player, Profession.MINER);
        host.tick();
        // Switching to Miner and ticking once removes the Blacksmith's armor again.
        assertEquals(0.0, player.m_21051_(Attributes.f_22284_).getValue());
    }

    @Test
    void speedAndDamageBonusesGrowWithTierAndNothingChangesAtTierZero() {
        BlockState ore = new BlockState(XpEventsTest.IRON_ORE);
        BlockState log = new BlockState(XpEventsTest.OAK_LOG);
        ProfessionData.setProfession(player, Profession.MINER);
        // At tier 0 the speed passes through unchanged: 4 stays 4.
        assertEquals(4f, host.post(new PlayerEvent.BreakSpeed(player, ore, 4f)).getNewSpeed());

        Players.reach(player, Profession.MINER, 21);
        // Tier 2 Miner on ore: 4 × 1.2 = 4.8, a 10% gain per tier.
        assertEquals(4.8f, host.post(new PlayerEvent.BreakSpeed(player, ore, 4f)).getNewSpeed(), 1e-5);
        ProfessionsNet.syncPlayer(player);
        // The same bonus applies to the client's player once the sync has given the client the
        // Miner tier.
        assertEquals(4.8f, host.post(new PlayerEvent.BreakSpeed(host.client.f_91074_, ore, 4f)).getNewSpeed(), 1e-5, "the client too");
        // A log is not Miner work, so the Miner bonus leaves its speed at 4.
        assertEquals(4f, host.post(new PlayerEvent.BreakSpeed(player, log, 4f)).getNewSpeed());

        Players.reach(player, Profession.LUMBERJACK, 11);
        // Tier 1 Lumberjack on a log: 4 × 1.1 = 4.4.
        assertEquals(4.4f, host.post(new PlayerEvent.BreakSpeed(player, log, 4f)).getNewSpeed(), 1e-5);

        LivingEntity zombie = new LivingEntity(new EntityType(MobCategory.MONSTER), host.level);
        Players.reach(player, Profession.HUNTER, 10);
        // Level 10 is still tier 0, so 10 damage stays 10.
        assertEquals(10f, host.post(new LivingHurtEvent(zombie, new DamageSource(player), 10f)).getAmount());
        Players.reach(player, Profession.HUNTER, 31);
        // Level 31 is tier 3: 10 × 1.15 = 11.5, so 5% per tier.
        assertEquals(11.5f, host.post(new LivingHurtEvent(zombie, new DamageSource(player), 10f)).getAmount(), 1e-5);
    }

    /** Seeds the player's roll and sets the per-tier chance just above or below it, at tier 1. */
    private void seededRoll(boolean underChance, ForgeConfigSpec.DoubleValue chancePerTier) {
        // The player's random source and java.util.Random are both seeded with 42, and the chance
        // is set 0.001 to either side of that first double.
        player.random = new RandomSource(42);
        double roll = new Random(42).nextDouble();
        chancePerTier.set(underChance ? roll + 0.001 : roll - 0.001);
    }

    @Test
    void farmerDoubleDropsOnARollUnderTheChanceOnly() {
        // Both outcomes run in one test, so the entity list and the level are reset at the start
        // of each pass.
        for (boolean under : new boolean[] { true, false }) {
            host.level.entities.clear();
            Players.reach(player, Profession.FARMER, 11);
            seededRoll(under, ProfessionsConfig.COMMON.bonusFarmerDoubleDropPerTier);
            host.post(new BlockEvent.BreakEvent(new BlockPos(0, 64, 0), new BlockState(WHEAT, Map.of(XpEventsTest.AGE, 7)), player));
            // A mature wheat break spawns one extra drop only when the roll is under the chance;
            // the normal drop adds no entity here.
            assertEquals(under ? 1 : 0, host.level.entities.size());
        }
    }

    @Test
    void fisherDoubleCatchOnARollUnderTheChanceOnly() {
        for (boolean under : new boolean[] { true, false }) {
            host.level.entities.clear();
            Players.reach(player, Profession.FISHER, 11);
            seededRoll(under, ProfessionsConfig.COMMON.bonusFisherDoubleCatchPerTier);
            host.post(new ItemFishedEvent(player, List.of(new ItemStack(Items.f_42526_), new ItemStack(Items.f_42656_))));
            // Under the chance, each caught stack is spawned once more, which gives two entities
            // for the two stacks.
            assertEquals(under ? 2 : 0, host.level.entities.size());
        }
    }

    @Test
    void perActionPayGivesTheTiersCoinInTheScaledAmount() {
        LightmansCurrency.setInstalled(true);
        ProfessionData.setProfession(player, Profession.MINER);
        breakIronOre();
        // Iron ore at tier 0 pays its base of 2 in copper.
        assertEquals(2, count(coin("coin_copper")));

        Players.reach(player, Profession.MINER, 21);
        breakIronOre();
        // 3.4 comes back as 3 here and 4.8 as 5 below, so the amount is rounded to the nearest
        // coin; the coin kind rises with the tier.
        assertEquals(3, count(coin("coin_iron")), "base 2 at tier 2: 2 * 1.7");

        Players.reach(player, Profession.MINER, 41);
        breakIronOre();
        assertEquals(5, count(coin("coin_gold")), "base 2 at tier 4: 2 * 2.4");
    }

    @Test
    void coinsThatDoNotFitAreDroppedAtThePlayer() {
        LightmansCurrency.setInstalled(true);
        // Every slot holds a stack of 16 of another item, so no coin can go into the inventory.
        Collections.fill(player.m_150109_().items, new ItemStack(Items.f_42446_, 16));
        ProfessionData.setProfession(player, Profession.MINER);
        breakIronOre();

        ItemEntity dropped = (ItemEntity) host.level.entities.get(0);
        assertTrue(dropped.stack.m_150930_(coin("coin_copper")));
        assertEquals(2, dropped.stack.count);
        // A pickup delay of 0 lets the player collect the dropped coins at once.
        assertEquals(0, dropped.pickupDelay);
    }

    @Test
    void withoutLightmansCurrencyNoCoinIsPaidAndTheSalaryTellsTheCoinIsMissing() {
        // 30 s is 600 ticks; the first of the 601 ticks starts the timer and the 601st reaches the
        // interval, so exactly one salary attempt fails.
        ProfessionsConfig.COMMON.salaryIntervalSeconds.set(30);
        ProfessionData.setProfession(player, Profession.MINER);
        breakIronOre();
        for (int i = 0; i < 601; i++) host.tick();

        assertTrue(player.m_150109_().items.stream().allMatch(ItemStack::m_41619_));
        // The ore break pays nothing without the currency mod: no stack in the inventory and no
        // dropped entity.
        assertTrue(host.level.entities.isEmpty());
        assertEquals(List.of("Your salary could not be paid: the coin item is missing."), player.chat.stream().map(c -> c.getString()).toList());
    }

    @Test
    void salaryIsPaidAfterTheIntervalInTheCoinForTheLevel() {
        LightmansCurrency.setInstalled(true);
        ProfessionsConfig.COMMON.salaryIntervalSeconds.set(10); // raised to the 30 s floor: 600 ticks
        Players.reach(player, Profession.FARMER, 15);
        // Clears the level-up lines left by reach, so only the salary message remains to compare.
        player.chat.clear();

        host.tick(); // the timer starts
        for (int i = 0; i < 599; i++) host.tick();
        assertEquals(0, count(coin("coin_silver")), "not before the interval");

        host.tick();
        // Level 15 is in the 10 to 24 band, which pays SILVER; the table gives 2 coins for it.
        assertEquals(2, count(coin("coin_silver")));
        assertEquals(List.of("Salary as Farmer (level 15): 2 silver coins"), player.chat.stream().map(c -> c.getString()).toList());
    }

    @Test
    void salaryTableBands() {
        // The level samples sit on the edges of the bands, so the expected list shows where each
        // band starts and that levels past 85 keep GOLD 5.
        assertEquals(List.of("COPPER 2", "COPPER 10", "SILVER 1", "SILVER 3", "GOLD 1", "GOLD 2", "GOLD 5", "GOLD 5"),
                List.of(0, 9, 10, 24, 25, 40, 85, 500).stream()
                        .map(SalaryTable::getReward).map(r -> r.coin + " " + r.amount).toList());
    }
}
