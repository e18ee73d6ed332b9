/*
 * Turns gameplay events into profession XP on the server: block breaks for Miner, Lumberjack and
 * Farmer; crop planting, breeding, milking and shearing for Farmer; kills for Hunter; and
 * crafting, smelting and anvil use for Blacksmith. Each rewarding handler checks the profession,
 * adds XP, pays through payPerActionIfEnabled and then syncs the player, so pay uses the tier
 * after the gain and the client sees both. Two handlers give tier-scaled passive bonuses instead:
 * break speed for Miner and Lumberjack, and damage for Hunter. Anvil rewards keep a small record
 * in the player's persistent data to skip repeats.
 */
package com.torletro.professions.xp;

import com.torletro.professions.client.ClientProfessionState;
import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.data.Leveling;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.economy.LightmansCurrencyPay;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.profession.Profession;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class XpEvents {

    /**
     * Crop tags come from both namespaces, and isAnyCrop accepts a block in either one.
     */
    private static final TagKey<Block> FORGE_CROPS = BlockTags.create(new ResourceLocation("forge", "crops"));
    private static final TagKey<Block> MC_CROPS = BlockTags.create(new ResourceLocation("minecraft", "crops"));

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        if (event.isCanceled()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        Profession prof = ProfessionData.getProfession(player);
        if (prof == Profession.NONE) return;

        BlockState state = event.getState();
        Level level = player.m_9236_();
        BlockPos pos = event.getPos();

        int xp = 0;
        int basePay = 0; // only used for per-action pay

        if (prof == Profession.MINER) {
            // Miners earn nothing for blocks outside this tag; the break-speed bonus uses the same
            // tag.
            if (!state.m_204336_(BlockTags.f_144282_)) return;

            // A block counts as ore through the Forge ores tag, any of these block tags, or a
            // registry path that contains "ore" anywhere.
            boolean isOre = state.m_204336_(Tags.Blocks.ORES)
                || state.m_204336_(BlockTags.f_144262_)
                || state.m_204336_(BlockTags.f_144264_)
                || state.m_204336_(BlockTags.f_144258_)
                || state.m_204336_(BlockTags.f_13043_)
                || state.m_204336_(BlockTags.f_144259_)
                || state.m_204336_(BlockTags.f_144263_)
                || state.m_204336_(BlockTags.f_144260_)
                || state.m_204336_(BlockTags.f_144261_)
                || idContains(state, "ore");

            int oreBase = ProfessionsConfig.COMMON.xpOreBase.get();
            // Non-ore blocks earn a quarter of the ore base, rounded and never below 1: a base of
            // 10 gives 3, and a base of 2 gives 1.
            int stoneBase = Math.max(1, Math.round(oreBase * 0.25f));
            int base = isOre ? oreBase : stoneBase;

            int y = pos.m_123342_();
            // Deeper breaks pay more: y below -32 gives 1.8, -32 to -1 gives 1.5, 0 to 31 gives
            // 1.25, and 32 and up gives 1.0.
            double depthFactor = (y < -32) ? 1.80 : (y < 0) ? 1.50 : (y < 32) ? 1.25 : 1.00;

            float hardness = state.m_60800_(level, pos);
            // Hardness 3 is neutral; the value is divided by 3 and clamped to 0.5..2.0, so
            // hardness 9 gives 2.0 and any negative value gives 0.5.
            double hardFactor = Math.min(2.0, Math.max(0.5, hardness / 3.0));

            // For example, ore base 10 at y -40 with hardness 3 gives 10 x 1.8 x 1.0 = 18, while
            // stone base 3 at y 10 with hardness 1.5 gives 3 x 1.25 x 0.5 = 1.875, rounded to 2.
            xp = (int) Math.max(1L, Math.round(base * depthFactor * hardFactor));
            basePay = isOre ? 2 : 1;

        } else if (prof == Profession.LUMBERJACK) {
            // Other blocks leave xp at 0, which the check after the branches turns into an early
            // return.
            if (state.m_204336_(BlockTags.f_13106_)) {
                xp = ProfessionsConfig.COMMON.xpLog.get();
                basePay = 1;
            }

        } else if (prof == Profession.FARMER) {
            // Harvest-only: break mature crop
            if (!isAnyCrop(state)) return;

            // A crop is mature when its age is at or above the property's maximum and that maximum
            // is above 0; an immature crop returns with no reward.
            Optional<Integer> age = AgeHelper.getAge(state);
            if (age.isPresent()) {
                int max = AgeHelper.getMaxAge(state);
                if (max > 0 && age.get() >= max) {
                    xp = ProfessionsConfig.COMMON.xpCropMature.get();
                    basePay = 2;
                } else {
                    return;
                }
            } else {
                // If no age property: treat as harvest-flavored breaking only.
                xp = 2;
                basePay = 1;
            }
        }

        // Any profession without a branch above, and a Lumberjack on a non-log block, arrives here
        // with xp 0.
        if (xp <= 0) return;

        // XP comes first so the pay reads the new tier, and the sync comes last so the client gets
        // both.
        ProfessionData.addXpAndRecalc(player, xp, "break");
        payPerActionIfEnabled(player, basePay);
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.FARMER) return;

        BlockState placed = event.getPlacedBlock();
        if (!isAnyCrop(placed)) return;

        int xp = 1;
        ProfessionData.addXpAndRecalc(player, xp, "plant");
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onBreed(BabyEntitySpawnEvent event) {
        if (!(event.getCausedByPlayer() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.FARMER) return;
        if (!(event.getChild() instanceof AgeableMob)) return;

        int xp = 5;
        ProfessionData.addXpAndRecalc(player, xp, "breed");
        payPerActionIfEnabled(player, 2);
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.FARMER) return;

        if (!(event.getTarget() instanceof LivingEntity target)) return;

        ItemStack held = event.getItemStack();

        if (target instanceof Cow && held.m_150930_(Items.f_42446_)) {
            int xp = 2;
            ProfessionData.addXpAndRecalc(player, xp, "milk");
            payPerActionIfEnabled(player, 1);
            ProfessionsNet.syncPlayer(player);
            return;
        }

        if (target instanceof Sheep sheep && held.m_150930_(Items.f_42574_)) {
            // Shearing rewards only when both sheep checks pass, giving 3 XP and a base pay of 1.
            if (!sheep.m_29875_() && sheep.m_6084_()) {
                int xp = 3;
                ProfessionData.addXpAndRecalc(player, xp, "shear");
                payPerActionIfEnabled(player, 1);
                ProfessionsNet.syncPlayer(player);
            }
        }
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // This runs only when f_46443_ is false, the same flag that onBreakSpeed treats as the
        // client side.
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.HUNTER) return;

        LivingEntity dead = event.getEntity();
        // Mobs in the MISC category give nothing.
        if (dead.m_6095_().m_20674_() == MobCategory.MISC) return;

        double maxHp = dead.m_21233_();
        // XP is a fifth of max health and pay is a tenth, each rounded and at least 1: 20 health
        // gives 4 XP and a base pay of 2, and 4 health gives 1 and 1.
        int xp = (int) Math.max(1L, Math.round(maxHp / 5.0));

        ProfessionData.addXpAndRecalc(player, xp, "kill");

        int basePay = (int) Math.max(1L, Math.round(maxHp / 10.0));
        payPerActionIfEnabled(player, basePay);

        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.BLACKSMITH) return;

        int xp = ProfessionsConfig.COMMON.xpCraft.get();
        ProfessionData.addXpAndRecalc(player, xp, "craft");

        payPerActionIfEnabled(player, 1);
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onSmelt(PlayerEvent.ItemSmeltedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.BLACKSMITH) return;

        // Smelting is worth half the craft XP and at least 1: 5 gives 2, and 1 gives 1.
        int xp = Math.max(1, ProfessionsConfig.COMMON.xpCraft.get() / 2);
        ProfessionData.addXpAndRecalc(player, xp, "smelt");

        payPerActionIfEnabled(player, 1);
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onAnvil(AnvilRepairEvent event) {
        // Fired when the result is taken.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.BLACKSMITH) return;

        if (event.getOutput().m_41619_()) return;
        // The cost is read from the anvil the result is taken from.
        if (!(player.f_36096_ instanceof AnvilMenu anvil)) return;

        int cost = anvil.m_39028_();
        if (cost <= 0) return;

        String leftId = String.valueOf(ForgeRegistries.ITEMS.getKey(event.getLeft().m_41720_()));
        String rightId = String.valueOf(ForgeRegistries.ITEMS.getKey(event.getRight().m_41720_()));
        String outId = String.valueOf(ForgeRegistries.ITEMS.getKey(event.getOutput().m_41720_()));
        int matCost = anvil.f_39000_;
        String name = event.getOutput().m_41786_().getString();

        // This fingerprint of the operation joins both inputs, the output, both cost values and
        // the output's display name with "|".
        String key = leftId + "|" + rightId + "|" + outId + "|" + cost + "|" + matCost + "|" + name;

        CompoundTag data = player.getPersistentData();
        CompoundTag root = data.m_128469_("professions");
        String lastKey = root.m_128461_("last_anvil_key");
        long lastTime = root.m_128454_("last_anvil_time");

        long now = player.m_9236_().m_46467_();
        // An identical fingerprint within 20 units of the level's m_46467_ counter is ignored, so
        // the same operation is rewarded at most once in that window; any other operation is
        // recorded and rewarded.
        if (key.equals(lastKey) && (now - lastTime) < 20) return;

        root.m_128359_("last_anvil_key", key);
        root.m_128356_("last_anvil_time", now);
        // Root is written back under "professions" so the record stays with the player's
        // persistent data.
        data.m_128365_("professions", root);

        // Anvil use is worth a third of the craft XP and at least 1: 9 gives 3, and 5 gives 1.
        int xp = Math.max(1, ProfessionsConfig.COMMON.xpCraft.get() / 3);
        ProfessionData.addXpAndRecalc(player, xp, "anvil");

        payPerActionIfEnabled(player, 1);
        ProfessionsNet.syncPlayer(player);
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // The client breaks at its own speed too, so there the synced state gives the bonus.
        boolean client = player.m_9236_().f_46443_;
        Profession prof = client ? ClientProfessionState.profession : ProfessionData.getProfession(player);
        int lvl = client ? ClientProfessionState.level : ProfessionData.getLevel(player);
        int tier = Leveling.getTier(lvl);
        if (tier <= 0) return;

        BlockState state = event.getState();
        // The calculation starts from the event's current new speed, so bonuses set by earlier
        // handlers are multiplied rather than replaced.
        float speed = event.getNewSpeed();

        if (prof == Profession.MINER && state.m_204336_(BlockTags.f_144282_)) {
            double bonus = ProfessionsConfig.COMMON.bonusMineSpeedPerTier.get() * tier;
            // The multiplier is 1 plus the per-tier config value times the tier: 0.1 at tier 3
            // makes breaking 1.3 times as fast.
            event.setNewSpeed((float) (speed * (1.0 + bonus)));
        }

        // A player has only one profession, so at most one of the two multipliers applies.
        if (prof == Profession.LUMBERJACK && state.m_204336_(BlockTags.f_13106_)) {
            double bonus = ProfessionsConfig.COMMON.bonusChopSpeedPerTier.get() * tier;
            event.setNewSpeed((float) (speed * (1.0 + bonus)));
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        if (ProfessionData.getProfession(player) != Profession.HUNTER) return;

        int lvl = ProfessionData.getLevel(player);
        int tier = Leveling.getTier(lvl);
        if (tier <= 0) return;

        double bonus = ProfessionsConfig.COMMON.bonusHunterDamagePerTier.get() * tier;
        // Damage a Hunter causes is scaled by the same rule: 0.05 at tier 4 gives 1.2 times the
        // damage.
        event.setAmount((float) (event.getAmount() * (1.0 + bonus)));
    }

    /**
     * Converts a base amount into coins for the player's current tier. It does nothing for a base
     * of 0 or below, or when the currency mod is absent, so callers can pass 0 freely.
     */
    private static void payPerActionIfEnabled(ServerPlayer player, int basePay) {
        if (basePay <= 0) return;
        if (!LightmansCurrencyPay.isInstalled()) return;

        int lvlNow = ProfessionData.getLevel(player);
        int tierNow = Leveling.getTier(lvlNow);

        String coin = LightmansCurrencyPay.coinForTier(tierNow);
        int pay = LightmansCurrencyPay.scaledPay(basePay, tierNow);
        LightmansCurrencyPay.pay(player, coin, pay);
    }

    private static boolean isAnyCrop(BlockState state) {
        return state.m_204336_(FORGE_CROPS) || state.m_204336_(MC_CROPS);
    }

    /**
     * Matches on the lower-cased path of the block's registry id and ignores the namespace; a
     * block with no id never matches.
     */
    private static boolean idContains(BlockState state, String needle) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id != null && id.m_135815_().toLowerCase().contains(needle);
    }
}
