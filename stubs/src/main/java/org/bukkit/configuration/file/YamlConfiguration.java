/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A YAML file configuration (SnakeYAML), with the header as "# " comment lines on top. A
 * Location is stored as a map tagged "==: org.bukkit.Location", as Bukkit does.
 */
public class YamlConfiguration extends FileConfiguration {
    private static final String LOCATION = "org.bukkit.Location";

    /** A configuration with the file's contents; a missing or broken file gives what was read. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException e) {
            // empty
        } catch (IOException | InvalidConfigurationException e) {
            Bukkit.getLogger().log(java.util.logging.Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setIndent(2);
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String dump = new Yaml(options).dump(toPlain(this));
        if (dump.equals("{}\n")) dump = "";
        return buildHeader() + dump;
    }

    private String buildHeader() {
        String header = options().header();
        if (header == null) return "";
        StringBuilder builder = new StringBuilder();
        String[] lines = header.split("\r?\n", -1);
        boolean started = false;
        for (int i = lines.length - 1; i >= 0; i--) {
            builder.insert(0, "\n");
            if (started || lines[i].length() != 0) {
                builder.insert(0, "# " + lines[i]);
                started = true;
            }
        }
        return builder.toString();
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object input;
        try {
            input = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (input != null && !(input instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.");
        // Unlike Bukkit, which reads the leading "#" comment lines back into options().header(),
        // this stub leaves the header untouched when loading.
        map.clear();
        if (input != null) {
            try {
                fill(this, (Map<?, ?>) input);
            } catch (IllegalArgumentException e) {
                throw new InvalidConfigurationException("Could not deserialize object", e);
            }
        }
    }

    private static void fill(ConfigurationSection section, Map<?, ?> input) {
        for (Map.Entry<?, ?> e : input.entrySet()) {
            String key = String.valueOf(e.getKey());
            Object value = e.getValue();
            if (value instanceof Map && !((Map<?, ?>) value).containsKey("==")) {
                fill(section.createSection(key), (Map<?, ?>) value);
            } else {
                section.set(key, fromPlain(value));
            }
        }
    }

    private static Object fromPlain(Object value) {
        if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
            Map<?, ?> m = (Map<?, ?>) value;
            // Only Location is recognised here; Bukkit resolves any registered
            // ConfigurationSerializable class by its "==" tag and fails for unregistered ones.
            if (!LOCATION.equals(m.get("=="))) throw new IllegalArgumentException("Specified class does not exist ('" + m.get("==") + "')");
            World world = Bukkit.getWorld(String.valueOf(m.get("world")));
            if (world == null) throw new IllegalArgumentException("unknown world");
            return new Location(world, num(m.get("x")), num(m.get("y")), num(m.get("z")), (float) num(m.get("yaw")), (float) num(m.get("pitch")));
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(fromPlain(o));
            return list;
        }
        return value;
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static Object toPlain(Object value) {
        if (value instanceof MemorySection) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((MemorySection) value).getValues(false).entrySet()) m.put(e.getKey(), toPlain(e.getValue()));
            return m;
        }
        // Location is the only type written as a tagged map; Bukkit serializes every
        // ConfigurationSerializable this way, while here other such objects go to SnakeYAML as
        // they are.
        if (value instanceof Location) {
            Location l = (Location) value;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("==", LOCATION);
            m.put("world", l.getWorld().getName());
            m.put("x", l.getX());
            m.put("y", l.getY());
            m.put("z", l.getZ());
            m.put("pitch", l.getPitch());
            m.put("yaw", l.getYaw());
            return m;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(toPlain(o));
            return list;
        }
        return value;
    }
}
