/*
 * Checks each profession's XP rules by posting the game events the host would fire, then reading
 * ProfessionData.getXp. It also checks the leveling curve and that changed config values change
 * these rules. xpFor sets the profession first, which starts the player from zero XP, so each
 * number is the XP for exactly one act. The blocks are built with a hardness and the tags the
 * rules look at: a pickaxe tag, an ore tag, a logs tag or the crops tag. The breaking helpers put
 * the block at y 64 unless a height is given.
 */
package com.torletro.professions.xp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.profession.Profession;
import host.GameHost;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.Test;

/** Each profession's work, as the host posts the game's events, and the level rules behind it. */
class XpEventsTest {
    /**
     * A crops tag made by id, because the rules recognise crops by this tag.
     */
    static final TagKey<Block> CROPS = BlockTags.create(new ResourceLocation("minecraft", "crops"));
    /**
     * The age property runs 0 to 7; only age 7 counts as mature in the tests below.
     */
    static final IntegerProperty AGE = new IntegerProperty("age", 0, 7);
    static final Block STONE = new Block("minecraft:stone", 1.5f, null, BlockTags.f_144282_);
    static final Block IRON_ORE = new Block("minecraft:iron_ore", 3.0f, null, BlockTags.f_144282_, BlockTags.f_144258_);
    /**
     * Carries no ore tag, so it can only count as ore through its id.
     */
    static final Block RUBY_ORE = new Block("gems:ruby_ore", 3.0f, null, BlockTags.f_144282_);
    static final Block DIRT = new Block("minecraft:dirt", 0.5f, null);
    static final Block OAK_LOG = new Block("minecraft:oak_log", 2.0f, null, BlockTags.f_13106_);
    static final Block WHEAT = new Block("minecraft:wheat", 0f, null, CROPS);
    /**
     * In the crops tag but given no age property, to cover a crop whose ripeness cannot be read.
     */
    static final Block AGELESS_CROP = new Block("farm:ageless_crop", 0f, null, CROPS);

    private final GameHost host = new GameHost();
    private final ServerPlayer player = host.player;

    /** The XP that one act earns a fresh player of that profession. */
    private int xpFor(Profession profession, Event act) {
        // Setting the profession resets XP, so every call measures one act from zero even when the
        // profession is unchanged.
        ProfessionData.setProfession(player, profession);
        host.post(act);
        return ProfessionData.getXp(player);
    }

    private BlockEvent.BreakEvent breaking(BlockState state, int y) {
        return new BlockEvent.BreakEvent(new BlockPos(0, y, 0), state, player);
    }

    private BlockEvent.BreakEvent breaking(Block block) {
        return breaking(new BlockState(block), 64);
    }

    private BlockState wheat(int age) {
        return new BlockState(WHEAT, Map.of(AGE, age));
    }

    @Test
    void minerEarnsFromPickaxeBlocksAndOresPayMore() {
        assertEquals(6, xpFor(Profession.MINER, breaking(IRON_ORE)));
        // The award also sends a "+6 XP" feedback line to the client's action bar.
        assertEquals("+6 XP", host.client.f_91074_.actionBar.get(0).getString());
        assertEquals(1, xpFor(Profession.MINER, breaking(STONE)), "a quarter of the ore base, at half for hardness 1.5");
        assertEquals(6, xpFor(Profession.MINER, breaking(RUBY_ORE)), "an id with 'ore' counts as ore");
        assertEquals(0, xpFor(Profession.MINER, breaking(DIRT)), "no pickaxe mines dirt");
    }

    @Test
    void minerDepthAndHardnessFactors() {
        BlockState ore = new BlockState(IRON_ORE);
        // Same ore at four heights: 6 at y 32 and above, 8 at y 31, 9 at y -1 and 11 at y -40, so
        // a depth band begins below 32.
        assertEquals(11, xpFor(Profession.MINER, breaking(ore, -40)));
        assertEquals(9, xpFor(Profession.MINER, breaking(ore, -1)));
        assertEquals(8, xpFor(Profession.MINER, breaking(ore, 31)));
        assertEquals(6, xpFor(Profession.MINER, breaking(ore, 32)));
        Block obsidianOre = new Block("minecraft:obsidian_ore", 50f, null, BlockTags.f_144282_);
        // Hardness 50 would give a large factor, but the cap of 2 yields 6 × 2 = 12.
        assertEquals(12, xpFor(Profession.MINER, breaking(obsidianOre)), "hardness factor capped at 2");
    }

    @Test
    void lumberjackEarnsFromLogsOnly() {
        assertEquals(2, xpFor(Profession.LUMBERJACK, breaking(OAK_LOG)));
        // Stone carries no logs tag, so a Lumberjack earns nothing from it.
        assertEquals(0, xpFor(Profession.LUMBERJACK, breaking(STONE)));
    }

