// Compile-only stand-in for the obfuscated sqlite-jdbc CoreStatement that the plugin bundled: the members its fragments use.
package org.sqlite.core;

import java.sql.SQLException;

import org.sqlite.SQLiteConnection;

public abstract class CoreStatement {
    public SQLiteConnection conn;
    public String sql;
    public int batchPos;
    public Object[] batch;

    public void internalClose() throws SQLException {
        throw new UnsupportedOperationException();
    }
}
