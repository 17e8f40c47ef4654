// Stand-in for the Paper API's org.bukkit.entity.Player.
package org.bukkit.entity;

import java.util.UUID;

public interface Player {
    String getName();

    UUID getUniqueId();
}
