// Stand-in for Forge's Event (the real one is not served here).
package net.minecraftforge.eventbus.api;

public class Event {
    /** Nothing in the stand-in world cancels an event. */
    public boolean isCanceled() {
        return false;
    }
}
