/*
 * Uses an in-memory SQLite database to test progress handlers. A registered handler must be called
 * while a statement runs and stop being called once cleared. A non-zero answer must interrupt the
 * statement. A connection that is not SQLite's must be refused with SQLException.
 */
package carnage.cWelcomer.internal.sqlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SqliteConnectionHelperTest {
    /**
     * Counting from 1 to 100000 by recursion takes enough VM steps to pass the 100-step interval
     * repeatedly.
     */
    private static final String LONG_QUERY = "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 100000) SELECT count(*) FROM n";

    private static final class Counting extends SqliteConnectionHelper {
        final AtomicInteger calls = new AtomicInteger();
        /**
         * This is the value progress returns; a non-zero value asks SQLite to abort the running
         * statement.
         */
        final int answer;

        Counting(int answer) {
            this.answer = answer;
        }

        @Override
        protected int progress() {
            calls.incrementAndGet();
            return answer;
        }
    }

    private static void runLongQuery(Connection connection) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            statement.executeQuery(LONG_QUERY).close();
        }
    }

    @Test
    void handlerIsCalledWhileAStatementRunsUntilCleared() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            Counting handler = new Counting(0);
            SqliteConnectionHelper.setProgressHandler(connection, 100, handler);
            runLongQuery(connection);
            int counted = handler.calls.get();
            assertTrue(counted > 0);

            SqliteConnectionHelper.clearProgressHandler(connection);
            runLongQuery(connection);
            // An unchanged count shows that clearing removed the handler, because the second run
            // added no calls.
            assertEquals(counted, handler.calls.get());
        }
    }

    @Test
    void nonZeroAnswerInterruptsTheStatement() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            SqliteConnectionHelper.setProgressHandler(connection, 100, new Counting(1));
            // The handler answers 1 on its first call, so the query stops early and surfaces as
            // SQLException.
            assertThrows(SQLException.class, () -> runLongQuery(connection));
        }
    }

    @Test
    void connectionThatIsNotSqlitesIsRefused() {
        // The proxy throws on every method and stands for a connection that is not SQLite's. The
        // test requires SQLException, not the proxy's UnsupportedOperationException.
        Connection other = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
                (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        assertThrows(SQLException.class, () -> SqliteConnectionHelper.setProgressHandler(other, 100, new Counting(0)));
    }
}
