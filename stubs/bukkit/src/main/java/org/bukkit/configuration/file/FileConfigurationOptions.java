// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    boolean copyDefaults;

    /** With true, the defaults count as values of the configuration and are saved with it. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
