// Compile-only stand-in for the obfuscated sqlite-jdbc helper class FastDatePrinter$Iso8601_Rule$FYWK3d3b3ec3.
package org.sqlite.date;

public final class FastDatePrinter$Iso8601_Rule$FYWK3d3b3ec3 {
    public static void m0cacbefc() {
        throw new UnsupportedOperationException();
    }
}
