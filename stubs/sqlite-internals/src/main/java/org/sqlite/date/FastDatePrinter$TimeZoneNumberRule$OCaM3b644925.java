// Compile-only stand-in for the obfuscated sqlite-jdbc helper class FastDatePrinter$TimeZoneNumberRule$OCaM3b644925.
package org.sqlite.date;

public final class FastDatePrinter$TimeZoneNumberRule$OCaM3b644925 {
    public static void md692c1f3() {
        throw new UnsupportedOperationException();
    }
}
