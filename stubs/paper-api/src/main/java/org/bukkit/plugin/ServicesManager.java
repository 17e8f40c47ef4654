// Stand-in for the Paper API's org.bukkit.plugin.ServicesManager: the plugin only asks for it.
package org.bukkit.plugin;

public interface ServicesManager {
}
