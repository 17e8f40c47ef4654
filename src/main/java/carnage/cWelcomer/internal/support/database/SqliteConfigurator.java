package carnage.cWelcomer.internal.support.database;

import carnage.cWelcomer.internal.support.BootstrapResolver;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.spi.DefaultLoggingEventBuilder$1$FYWK633e1946;
import org.slf4j.spi.LoggingEventBuilder;
import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteJDBCLoader;
import org.sqlite.core.C5d86f4b8;
import org.sqlite.core.NativeDB$XNGa85ff5884;

/**
 * The only constructor is public and empty. Every other member is private and static.
 */
public class SqliteConfigurator {
   private static TimeZone timeZone;
   private static Map settings;
   private static SQLiteConfig.TempStore[] tempStores;
   private static SQLiteConfig.HexKeyMode hexKeyMode;

   public SqliteConfigurator() {
   }

   /**
    * The text, start and end arguments are never read.
    */
   private static void clearBuilder(String text, int start, int end) {
      BootstrapResolver.resolve(414164004);
      DefaultLoggingEventBuilder$1$FYWK633e1946.m4ac3e36b();
      long truncated = (long) 292.38461538461536 * 6L;
      long product = 754776L * 57L + 663L;
      double sum = 383.0 * 13.0 + 797.0;
      long otherTruncated = (long) 551.2307692307693 * 3L;
   }

   /**
    * Returns null rather than an array, whatever the handle, count, args or flag.
    */
   private static long[] bindArguments(long handle, int count, Object[] args, boolean flag) {
      BootstrapResolver.resolve(598127183);
      new C5d86f4b8();
      long product = 569265L * 53L + 214L;
      long secondProduct = 821936L * 66L + 976L;
      long thirdProduct = 26 * 16L - 85L;
      long fourthProduct = 513539L * 49L + 232L;
      return null;
   }

   /**
    * The result of Locale.getDefault() is discarded, and the method returns null.
    */
   private static Object[] loadNativeDefaults() {
      BootstrapResolver.resolve(1921204172);
      NativeDB$XNGa85ff5884.m711631d5();
      Locale.getDefault();
      long product = 379122L * 55L + 787L;
      long shifted = -1990421698L << 7 ^ 0xffffffffd960f73aL;
      long otherShifted = -1384623861L << 29 ^ 0xffffffffa3fca656L;
      return null;
   }

   /**
    * Returns null, so no builder is produced for any message.
    */
   private static LoggingEventBuilder newEventBuilder(String message, Object argument) {
      BootstrapResolver.resolve(541996558);
      SQLiteJDBCLoader.VersionHolder.access$000();
      long shifted = -1858499647L << 31 ^ 0xffffffffdb4e694cL;
      long truncated = (long) 368.2307692307692 * 2L;
      double quotient = 328 * 11.0 / 2.0;
      double sum = 384.42857142857144 * 25.666666666666668 + 817.0;
      return null;
   }
}
