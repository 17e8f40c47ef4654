// Compile-only stand-in for the obfuscated sqlite-jdbc JDBC3DatabaseMetaData that the plugin bundled: the members its fragments use.
package org.sqlite.jdbc3;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.sqlite.SQLiteConnection;

public abstract class JDBC3DatabaseMetaData {
    public SQLiteConnection connection;
    public PreparedStatement statement;
    public PreparedStatement filteredStatement;

    public void checkOpen() throws SQLException {
        throw new UnsupportedOperationException();
    }
}
