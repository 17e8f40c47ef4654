package org.sqlite.date;

import java.util.Locale;
import java.util.TimeZone;

public final class C6a28f9e1 {
    private C6a28f9e1() {
    }

    /**
     * Passes only key and locale on. zone, z and i are not read.
     */
    public static void m45bd789c(FastDatePrinter.TimeZoneDisplayKey key, TimeZone zone, boolean z, int i, Locale locale) {
        FastDatePrinter.TimeZoneDisplayKey.access$4fcf05ee(key, locale);
    }
}
