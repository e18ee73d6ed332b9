// Stand-in for Forge's BabyEntitySpawnEvent (the real one is not served here).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class BabyEntitySpawnEvent extends Event {
    private final Player causedByPlayer;
    private final AgeableMob child;

    /** causedByPlayer: the player who fed the parents, or null. */
    public BabyEntitySpawnEvent(Player causedByPlayer, AgeableMob child) {
        this.causedByPlayer = causedByPlayer;
        this.child = child;
    }

    public Player getCausedByPlayer() {
        return causedByPlayer;
    }

    public AgeableMob getChild() {
        return child;
    }
}
