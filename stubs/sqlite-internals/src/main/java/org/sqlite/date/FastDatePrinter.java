// Compile-only stand-in for the obfuscated sqlite-jdbc FastDatePrinter that the plugin bundled: the members its fragments call.
package org.sqlite.date;

import java.util.Locale;
import java.util.TimeZone;

public class FastDatePrinter {
    public interface NumberRule {
        void appendTo(StringBuffer buffer, int value);
    }

    public static class PaddedNumberField {
        public static int access$689784dd(PaddedNumberField field) {
            throw new UnsupportedOperationException();
        }
    }

    public static class TwelveHourField {
        public static NumberRule access$cb13e485(TwelveHourField field) {
            throw new UnsupportedOperationException();
        }
    }

    public static class TwoDigitYearField {
    }

    public static class UnpaddedMonthField {
    }

    public static class Iso8601_Rule {
    }

    public static class TimeZoneDisplayKey {
        public static void access$4fcf05ee(TimeZoneDisplayKey key, Locale locale) {
            throw new UnsupportedOperationException();
        }
    }

    public static class TimeZoneNameRule {
        public static void access$0e966275(TimeZoneNameRule rule, Locale locale) {
            throw new UnsupportedOperationException();
        }

        public static void access$26d44653(TimeZoneNameRule rule, int style) {
            throw new UnsupportedOperationException();
        }

        public static void access$9596a4f6(TimeZoneNameRule rule, String displayName) {
            throw new UnsupportedOperationException();
        }

        public static int access$5c63a332(TimeZoneNameRule rule) {
            throw new UnsupportedOperationException();
        }

        public static Locale access$43218656(TimeZoneNameRule rule) {
            throw new UnsupportedOperationException();
        }
    }

    public static String getTimeZoneDisplay(TimeZone zone, boolean daylight, int style, Locale locale) {
        throw new UnsupportedOperationException();
    }

    public static Object access$5e9b3d7d(FastDatePrinter printer) {
        throw new UnsupportedOperationException();
    }

    public static Object access$92ecf752(FastDatePrinter printer) {
        throw new UnsupportedOperationException();
    }

    public static Object access$d3ed7a2c(FastDatePrinter printer) {
        throw new UnsupportedOperationException();
    }
}
