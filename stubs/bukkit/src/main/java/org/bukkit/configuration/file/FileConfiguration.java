// Stand-in for the Bukkit API (no registry serves it): values under dotted paths ("Fly.VLs.5"
// is Fly, then VLs, then 5), read from and written to a file by a subclass's text format.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Values sit in nested maps, one level per dotted path part; defaults are a flat map keyed by the
 * whole path, which save copies in where missing when copyDefaults is on.
 */
public abstract class FileConfiguration {

    protected Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    protected abstract String saveToString();

    protected abstract Map<String, Object> loadFromString(String text) throws InvalidConfigurationException;

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** Replaces every value with the file's; the defaults stay. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        values = loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            for (Map.Entry<String, Object> d : defaults.entrySet()) {
                if (find(d.getKey()) == null) set(d.getKey(), d.getValue());
            }
        }
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    private Object get(String path) {
        Object value = find(path);
        // Unlike Bukkit, whose get falls back to the default whatever copyDefaults says, defaults
        // are read here only with copyDefaults on.
        return value == null && options.copyDefaults ? defaults.get(path) : value;
    }

    @SuppressWarnings("unchecked")
    private Object find(String path) {
        Object at = values;
        for (String key : path.split("\\.")) {
            if (!(at instanceof Map)) return null;
            at = ((Map<String, Object>) at).get(key);
        }
        return at;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        Map<String, Object> at = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = at.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                at.put(keys[i], next);
            }
            at = (Map<String, Object>) next;
        }
        at.put(keys[keys.length - 1], value);
    }
}