    @Test
    void farmerHarvestsPlantsBreedsMilksAndShears() {
        assertEquals(4, xpFor(Profession.FARMER, breaking(wheat(7), 64)));
        // Planting a crop at age 0 earns 1 XP.
        assertEquals(1, xpFor(Profession.FARMER, new BlockEvent.EntityPlaceEvent(new BlockPos(0, 64, 0), wheat(0), player)));
        AgeableMob calf = new AgeableMob(new EntityType(MobCategory.CREATURE), host.level);
        assertEquals(5, xpFor(Profession.FARMER, new BabyEntitySpawnEvent(player, calf)));
        player.mainHand = new ItemStack(Items.f_42446_);
        // Interacting with a cow earns 2 XP when the main hand holds this item, and shearing a
        // sheep with the next one earns 3.
        assertEquals(2, xpFor(Profession.FARMER, new PlayerInteractEvent.EntityInteract(player, new Cow(new EntityType(MobCategory.CREATURE), host.level))));
        player.mainHand = new ItemStack(Items.f_42574_);
        assertEquals(3, xpFor(Profession.FARMER, new PlayerInteractEvent.EntityInteract(player, new Sheep(new EntityType(MobCategory.CREATURE), host.level))));
    }

    @Test
    void farmerCropRules() {
        // Age 6 is one short of the maximum of 7, so the crop is treated as unripe.
        assertEquals(0, xpFor(Profession.FARMER, breaking(wheat(6), 64)), "an immature crop gives nothing");
        // A crop with no age earns 2, half the 4 of a ripe wheat.
        assertEquals(2, xpFor(Profession.FARMER, breaking(AGELESS_CROP)), "a crop without an age");
        assertEquals(0, xpFor(Profession.FARMER, breaking(DIRT)));
        assertEquals(0, xpFor(Profession.FARMER, new BlockEvent.EntityPlaceEvent(new BlockPos(0, 64, 0), new BlockState(DIRT), player)));
        Sheep sheared = new Sheep(new EntityType(MobCategory.CREATURE), host.level);
        sheared.sheared = true;
        player.mainHand = new ItemStack(Items.f_42574_);
        // A sheep that is already sheared, or one that has been removed, earns nothing even with
        // the right tool in hand.
        assertEquals(0, xpFor(Profession.FARMER, new PlayerInteractEvent.EntityInteract(player, sheared)));
        Sheep dead = new Sheep(new EntityType(MobCategory.CREATURE), host.level);
        dead.removed = true;
        assertEquals(0, xpFor(Profession.FARMER, new PlayerInteractEvent.EntityInteract(player, dead)));
    }

    @Test
    void hunterEarnsByMaxHealthButNotFromMiscEntities() {
        LivingEntity zombie = new LivingEntity(new EntityType(MobCategory.MONSTER), host.level);
        // A zombie with its default health earns 4, and one with 100 max health earns 20, so the
        // reward scales with max health.
        assertEquals(4, xpFor(Profession.HUNTER, new LivingDeathEvent(zombie, new DamageSource(player))));
        zombie.maxHealth = 100f;
        assertEquals(20, xpFor(Profession.HUNTER, new LivingDeathEvent(zombie, new DamageSource(player))));
        LivingEntity stand = new LivingEntity(new EntityType(MobCategory.MISC), host.level);
        // MISC entities earn nothing, whatever their health.
        assertEquals(0, xpFor(Profession.HUNTER, new LivingDeathEvent(stand, new DamageSource(player))));
    }

    @Test
    void blacksmithCraftsSmeltsAndUsesTheAnvil() {
        assertEquals(2, xpFor(Profession.BLACKSMITH, new PlayerEvent.ItemCraftedEvent(player)));
        assertEquals(1, xpFor(Profession.BLACKSMITH, new PlayerEvent.ItemSmeltedEvent(player)));
        // A single anvil take earns 1.
        assertEquals(1, xpFor(Profession.BLACKSMITH, anvil("Sharp")));
    }

    @Test
    void theSameAnvilResultWithinTwentyTicksEarnsOnce() {
        ProfessionData.setProfession(player, Profession.BLACKSMITH);
        // The tick counts measure repeats against the first take of each result. Sharp at tick 0
        // earns, and Sharp again at tick 19 does not. Keen earns at once because its result is
        // new, and Keen one tick later does not. Keen 20 ticks after its first take earns again,
        // which brings the total to 3.
        host.post(anvil("Sharp"));
        for (int i = 0; i < 19; i++) host.tick();
        host.post(anvil("Sharp"));
        assertEquals(1, ProfessionData.getXp(player));
        host.post(anvil("Keen"));
        assertEquals(2, ProfessionData.getXp(player), "another result earns at once");
        host.tick();
        host.post(anvil("Keen"));
        assertEquals(2, ProfessionData.getXp(player));
        for (int i = 0; i < 19; i++) host.tick();
        host.post(anvil("Keen"));
        assertEquals(3, ProfessionData.getXp(player), "after 20 ticks it earns again");
    }

