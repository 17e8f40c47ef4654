// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C2fb8186c.
package org.sqlite.date;

import java.util.Locale;
import java.util.TimeZone;

public final class C2fb8186c {
    public static void m46960dd7(FastDatePrinter.TimeZoneNameRule rule, TimeZone zone, Locale locale, int style) {
        throw new UnsupportedOperationException();
    }
}
