package org.sqlite.jdbc4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class JDBC4ConnectionTest {
    @Test
    void driverHandsOutTheSourcesConnectionThatRunsSql() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            assertSame(JDBC4Connection.class, connection.getClass());
            assertTrue(JDBC4Connection.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith("/classes/"));
            try (Statement statement = connection.createStatement()) {
                statement.executeUpdate("CREATE TABLE t (name TEXT)");
            }
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO t (name) VALUES (?)")) {
                insert.setString(1, "Alice");
                assertEquals(1, insert.executeUpdate());
            }
            try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery("SELECT name FROM t")) {
                assertTrue(rows.next());
                assertEquals("Alice", rows.getString(1));
            }
        }
    }

    @Test
    void unwrapAndIsWrapperForAnswerForItsOwnTypes() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            assertSame(connection, connection.unwrap(JDBC4Connection.class));
            assertTrue(connection.isWrapperFor(Connection.class));
            assertFalse(connection.isWrapperFor(String.class));
            assertThrows(ClassCastException.class, () -> connection.unwrap(String.class));
        }
    }

    @Test
    void largeObjectsAndXmlAreRefused() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            assertThrows(SQLFeatureNotSupportedException.class, connection::createClob);
            assertThrows(SQLFeatureNotSupportedException.class, connection::createBlob);
            assertThrows(SQLFeatureNotSupportedException.class, connection::createNClob);
            assertThrows(SQLFeatureNotSupportedException.class, connection::createSQLXML);
        }
    }

    @Test
    void closedConnectionIsNotValidAndMakesNoStatement() throws SQLException {
        Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:");
        connection.close();
        assertFalse(connection.isValid(0));
        assertThrows(SQLException.class, connection::createStatement);
        assertThrows(SQLException.class, () -> connection.prepareStatement("SELECT 1"));
    }

    @Test
    void unsupportedCursorSettingsAreRefused() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:")) {
            assertThrows(SQLException.class, () -> connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY));
            assertThrows(SQLException.class, () -> connection.prepareStatement("SELECT 1", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE));
        }
    }
}
