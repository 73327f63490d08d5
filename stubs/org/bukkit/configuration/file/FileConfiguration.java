// Stand-in for the Bukkit API: reads values by dotted path from the map that SnakeYAML loads.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<?, ?> root) {
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }
    public String getString(String path, String def) { return get(path) instanceof String value ? value : def; }
    public int getInt(String path, int def) { return get(path) instanceof Integer value ? value : def; }
}
