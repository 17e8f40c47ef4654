// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C5e35bf18.
package org.sqlite.jdbc3;

import java.sql.SQLException;

public final class C5e35bf18 {
    public static long m2ad6e2aa(JDBC3Statement statement) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
