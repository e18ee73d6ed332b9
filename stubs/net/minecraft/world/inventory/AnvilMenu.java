// Stand-in for Minecraft's AnvilMenu (the real one is not served here): the cost of the result on offer.
package net.minecraft.world.inventory;

public class AnvilMenu extends AbstractContainerMenu {
    /** repairItemCountCost: how many of the right-hand items the result uses. */
    public int f_39000_;
    private final int cost;

    public AnvilMenu(int cost, int repairItemCountCost) {
        this.cost = cost;
        this.f_39000_ = repairItemCountCost;
    }

    /** getCost: the levels the result costs. */
    public int m_39028_() {
        return cost;
    }
}
