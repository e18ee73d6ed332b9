// Stand-in for the game and Forge's mod loader (neither is served here): loads the mod as Forge would, then plays one singleplayer world.
package host;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import lightmanscurrency.LightmansCurrency;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class GameHost {
    public static final EventBus MOD_BUS = new EventBus();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    public static String modId;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();
    public final Minecraft client = Minecraft.m_91087_();
    /** The server side of the client's player. */
    public final ServerPlayer player;

    /** A new singleplayer world: config at its defaults, Lightman's Currency not installed, one client joined. */
    public GameHost() {
        loadMod();
        // Each new host sets every config value back to its default, while the game keeps the
        // values it read from the config file.
        ModLoadingContext.get().configs.values().forEach(spec -> spec.values.forEach(GameHost::reset));
        LightmansCurrency.setInstalled(false);
        player = join("Steve");
        client.f_91074_ = new LocalPlayer(new Level(true), player.m_36316_());
        // The server player serves as the client's connection, so client packets reach the server
        // handler directly instead of going over a network connection as in the game.
        client.connection = player;
        client.screen = null;
    }

    /** Another player online on this server, with no client here. */
    public ServerPlayer join(String name) {
        ServerPlayer p = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        server.m_6846_().m_11314_().add(p);
        return p;
    }

    public void login(ServerPlayer p) {
        post(new PlayerEvent.PlayerLoggedInEvent(p));
    }

    /** One server tick: game time advances, then each online player ticks. */
    public void tick() {
        level.gameTime++;
        // Only player tick events are posted, START and then END for each player; Forge also posts
        // server and level tick events every tick.
        for (ServerPlayer p : List.copyOf(server.m_6846_().m_11314_())) {
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }

    /** A key press: the registered mappings bound to it are clicked, then the key event is posted. */
    public void pressKey(int key) {
        for (KeyMapping m : KEY_MAPPINGS) {
            if (m.key == key) m.click();
        }
        post(new InputEvent.Key());
    }

    /** One frame: the open screen, then each registered overlay. */
    public GuiGraphics frame() {
        GuiGraphics g = new GuiGraphics();
        // The screen is drawn with the mouse at 0,0 and a partial tick of 0, while the game passes
        // the real cursor position and frame fraction.
        if (client.screen != null) client.screen.m_88315_(g, 0, 0, 0f);
        for (IGuiOverlay overlay : OVERLAYS.values()) overlay.render(new ForgeGui(), g, 0f, client.width, client.height);
        return g;
    }

    /** A left click on the open screen. */
    public boolean click(double x, double y) {
        return client.screen != null && client.screen.m_6375_(x, y, 0);
    }

    /** Posts what the game fires on the FORGE bus. */
    public <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.defaultValue);
    }

    /** As Forge does once: reads mods.toml, constructs the @Mod class and registers its event subscribers. */
    private static synchronized void loadMod() {
        if (modId != null) return;
        try {
            URL toml = GameHost.class.getResource("/META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml: Forge loads no mod");
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) throw new IllegalStateException("mods.toml names no modId");

            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, GameHost.class.getClassLoader()));
                }
            }
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id.group(1)))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + id.group(1)));

            modClass.getConstructor().newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
            RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
            MOD_BUS.post(keys);
            KEY_MAPPINGS.addAll(keys.mappings);
            RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
            MOD_BUS.post(overlays);
            OVERLAYS.putAll(overlays.overlays);
            ModList.get().loaded.add(id.group(1));
            modId = id.group(1);
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }
}
