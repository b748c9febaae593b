/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The contents of a plugin.yml: name, main, version, depend and commands.
 */
public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<String, Object> map;
        try {
            map = (Map<String, Object>) new Yaml().load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "Invalid plugin.yml");
        }
        if (map == null || map.get("name") == null || map.get("main") == null || map.get("version") == null) {
            throw new InvalidDescriptionException("plugin.yml needs name, main and version");
        }
        // Bukkit also rejects a name with characters other than letters, digits, space,
        // underscore, dot and dash, and turns spaces into underscores; this stub keeps the name as
        // written.
        name = map.get("name").toString();
        main = map.get("main").toString();
        version = map.get("version").toString();
        // A depend value that is not a list is skipped here, while Bukkit rejects such a
        // plugin.yml as being of the wrong type.
        if (map.get("depend") instanceof List) {
            for (Object o : (List<Object>) map.get("depend")) depend.add(o.toString());
        }
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) map.get("commands")).entrySet()) {
                Map<String, Object> values = new LinkedHashMap<>();
                if (e.getValue() instanceof Map) values.putAll((Map<String, Object>) e.getValue());
                commands.put(e.getKey(), values);
            }
        }
    }

    public String getName() { return name; }
    public String getMain() { return main; }
    public String getFullName() { return name + " v" + version; }
    public List<String> getDepend() { return Collections.unmodifiableList(depend); }

    /** Command name to its values (description, aliases, usage, ...). */
    public Map<String, Map<String, Object>> getCommands() { return commands; }
}
