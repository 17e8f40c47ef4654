/*
 * Records each player join as one row holding the player's UUID text in an SQLite file, and
 * answers counts from those rows. All work goes through a single shared connection. Every public
 * method is synchronized on the store, so calls from different threads run one at a time on that
 * connection. SQL failures are rethrown as IllegalStateException.
 */
package carnage.cWelcomer.internal.sqlite;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.UUID;

import org.sqlite.JDBC;

/** Keeps each player's joins in an SQLite file in the plugin's data folder. */
public class WelcomeStore {
    private final Connection connection;

    public WelcomeStore(File dataFolder) throws SQLException {
        dataFolder.mkdirs();
        connection = JDBC.createConnection("jdbc:sqlite:" + new File(dataFolder, "joins.db").getPath(), new Properties());
        try (Statement statement = connection.createStatement()) {
            // The table has no key, so each join adds a row and repeated UUIDs are all kept.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS joins (uuid TEXT NOT NULL)");
        }
    }

    public synchronized void recordJoin(UUID player) {
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO joins (uuid) VALUES (?)")) {
            statement.setString(1, player.toString());
            statement.executeUpdate();
        } catch (SQLException failure) {
            throw new IllegalStateException(failure);
        }
    }

    /** True when the player's recorded joins are exactly one. */
    public synchronized boolean isFirstJoin(UUID player) {
        // The join must be recorded first. A player's first recorded join gives a count of one and
        // returns true. Before recording the count is zero, so this returns false, and a second
        // join gives two, which also returns false.
        return count("SELECT COUNT(*) FROM joins WHERE uuid = ?", player.toString()) == 1;
    }

    /** The number of distinct players recorded. */
    public synchronized int getPlayerCount() {
        return count("SELECT COUNT(DISTINCT uuid) FROM joins");
    }

    private int count(String sql, String... parameters) {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                // JDBC parameters are numbered from 1, so array index 0 binds to the first
                // question mark.
                statement.setString(i + 1, parameters[i]);
            }
            try (ResultSet result = statement.executeQuery()) {
                // COUNT without GROUP BY always yields one row, so the fallback of 0 covers only
                // an empty result.
                return result.next() ? result.getInt(1) : 0;
            }
        } catch (SQLException failure) {
            throw new IllegalStateException(failure);
        }
    }

    public synchronized void close() {
        try {
            connection.close();
        } catch (SQLException failure) {
            throw new IllegalStateException(failure);
        }
    }
}
