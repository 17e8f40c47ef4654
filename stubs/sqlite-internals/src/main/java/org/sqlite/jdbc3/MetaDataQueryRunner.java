// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class MetaDataQueryRunner.
package org.sqlite.jdbc3;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class MetaDataQueryRunner {
    public static ResultSet runQuery(JDBC3DatabaseMetaData metaData) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
