// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C26d04ddc.
package org.sqlite.jdbc3;

import java.sql.SQLException;

public final class C26d04ddc {
    public static Boolean m2ea7b3d9(JDBC3Statement statement, String sql) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
