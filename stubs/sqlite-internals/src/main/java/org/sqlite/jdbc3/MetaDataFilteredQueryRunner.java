// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class MetaDataFilteredQueryRunner.
package org.sqlite.jdbc3;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class MetaDataFilteredQueryRunner {
    public static ResultSet runFilteredQuery(JDBC3DatabaseMetaData metaData, String catalog, String tablePattern, String columnPattern, int[] columnTypes) throws SQLException {
        throw new UnsupportedOperationException();
    }
}
