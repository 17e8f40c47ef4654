// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class MetaDataNormalizer.
package org.sqlite.jdbc3;

public final class MetaDataNormalizer {
    public static String trimName(JDBC3DatabaseMetaData metaData, String name) {
        throw new UnsupportedOperationException();
    }
}
