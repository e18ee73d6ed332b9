// Stand-in for Minecraft's client (the real one is not served here): its player, font, open screen and connection.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen screen;
    /** The server side of this client's connection; null when not in a world. */
    public ServerPlayer connection;
    public int width = 427;
    public int height = 240;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: null closes the screen; a new one is initialised at the window size. */
    public void m_91152_(Screen next) {
        screen = next;
        if (next != null) next.init(this, width, height);
    }

    /** Runs the task on the client thread, which is the one the host runs on. */
    public void execute(Runnable task) {
        // Runs at once on any thread; Minecraft queues calls from other threads.
        task.run();
    }
}
