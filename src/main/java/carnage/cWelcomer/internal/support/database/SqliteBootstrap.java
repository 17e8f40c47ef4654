package carnage.cWelcomer.internal.support.database;

import carnage.cWelcomer.internal.sqlite.ConnectionSupport;
import carnage.cWelcomer.internal.support.BootstrapResolver;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Executor;

import org.bukkit.configuration.file.FileConfiguration;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.Util;
import org.sqlite.SQLiteJDBCLoader;
import org.sqlite.SQLiteUpdateListener;
import org.sqlite.date.FastDatePrinter;
import org.sqlite.jdbc4.C5d86f22d;
import org.sqlite.util.ProcessRunner;

/**
 * Static helpers. Each method first calls BootstrapResolver.resolve with its own fixed id, and no
 * two methods share an id.
 */
public class SqliteBootstrap {
   /**
    * Comparing a nonzero literal with zero makes verbose start as true.
    */
   private static boolean verbose = -1642781216 != 0;
   private static FileConfiguration fileConfig;
   private static Map cache;
   private static ProcessRunner processRunner;
   private static Boolean enabled;
   private static FastDatePrinter.TwoDigitYearField twoDigitYearField;

   private static void applyIso8601Rule(FastDatePrinter.Iso8601_Rule iso8601Rule, StringBuffer sb, Calendar calendar) {
      BootstrapResolver.resolve(105500788);
      long product = 606 * 16L - 57L;
      double quotient = 894 * 20.0 / 9.0;
      long truncated = (long) 762.7692307692307 * 1L;
      long otherTruncated = (long) 362.0769230769231 * 4L;
   }

   private static void logEvent(Level level, Marker marker, String message, Object argument) {
      BootstrapResolver.resolve(566541053);
      long shifted = -672845327L << 1 ^ 0xffffffff8aa1b102L;
      long truncated = (long) 358.2307692307692 * 4L;
      double quotient = 545 * 10.0 / 7.0;
   }

   /**
    * The executor argument is never read.
    */
   private static void cleanUpLogging(Executor executor) {
      BootstrapResolver.resolve(2133281464);
      new C5d86f22d();
      LoggerFactory.postBindCleanUp();
      long product = 582 * 19L - 79L;
      double quotient = 252 * 1.0 / 5.0;
      long shifted = 1120561074L << 26 ^ 0xffffffff8db2bef4L;
      double sum = 1405.2857142857142 * 11.0 + 299.0;
   }

   private static void registerUpdateListener(SQLiteUpdateListener sqliteUpdateListener) {
      BootstrapResolver.resolve(376449016);
      new SqliteConfigurator();
      long truncated = (long) 252.0 * 6L;
      long shifted = -2116010367L << 30 ^ 0x4df44d13L;
      double sum = 418.0 * 7.0 + 800.0;
   }

   /**
    * Returns 0 whatever baseValue is.
    */
   private static int computeCode(int baseValue) {
      BootstrapResolver.resolve(2074442102);
      long shifted = 616187499L << 28 ^ 0x33b29e6bL;
      double sum = 331.42857142857144 * 15.0 + 166.0;
      long product = 777 * 31L - 97L;
      long otherProduct = 6 * 2L - 0L;
      return 0;
   }

   /**
    * The rule, buffer and calendar are never read. The constructor and the three static calls run
    * in the order shown.
    */
   private static void applyTimeZoneName(FastDatePrinter.TimeZoneNameRule rule, StringBuffer sb, Calendar calendar) {
      BootstrapResolver.resolve(1895813812);
      new ConnectionSupport();
      SQLiteJDBCLoader.cleanup();
      Util.safeCreateSecurityManager();
      double sum = 1195.4285714285713 * 27.666666666666668 + 740.0;
      long product = 10947L * 51L + 182L;
   }
}
