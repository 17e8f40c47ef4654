package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.database.SafeStatementHolder;
import carnage.cWelcomer.internal.support.database.SqliteConfigurator;

import java.io.File;
import java.sql.Time;

import org.slf4j.helpers.Reporter;
import org.slf4j.helpers.Reporter$OCaM7065d696;
import org.slf4j.spi.DefaultLoggingEventBuilder$1$FYWK633e1946;
import org.sqlite.SQLiteConfig;
import org.sqlite.core.CoreStatement;
import org.sqlite.jdbc3.JDBC3DatabaseMetaData;
import org.sqlite.util.C5d86f45b;
import org.sqlite.util.OSInfo;

public class C5d86f382 {
    private static SQLiteConfig.Pragma[] f_ee49e;
    private static JDBC3DatabaseMetaData f_16120;
    private static Object[] f_8115a;
    private static FastDatePrinter.UnpaddedMonthField f_fd238;
    private static char f_a3dcc = (char) -35415461;
    private static File f_adfbf;
    private static CoreStatement f_0b7a2;
    private static SQLiteConfig.DatePrecision[] f_b986d;

    /**
     * Neither i nor time is read, so a null time is accepted. The configurator and the
     * architecture lookup run for their effects only.
     */
    private static void m_05be8(int i, Time time) {
        BootstrapResolver.enter(1675302809);
        new SqliteConfigurator();
        OSInfo.getArchName();
        long l = (long) 646.3846153846154 * 7L;
        long l1 = 135 * 1L - 33L;
        long l2 = 540169L * 3L + 459L;
    }

    private static void m_b3aff(String s, boolean z) {
        BootstrapResolver.enter(278651405);
        double d = 912 * 20.0 / 6.0;
        long l = 733638L * 12L + 310L;
        long l1 = -448785234L << 4 ^ 0x5ef22cccL;
    }

    /**
     * Always returns null, after constructing the statement holder and making the reporter call.
     */
    private static Reporter.TargetChoice m_d2f52() {
        BootstrapResolver.enter(1371429446);
        new SafeStatementHolder();
        Reporter$OCaM7065d696.mb5d6a4dd();
        long l = 196995L * 2L + 177L;
        long l1 = (long) 65.0 * 6L;
        double d = 405 * 8.0 / 4.0;
        return null;
    }

    /**
     * builder and fs are neither read nor changed, so null for either is accepted.
     */
    private static void m_24ede(StringBuilder builder, float[] fs) {
        BootstrapResolver.enter(1854685809);
        new C5d86f45b();
        DefaultLoggingEventBuilder$1$FYWK633e1946.m4ac3e36b();
        long l = 600 * 24L - 51L;
        double d = 946 * 3.0 / 7.0;
        long l1 = (long) 413.84615384615387 * 6L;
        long l2 = (long) 306.6923076923077 * 4L;
    }

    /**
     * Returns 0 for any i.
     */
    private static int m_33703(int i) {
        BootstrapResolver.enter(1522511869);
        long l = (long) 551.3846153846154 * 7L;
        long l1 = 975 * 19L - 13L;
        return 0;
    }

    /**
     * Returns null for any s, null or empty included.
     */
    private static Integer m_4e739(String s) {
        BootstrapResolver.enter(790248288);
        double d = 526 * 7.0 / 7.0;
        double d1 = 911 * 16.0 / 8.0;
        return null;
    }
}
