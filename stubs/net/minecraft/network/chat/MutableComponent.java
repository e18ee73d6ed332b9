// Stand-in for Minecraft's MutableComponent (the real one is not served here).
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import net.minecraft.ChatFormatting;

/**
 * Translates only through the mod's en_us.json, read once from the classpath, and every key shows
 * as itself when that file is absent. The game reads the chosen language from all loaded
 * resources.
 */
public class MutableComponent implements Component {
    private static final Map<String, String> LANG = loadLang();

    private final String text;
    private final boolean literal;
    private final Object[] args;

    MutableComponent(String text, boolean literal, Object... args) {
        this.text = text;
        this.literal = literal;
        this.args = args;
    }

    /** withStyle: the stand-in shows no colours. */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(text, literal, args);
    }

    @Override
    public String getString() {
        if (literal) return text;
        String template = LANG.get(text);
        if (template == null) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        return String.format(Locale.ROOT, template, shown);
    }

    private static Map<String, String> loadLang() {
        var in = MutableComponent.class.getResourceAsStream("/assets/professions/lang/en_us.json");
        if (in == null) return Map.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
