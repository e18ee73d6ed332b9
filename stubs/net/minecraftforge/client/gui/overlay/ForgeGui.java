// Stand-in for Forge's ForgeGui, the in-game HUD that overlays are drawn for (the real one is not served here).
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
