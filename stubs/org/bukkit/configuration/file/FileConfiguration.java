// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Top-level keys of a configuration file and their values. */
public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String path) {
        // Top-level keys only; Bukkit also follows dotted paths.
        return values.get(path);
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }

    /** The list's entries as text; empty when the key holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List) {
            for (Object entry : (List<?>) values.get(path)) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }
}
