// Stand-in for the Bukkit API (no registry serves it): a FileConfiguration kept as YAML, read and
// written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration; an unreadable one is reported and left empty. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException | java.nio.file.NoSuchFileException e) {
            // Nothing saved yet.
        } catch (Exception e) {
            System.out.println("[server] Cannot load " + file + ": " + e);
        }
        return config;
    }

    @Override
    protected String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    @Override
    protected Map<String, Object> loadFromString(String text) throws InvalidConfigurationException {
        Object top;
        try {
            top = new Yaml().load(text);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Not valid YAML", e);
        }
        if (top != null && !(top instanceof Map)) {
            throw new InvalidConfigurationException("The top level is not a map", null);
        }
        return top == null ? new LinkedHashMap<String, Object>() : stringKeys((Map<?, ?>) top);
    }

    /** YAML keys such as 5 in "VLs: {5: ...}" load as numbers; paths look them up as text. */
    private static Map<String, Object> stringKeys(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(String.valueOf(e.getKey()), v instanceof Map ? stringKeys((Map<?, ?>) v) : v);
        }
        return out;
    }
}
