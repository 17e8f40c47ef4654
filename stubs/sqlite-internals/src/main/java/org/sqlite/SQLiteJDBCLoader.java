// Compile-only stand-in for the obfuscated sqlite-jdbc SQLiteJDBCLoader that the plugin bundled: the members its fragments call.
package org.sqlite;

public final class SQLiteJDBCLoader {
    public static final class VersionHolder {
        public static String access$000() {
            throw new UnsupportedOperationException();
        }
    }

    public static String getVersion() {
        throw new UnsupportedOperationException();
    }

    public static void cleanup() {
        throw new UnsupportedOperationException();
    }

    public static boolean loadSQLiteNativeLibrary() {
        throw new UnsupportedOperationException();
    }
}
