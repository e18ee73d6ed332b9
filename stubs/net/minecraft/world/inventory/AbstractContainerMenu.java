// Stand-in for Minecraft's AbstractContainerMenu (the real one is not served here): the menu a player has open.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
}