    /** Taking a renamed sword from an anvil that asks 3 levels, as the game fires it. */
    private AnvilRepairEvent anvil(String name) {
        // The anvil menu is assigned to the player's open container, so the handler can read the
        // level cost from it.
        player.f_36096_ = new AnvilMenu(3, 0);
        return new AnvilRepairEvent(player, new ItemStack(Items.f_42383_), ItemStack.f_41583_,
                new ItemStack(Items.f_42383_).m_41714_(Component.literal(name)));
    }

    @Test
    void fisherEarnsForFishTreasureBooksAndJunk() {
        // In the order of the test name: a fish earns 3, a treasure item 8, an enchanted book 8
        // and junk 1. An empty catch earns 0.
        assertEquals(3, xpFor(Profession.FISHER, fished(Items.f_42527_)));
        assertEquals(8, xpFor(Profession.FISHER, fished(Items.f_42656_)));
        assertEquals(8, xpFor(Profession.FISHER, fished(new EnchantedBookItem())));
        assertEquals(1, xpFor(Profession.FISHER, fished(Items.f_42446_)));
        assertEquals(0, xpFor(Profession.FISHER, new ItemFishedEvent(player, List.of())));
    }

    private ItemFishedEvent fished(Item item) {
        return new ItemFishedEvent(player, List.of(new ItemStack(item)));
    }

    @Test
    void levelUpSendsItsLineAndSoundOnlyWhenTheLevelChangesAndFeedbackOnEveryAward() {
        ProfessionData.setProfession(player, Profession.LUMBERJACK);
        // 60 XP passes the 54 that level 1 needs, so the player reaches level 2. The next +2
        // brings the total to 62, still short of 112, so there is one level-up line and sound,
        // while both awards send action-bar feedback.
        ProfessionData.addXpAndRecalc(player, 60, "test");
        ProfessionData.addXpAndRecalc(player, 2, "test");

        assertEquals(2, ProfessionData.getLevel(player));
        assertEquals(List.of("Profession level up! You are now level 2."), player.chat.stream().map(c -> c.getString()).toList());
        assertEquals(List.of(SoundEvents.f_12275_), player.sounds);
        assertEquals(List.of("+60 XP", "+2 XP"), host.client.f_91074_.actionBar.stream().map(c -> c.getString()).toList());
        // The client plays a sound for each award, which gives two for the two awards.
        assertEquals(2, host.client.f_91074_.m_9236_().sounds.size());
    }

    @Test
    void levelingCurve() {
        assertEquals(54, Leveling.xpNeededForLevel(1));
        // A level below 1 is priced as level 1, so asking about level 0 does not yield a smaller
        // cost.
        assertEquals(54, Leveling.xpNeededForLevel(0), "levels below 1 priced as level 1");
        assertEquals(108, Leveling.xpNeededForLevel(10));
        assertEquals(1, Leveling.getLevelForXp(53));
        assertEquals(2, Leveling.getLevelForXp(54));
        // Level 3 starts at 54 + 58 = 112 XP.
        assertEquals(3, Leveling.getLevelForXp(54 + 58));
        // 60 XP is 6 XP past the 54 that reach level 2, and level 2 needs 58 in total.
        assertEquals(6, Leveling.getXpIntoLevel(60));
        assertEquals(58, Leveling.getXpForNext(60));
        // The largest int XP stops at the default maximum level of 100 instead of overflowing the
        // sum.
        assertEquals(100, Leveling.getLevelForXp(Integer.MAX_VALUE), "capped at max_level");
        assertEquals(0, Leveling.getTier(10));
        // Levels 1 to 10 are tier 0 and level 11 begins tier 1.
        assertEquals(1, Leveling.getTier(11));
    }

    @Test
    void changedConfigValuesChangeTheRules() {
        ProfessionsConfig.COMMON.xpLog.set(5);
        ProfessionsConfig.COMMON.xpCropMature.set(9);
        // The new values take effect at once, with no reload step.
        assertEquals(5, xpFor(Profession.LUMBERJACK, breaking(OAK_LOG)));
        assertEquals(9, xpFor(Profession.FARMER, breaking(wheat(7), 64)));

        ProfessionsConfig.COMMON.baseXp.set(100);
        ProfessionsConfig.COMMON.xpMultiplier.set(1.0);
        ProfessionsConfig.COMMON.maxLevel.set(5);
        ProfessionsConfig.COMMON.tierInterval.set(2);
        // With a base of 100 and a multiplier of 1.0, every level costs 100, level 7 included.
        assertEquals(100, Leveling.xpNeededForLevel(7));
        assertEquals(5, Leveling.getLevelForXp(10_000));
        // With an interval of 2, level 3 is already tier 1.
        assertEquals(1, Leveling.getTier(3));
    }
}
