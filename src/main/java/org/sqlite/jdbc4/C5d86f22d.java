/*
 * Holds five private static helpers. Each calls BootstrapResolver.checkIdentifier with its own
 * constant, stores some constant arithmetic in locals, and then returns null, zero or nothing
 * without reading its parameters. None of the methods reads or writes the four static fields.
 */
package org.sqlite.jdbc4;

import org.sqlite.SQLiteLimits;

public class C5d86f22d {
    /**
     * Only this field has an initializer; the logger, map array and queue fields start as null.
     */
    private static int f_47f8f = -2054111065;

    private static java.util.logging.Logger f_9a4be;

    private static java.util.concurrent.ConcurrentMap[] f_d15a0;

    private static java.util.concurrent.LinkedBlockingQueue f_2ecc2;

    private static java.util.function.Consumer m_d9527(java.util.List provider)
    {
        // The identifier check runs first, so if it throws, the method stops before any of the
        // local values are computed.
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(397232148);
        long product = 444 * 16L - 93L;
        long scaled = 703880L * 80L + 5L;
        long offset = 268 * 43L - 29L;
        double weighted = 713.4285714285714 * 19.666666666666668 + 609.0;
        return null;
    }
    /**
     * Returns 0 for every input, including a null unit.
     */
    private static int m_cf772(org.sqlite.date.FastDatePrinter.PaddedNumberField unit)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(994513734);
        long product = 956252L * 85L + 532L;
        long truncated = (long) 314.0 * 5L;
        long shifted = 1905864414L << 11 ^ 0x20b62174L;
        long offset = 829 * 45L - 41L;
        return 0;
    }
    private static void m_88bd7(SQLiteLimits peer)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(912249343);
        long product = 950878L * 51L + 79L;
        double ratio = 884 * 6.0 / 9.0;
        long truncated = (long) 286.7692307692308 * 7L;
        long scaled = 112214L * 87L + 363L;
        return;
    }
    private static org.sqlite.ExtendedCommand.BackupCommand m_3686c(String viewName)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(1402421152);
        double weighted = 900.1428571428571 * 5.0 + 997.0;
        long product = 161560L * 16L + 2L;
        long offset = 560 * 41L - 41L;
        return null;
    }
    private static void m_e15d4(long attempt, String sql)
    {
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(813600183);
        double ratio = 430 * 7.0 / 10.0;
        double weighted = 332.0 * 12.0 + 812.0;
        return;
    }
}
