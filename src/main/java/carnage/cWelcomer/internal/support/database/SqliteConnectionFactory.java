package carnage.cWelcomer.internal.support.database;

import carnage.cWelcomer.internal.support.BootstrapResolver;

import java.util.Properties;

import org.slf4j.event.Level;
import org.slf4j.helpers.Reporter;
import org.slf4j.spi.LoggingEventBuilder;
import org.sqlite.SQLiteConnectionConfig;
import org.sqlite.date.FastDateParser;

/**
 * Every method calls BootstrapResolver.resolve first and then returns a fixed result, whatever its
 * arguments.
 */
public class SqliteConnectionFactory {
   private static Reporter.Level reporterLevel;
   private static long configSeed = -7443841266462706703L;
   private static int primaryCode = 825628349;
   private static int secondaryCode = -2142275715;
   private static Level eventLevel;
   private static FastDateParser dateParser;

   /**
    * Always returns null, so callers must check the result before using it.
    */
   private static SQLiteConnectionConfig createConnectionConfig(Properties properties) {
      BootstrapResolver.resolve(1770160678);
      long product = 55 * 41L - 49L;
      long shifted = -630006305L << 18 ^ 0x86806c6L;
      long otherProduct = 648 * 50L - 36L;
      return null;
   }

   private static int tally(int value) {
      BootstrapResolver.resolve(685787109);
      double sum = 468.7142857142857 * 8.0 + 12.0;
      double otherSum = 744.8571428571429 * 25.0 + 185.0;
      return 0;
   }

   /**
    * The local configSeed shadows the field and leaves the field unchanged. The method returns 0
    * for any value.
    */
   private static int mixInt(int value) {
      BootstrapResolver.resolve(1637426927);
      long configSeed = SqliteConnectionFactory.configSeed;
      long product = 705401L * 4L + 187L;
      long shifted = 627129324L << 21 ^ 0x1d222a13L;
      double sum = 1102.0 * 10.333333333333334 + 341.0;
      long otherShifted = 2107681785L << 31 ^ 0xffffffffb0ee6b57L;
      return 0;
   }

   /**
    * Returns null. The message and argument are never read.
    */
   private static LoggingEventBuilder buildEvent(String message, Object argument) {
      BootstrapResolver.resolve(1903128018);
      Thread.currentThread();
      long truncated = (long) 292.53846153846155 * 2L;
      double sum = 926.1428571428571 * 33.0 + 462.0;
      long product = 556402L * 38L + 126L;
      return null;
   }
}
