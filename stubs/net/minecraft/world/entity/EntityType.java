// Stand-in for Minecraft's EntityType (the real one is not served here).
package net.minecraft.world.entity;

public class EntityType {
    public static final EntityType PLAYER = new EntityType(MobCategory.MISC);
    public static final EntityType ITEM = new EntityType(MobCategory.MISC);

    private final MobCategory category;

    public EntityType(MobCategory category) {
        this.category = category;
    }

    public MobCategory m_20674_() {
        return category;
    }
}
