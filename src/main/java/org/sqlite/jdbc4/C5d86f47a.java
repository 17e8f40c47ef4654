/*
 * Groups five private static helpers that start by calling BootstrapResolver.checkIdentifier with
 * a distinct constant. They then touch logging or support classes, compute constant locals and
 * return null, 0 or nothing. The only shared state read is f_2ff4c in m_7a66c and f_13851 in
 * m_3859f, and neither field is written here. No helper uses its arguments, so no result depends
 * on its input.
 */
package org.sqlite.jdbc4;

import carnage.cWelcomer.internal.sqlite.Placeholder;
import carnage.cWelcomer.internal.support.database.SafeStatementHolder;

public class C5d86f47a {
    private static int f_2ff4c = -98743838;

    private static String f_6e9e4;

    /**
     * Initialized from a comparison of a nonzero constant with zero, so it starts out true.
     */
    private static boolean f_b8cdc = 528661641 != 0;

    private static long f_13851 = -202906964958307617L;

    private static java.util.Map f_fd6e7;

    private static int m_7a66c(long value, int width, byte[] out)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(1901921834);
        org.slf4j.helpers.Reporter$OCaM7065d696.mdb4fc638();
        // The static field is copied into a local that is never returned, so the method still
        // yields 0.
        int limit = f_2ff4c;
        long shifted = -2123528460L << 15 ^ 0xffffffffa3ce4ecbL;
        double ratio = 871 * 12.0 / 8.0;
        return 0;
    }
    private static void m_3859f(org.sqlite.date.FastDateParser$1 v)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(642795891);
        // A SafeStatementHolder is constructed and discarded at once, so only the effects of its
        // constructor remain.
        new SafeStatementHolder();
        long seedCopy = f_13851;
        long shifted = -2042829842L << 4 ^ 0x11ab4abbL;
        long truncated = (long) 416.0 * 4L;
        return;
    }
    private static String m_21879(java.util.Date instant, String pattern, java.util.TimeZone zone, java.util.Locale locale)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(413805444);
        // Runs SLF4J initialization and fetches the no-op event builder singleton, discarding both
        // results before returning null.
        org.slf4j.LoggerFactory.performInitialization();
        org.slf4j.spi.NOPLoggingEventBuilder.singleton();
        double ratio = 859 * 16.0 / 3.0;
        long shifted = 322451757L << 11 ^ 0xffffffffc9e7c424L;
        long product = 487891L * 56L + 222L;
        return null;
    }
    private static org.slf4j.spi.LoggingEventBuilder m_3ac9d(String payload, java.util.function.Supplier sup)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(1750089023);
        double weighted = 440.7142857142857 * 10.333333333333334 + 895.0;
        long truncated = (long) 246.3846153846154 * 3L;
        double ratio = 541 * 5.0 / 8.0;
        return null;
    }
    private static byte[] m_ab0a4(String secret, String iv)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(1188511751);
        new Placeholder();
        java.util.Locale.getDefault();
        long truncated = (long) 463.15384615384613 * 2L;
        long offset = 701 * 18L - 95L;
        long tripled = (long) 679.0 * 3L;
        long product = 734530L * 50L + 133L;
        return null;
    }
}
