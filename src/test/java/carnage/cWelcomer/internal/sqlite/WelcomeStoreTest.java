package carnage.cWelcomer.internal.sqlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WelcomeStoreTest {
    @TempDir
    Path dataFolder;

    @Test
    void tracksFirstJoinsAndDistinctPlayersAcrossReopening() throws SQLException {
        UUID alice = UUID.randomUUID();
        UUID bob = UUID.randomUUID();
        WelcomeStore store = new WelcomeStore(dataFolder.resolve("plugin").toFile());
        assertFalse(store.isFirstJoin(alice));
        store.recordJoin(alice);
        assertTrue(store.isFirstJoin(alice));
        store.recordJoin(alice);
        store.recordJoin(bob);
        assertFalse(store.isFirstJoin(alice));
        assertTrue(store.isFirstJoin(bob));
        assertEquals(2, store.getPlayerCount());
        store.close();

        assertTrue(new File(dataFolder.toFile(), "plugin/joins.db").isFile());
        WelcomeStore reopened = new WelcomeStore(dataFolder.resolve("plugin").toFile());
        assertEquals(2, reopened.getPlayerCount());
        assertFalse(reopened.isFirstJoin(alice));
        assertTrue(reopened.isFirstJoin(bob));
        reopened.close();
    }
}
