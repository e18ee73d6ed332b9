/*
 * Records the UUID of the player who placed a block entity as a Fabric attachment that is saved
 * with the block entity and synced to every client; setPlacedBy writes it and getPlacedBy reads it
 * through the shared PLACED_BY_UUID type.
 */
package com.torletro.professions;

import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2586;
import net.minecraft.class_4844;

import org.jetbrains.annotations.Nullable;

public class FabricBlockEntityAttachments {

    public static final AttachmentType<UUID> PLACED_BY_UUID = AttachmentRegistry.create(ProfessionsCommon.PLACED_BY_UUID, builder -> builder
                    .persistent(class_4844.field_25122)
                    .syncWith(class_4844.field_48453, AttachmentSyncPredicate.all())
    );

    /**
     * Calling this empty method loads the class, which runs the static attachment registration
     * above.
     */
    public static void init() {
    }


    public static void setPlacedBy(class_2586 blockEntity, UUID playerUuid) {
        blockEntity.setAttached(PLACED_BY_UUID, playerUuid);
    }

    @Nullable
    public static UUID getPlacedBy(class_2586 blockEntity) {
        // Returns null when no placer was ever attached.
        return blockEntity.getAttached(PLACED_BY_UUID);
    }

}
