// Stand-in for Minecraft's BlockPos (the real one is not served here).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123342_() {
        return y;
    }
}
