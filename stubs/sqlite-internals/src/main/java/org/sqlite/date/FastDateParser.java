// Compile-only stand-in for the obfuscated sqlite-jdbc FastDateParser that the plugin bundled: the members its fragments call.
package org.sqlite.date;

public class FastDateParser {
    public static class CopyQuotedStrategy {
        public static String access$a332443e(CopyQuotedStrategy strategy) {
            throw new UnsupportedOperationException();
        }
    }

    public static Object access$4831ba98(FastDateParser parser) {
        throw new UnsupportedOperationException();
    }

    public static Object access$810bde2e(FastDateParser parser) {
        throw new UnsupportedOperationException();
    }

    public static Object access$c0989964(FastDateParser parser) {
        throw new UnsupportedOperationException();
    }
}
