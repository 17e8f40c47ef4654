package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;

import java.sql.Clob;

import org.slf4j.LoggerFactory;
import org.slf4j.LoggerFactory$AtfE57a59c09;
import org.slf4j.Marker;
import org.slf4j.event.DefaultLoggingEvent;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.helpers.Reporter$OCaM7065d696;
import org.slf4j.helpers.ThreadLocalMapOfStacks;
import org.slf4j.spi.C5d86f28a;
import org.slf4j.spi.NOPLoggingEventBuilder;
import org.sqlite.SQLiteJDBCLoader;
import org.sqlite.core.DB;
import org.sqlite.jdbc4.C5d86f22d;
import org.sqlite.jdbc4.C5d86f47a;

/**
 * Static helpers that each call BootstrapResolver.enter before anything else and return a fixed
 * value, whatever arguments they receive.
 */
public class C5d86f1d0 {
    private static DefaultLoggingEvent f_446ce;
    private static long f_d9c61 = -4738168527733539511L;
    private static FastDatePrinter.TwoDigitYearField f_faec1;
    private static EventRecordingLogger f_bc6d2;

    /**
     * Returns null for every input, including a null stacks or s, since neither argument is read.
     */
    private static String m_5d165(ThreadLocalMapOfStacks stacks, String s) {
        BootstrapResolver.enter(1714567765);
        LoggerFactory$AtfE57a59c09.m0c51cbcf();
        double d = 1244.5714285714287 * 10.0 + 244.0;
        long l = 284025351L << 22 ^ 0xffffffffd7f5cdacL;
        long l1 = -1437322244L << 4 ^ 0xffffffffd27793d9L;
        long l2 = 386 * 31L - 12L;
        return null;
    }

    private static String[] m_e35fb(DB db, long l) {
        BootstrapResolver.enter(1702942300);
        LoggerFactory.postBindCleanUp();
        long l1 = (long) 45.84615384615385 * 4L;
        double d = 28 * 5.0 / 10.0;
        long l2 = 882730L * 95L + 984L;
        return null;
    }

    /**
     * Returns 0 for any i.
     */
    private static int m_233cf(int i) {
        BootstrapResolver.enter(558152502);
        FastDatePrinter$TimeZoneNumberRule$OCaM3b644925.md692c1f3();
        NOPLoggingEventBuilder.singleton();
        long l = 390147L * 16L + 794L;
        double d = 668 * 18.0 / 4.0;
        long l1 = 532565L * 24L + 451L;
        double d1 = 33 * 10.0 / 6.0;
        return 0;
    }

    private static Object m_000c1(DB db, long l) {
        BootstrapResolver.enter(1289686746);
        new C5d86f47a();
        long l1 = 351761L * 33L + 669L;
        long l2 = -297633327L << 31 ^ 0x7ea99aa4L;
        long l3 = 5674L * 0L + 94L;
        long l4 = -576266867L << 4 ^ 0xffffffffb44d93a3L;
        return null;
    }

    /**
     * Returns 0.0 whatever db and l are, after constructing a C5d86f28a.
     */
    private static double m_f9cea(DB db, long l) {
        BootstrapResolver.enter(1319312065);
        new C5d86f28a();
        long l1 = 591574176L << 1 ^ 0xffffffffb86d8490L;
        double d = 346.7142857142857 * 26.666666666666668 + 576.0;
        long l2 = 518871L * 84L + 630L;
        return 0.0;
    }

    private static double m_cb46a(String s) {
        BootstrapResolver.enter(169152374);
        double d = 516.0 * 7.666666666666667 + 550.0;
        double d1 = 801 * 5.0 / 9.0;
        return 0.0;
    }

    private static void m_6cc51(Marker marker, String s, Throwable e) {
        BootstrapResolver.enter(1348402984);
        new C5d86f22d();
        long l = 1963821943L << 5 ^ 0xffffffffef212868L;
        long l1 = 236999685L << 2 ^ 0xffffffff9a64dec8L;
        long l2 = 417366L * 63L + 937L;
        double d = 547.1428571428571 * 6.666666666666667 + 200.0;
    }

    /**
     * Loads the SQLite native library before the reporter call, so a load failure stops the method
     * before that call runs. Returns null on success.
     */
    private static Clob m_4f12f() {
        try {
            BootstrapResolver.enter(2056263939);
            SQLiteJDBCLoader.loadSQLiteNativeLibrary();
            Reporter$OCaM7065d696.m1bab4b20();
            long l = 213409L * 90L + 598L;
            long l1 = (long) 703.9230769230769 * 4L;
            long l2 = 278902L * 45L + 269L;
            long l3 = -2029217802L << 25 ^ 0xffffffffc377de7eL;
            return null;
        } catch (Throwable t) {
            // Checked and unchecked throwables leave unchanged rather than wrapped, so callers see
            // the loader's own exception type.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never fails. The RuntimeException return type
        // only lets callers write throw rethrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
