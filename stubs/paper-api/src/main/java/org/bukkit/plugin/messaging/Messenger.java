// Stand-in for the Paper API's org.bukkit.plugin.messaging.Messenger: the plugin only asks for it.
package org.bukkit.plugin.messaging;

public interface Messenger {
}
