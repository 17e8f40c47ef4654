// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C6b8723ed.
package org.sqlite.jdbc3;

import java.sql.SQLException;

public final class C6b8723ed {
    public static void m3a8a26a5(JDBC3Statement statement, String sql) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
