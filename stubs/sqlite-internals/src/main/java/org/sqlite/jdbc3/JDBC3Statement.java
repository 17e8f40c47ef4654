// Compile-only stand-in for the obfuscated sqlite-jdbc JDBC3Statement that the plugin bundled: the members its fragments use.
package org.sqlite.jdbc3;

import java.sql.SQLException;

import org.sqlite.core.CoreStatement;

public abstract class JDBC3Statement extends CoreStatement {
    public interface SQLCallable<T> {
        T call() throws SQLException;
    }

    public static int access$03b87369(JDBC3Statement statement) {
        throw new UnsupportedOperationException();
    }
}
