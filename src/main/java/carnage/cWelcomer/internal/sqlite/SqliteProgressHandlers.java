package carnage.cWelcomer.internal.sqlite;

import java.sql.Connection;
import java.sql.SQLException;

import org.sqlite.ProgressHandler;
import org.sqlite.SQLiteConnection;

final class SqliteProgressHandlers {
    private SqliteProgressHandlers() {
    }

    /** Registers the handler's progress() with the connection's DB, to be called every interval VM steps. */
    static void registerProgressHandler(Connection connection, int interval, SqliteConnectionHelper handler) throws SQLException {
        ((SQLiteConnection) connection).getDatabase().register_progress_handler(interval, new ProgressHandler() {
            @Override
            protected int progress() throws SQLException {
                return handler.progress();
            }
        });
    }
}
