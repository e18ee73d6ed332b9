// Stand-in for Forge's NetworkEvent (the real one is not served here).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a client-to-server message; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the task on the receiving side's main thread, which is the one the host runs on. */
        public void enqueueWork(Runnable task) {
            // Runs at once; Forge queues it instead.
            task.run();
        }

        /** Nothing on the loopback waits for a message to be marked handled. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
