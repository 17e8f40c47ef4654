/*
 * A Bukkit plugin that opens the join store when it is enabled, registers a join listener and
 * closes the store when it is disabled. It builds the message settings lazily on the first
 * request.
 */
package carnage.cWelcomer.internal.sqlite;

import java.sql.SQLException;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class WelcomePlugin extends JavaPlugin {
    private WelcomeStore joinTracker;
    private WelcomeMessages welcomeConfig;

    @Override
    public void onEnable() {
        try {
            joinTracker = new WelcomeStore(getDataFolder());
        } catch (SQLException failure) {
            // A failed open aborts enabling, so the listener is never registered.
            throw new IllegalStateException(failure);
        }
        getServer().getPluginManager().registerEvents(new JoinAnnouncer(this), this);
    }

    @Override
    public void onDisable() {
        // This is still null when onEnable threw before the store was built.
        if (joinTracker != null) {
            joinTracker.close();
        }
    }

    public WelcomeStore getJoinTracker() {
        return joinTracker;
    }

    /**
     * This is synchronized so that concurrent first callers share one instance.
     */
    public synchronized WelcomeMessages getWelcomeConfig() {
        if (welcomeConfig == null) {
            welcomeConfig = new WelcomeMessages(this);
        }
        return welcomeConfig;
    }

    public BukkitScheduler getScheduler() {
        return getServer().getScheduler();
    }
}
