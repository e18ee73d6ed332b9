// The example, the README's start command (stand-in host, not the game): loads the mod, opens a world with one player, logs them in, prints what the mod registered.
package host;

import com.torletro.professions.client.ClientProfessionState;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Example {
    public static void main(String[] args) {
        GameHost host = new GameHost();
        host.login(host.player);

        System.out.println("Loaded mod: " + GameHost.modId);
        ModLoadingContext.get().configs.forEach((type, spec) -> System.out.println("Config " + type + " sections: "
                + spec.values.stream().map(v -> v.path.substring(0, v.path.indexOf('.'))).distinct().toList()));
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            channel.messages.forEach((id, m) -> System.out.println("Channel " + channel.name + " message " + id + ": " + m.type.getSimpleName()));
        }
        for (KeyMapping key : GameHost.KEY_MAPPINGS) {
            System.out.println("Key mapping " + key.name + " on " + key.m_90863_().getString() + " (" + key.category + ")");
        }
        GameHost.OVERLAYS.keySet().forEach(id -> System.out.println("Overlay: " + id));
        System.out.println("Synced to " + host.player.m_36316_().getName() + ": profession " + ClientProfessionState.profession
                + ", level " + ClientProfessionState.level + ", XP " + ClientProfessionState.xpInto + "/" + ClientProfessionState.xpNext);
    }
}
