// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C5e35e96e.
package org.sqlite.jdbc3;

import java.sql.SQLException;

public final class C5e35e96e {
    public static void m2adc01a0(JDBC3Statement statement) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
