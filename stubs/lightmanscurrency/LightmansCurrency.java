// Stand-in for the Lightman's Currency mod (not served here): only its coin items, which the professions mod names.
package lightmanscurrency;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModList;

public class LightmansCurrency {
    public static final String MODID = "lightmanscurrency";
    private static final String[] COINS = { "coin_copper", "coin_iron", "coin_silver", "coin_gold" };

    /** Installed: its mod id is loaded and its coins are registered. Not installed: neither. */
    public static void setInstalled(boolean installed) {
        for (String coin : COINS) {
            if (installed) BuiltInRegistries.f_257033_.register(MODID + ":" + coin, new Item());
            else BuiltInRegistries.f_257033_.entries.remove(new ResourceLocation(MODID, coin));
        }
        if (installed) ModList.get().loaded.add(MODID);
        else ModList.get().loaded.remove(MODID);
    }
}
