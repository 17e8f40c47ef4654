// Stand-in for the Paper API's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    File getDataFolder();

    String getName();

    void onEnable();

    void onDisable();
}
