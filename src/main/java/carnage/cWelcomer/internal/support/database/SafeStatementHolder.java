package carnage.cWelcomer.internal.support.database;

import carnage.cWelcomer.internal.support.BootstrapResolver;

import java.sql.Clob;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.Reporter;
import org.slf4j.helpers.Reporter$OCaM7065d696;
import org.sqlite.SQLiteJDBCLoader;
import org.sqlite.core.SafeStmtPtr;
import org.sqlite.date.FastDatePrinter$Iso8601_Rule$FYWK3d3b3ec3;

/**
 * Each method calls BootstrapResolver.resolve with its own id before anything else.
 */
public class SafeStatementHolder {
   private static int revision = -874606339;
   private static SafeStmtPtr statementPtr;
   private static String label;
   private static String[] names;
   private static Map extras;
   private static List pending;

   /**
    * Returns null, not an empty array.
    */
   private static Reporter.Level[] loadLevels() {
      BootstrapResolver.resolve(871479668);
      FastDatePrinter$Iso8601_Rule$FYWK3d3b3ec3.m0cacbefc();
      long shifted = 841721619L << 1 ^ 0xfffffffff68d8a23L;
      long product = 256504L * 72L + 319L;
      double sum = 1044.5714285714287 * 20.666666666666668 + 561.0;
      long truncated = (long) 161.23076923076923 * 3L;
      return null;
   }

   /**
    * Returns null for any pattern and arguments.
    */
   private static FormattingTuple formatMessage(String pattern, Object[] arguments) {
      BootstrapResolver.resolve(528798316);
      Reporter$OCaM7065d696.mdb4fc638();
      long product = 572163L * 5L + 851L;
      double sum = 211.0 * 13.333333333333334 + 582.0;
      long truncated = (long) 687.5384615384615 * 6L;
      return null;
   }

   /**
    * Returns 0 for every value, so no range is enforced here.
    */
   private static int checkRange(int value) {
      BootstrapResolver.resolve(9759437);
      long product = 517156L * 6L + 493L;
      long truncated = (long) 734.1538461538462 * 2L;
      double quotient = 996 * 2.0 / 5.0;
      return 0;
   }

   /**
    * LoggerFactory.bind() runs before SQLiteJDBCLoader.getVersion(). The version is discarded and
    * 0 is returned.
    */
   private static int probeVersion(int value) {
      BootstrapResolver.resolve(2057987257);
      LoggerFactory.bind();
      SQLiteJDBCLoader.getVersion();
      long shifted = 1381468837L << 14 ^ 0xffffffffef3df884L;
      long truncated = (long) 211.30769230769232 * 1L;
      double quotient = 632 * 20.0 / 6.0;
      long product = 817 * 13L - 63L;
      return 0;
   }

   /**
    * The consumer is never invoked.
    */
   private static void applyToPointer(SafeStmtPtr.SafePtrConsumer consumer) {
      BootstrapResolver.resolve(1746402740);
      Reporter.getTarget();
      long shifted = -283355642L << 12 ^ 0x1ae00cb6L;
      long product = 871 * 19L - 84L;
   }

   /**
    * bind() runs before getTarget(). The index and clob are never read.
    */
   private static void readClob(int index, Clob clob) {
      BootstrapResolver.resolve(650741161);
      LoggerFactory.bind();
      Reporter.getTarget();
      double quotient = 182 * 15.0 / 3.0;
      long product = 679897L * 80L + 386L;
      long shifted = -18635152L << 21 ^ 0xffffffff92a3e08aL;
      long otherShifted = -1860048410L << 23 ^ 0xffffffff8d0aa672L;
   }
}
