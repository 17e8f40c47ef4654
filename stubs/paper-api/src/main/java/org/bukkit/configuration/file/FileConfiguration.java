// Stand-in for the Paper API's org.bukkit.configuration.file.FileConfiguration: the plugin only names the type.
package org.bukkit.configuration.file;

public abstract class FileConfiguration {
}
