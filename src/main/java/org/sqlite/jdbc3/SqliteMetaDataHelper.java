/*
 * Provides static helpers for a metadata object: trimming a name, checking the native library
 * version, preparing and running two cached metadata statements, and appending fixed segments to a
 * query. SQL text and the version separator come from call sites that are linked on first use and
 * kept in the shared CallSiteCache slot array. Each public method first runs Guard.check, enter
 * and verify, and each numeric check throws IllegalStateException when the value it gets back
 * differs from the one it sent. Prepared statements are stored on dbmd's fields, so only the first
 * call prepares and later calls reuse the statement.
 */
package org.sqlite.jdbc3;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.runtime.Guard;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SqliteMetaDataHelper {
   /**
    * Always throws, so no instance can be created, even through reflection.
    */
   private SqliteMetaDataHelper() {
      throw new AssertionError(BootstrapResolver.decode("@@KDpqLoJSWqfxfxQ7pvBcG6bIGySOVTPefWtTFbPNKNmsNmRzh9sPIelY", 1751782483, 1));
   }

   /**
    * A null name is returned as null. Any other name is trimmed and then passed to
    * MetaDataNormalizer.trimName, whose result is returned. For example, "  t1 " reaches trimName
    * as "t1".
    */
   public static String normalizeName(JDBC3DatabaseMetaData dbmd, String name) {
      // All four public methods start with these three calls, in this order, before they read any
      // argument.
      Guard.check();
      BootstrapResolver.enter(39390343);
      BootstrapResolver.verify(54888578, 1596485957);
      if (name == null) {
         // This throws unless confirm returns its own argument. The affirm and validate checks
         // below follow the same rule.
         if (1848261037 != BootstrapResolver.confirm(1848261037)) {
            throw new IllegalStateException("_throw_5dbd272");
         }
         return name;
      } else {
         // String.trim removes characters up to U+0020 at both ends, so a name made only of spaces
         // reaches trimName as an empty string.
         name = name.trim();
         return MetaDataNormalizer.trimName(dbmd, name);
      }
   }

   /**
    * Splits the connection's libversion string on the separator returned by linkedString0 and
    * tests the first two parts. A version with fewer than two parts throws
    * ArrayIndexOutOfBoundsException, and a part that is not numeric throws NumberFormatException.
    */
   public static boolean hasModernLibversion(JDBC3DatabaseMetaData dbmd) throws SQLException {
      Guard.check();
      BootstrapResolver.enter(1709967229);
      BootstrapResolver.verify(54888578, 1596485957);
      String version = dbmd.connection.libversion();
      String[] parts = version.split(linkedString0());
      String major = parts[0];
      if (450275316 != BootstrapResolver.affirm(450275316)) {
         throw new IllegalStateException("_throw_5dbd272");
      }
      // Each bound is tested on its own part. Parts 3 and 45 give true; parts 4 and 0 give false
      // because 0 is below 39; parts 2 and 50 give false because 2 is below 3.
      boolean modern = Integer.parseInt(major) >= 3 && Integer.parseInt(parts[1]) >= 39;
      // the low bit of the mask may invert the result
      return (((modern ? 1 : 0) ^ BootstrapResolver.mask(-1315294324)) & 1) != 0;
   }

   /**
    * Runs the unfiltered metadata statement, preparing it on dbmd.statement the first time.
    * dbmd.checkOpen runs before any statement is prepared or run.
    */
   public static ResultSet prepareAndQuery(JDBC3DatabaseMetaData dbmd) throws SQLException {
      Guard.check();
      BootstrapResolver.enter(228693998);
      BootstrapResolver.verify(54888578, 1596485957);
      // seal must return its argument, or the call fails with an IllegalStateException that has no
      // message.
      if (1584471314 != HostSealer.seal(1584471314)) {
         throw new IllegalStateException();
      }
      dbmd.checkOpen();
      // The SQL text is fetched even when the statement already exists, so a linkage error from
      // slot 2 surfaces on every call.
      String sql = linkedString1();
      if (1772031767 != BootstrapResolver.validate(1772031767)) {
         throw new IllegalStateException("_throw_5dbd272");
      }
      // The statement is prepared only while the field is null. If the field is reset to null, the
      // next call prepares it again.
      if (dbmd.statement == null) {
         dbmd.statement = dbmd.connection.prepareStatement(sql);
      }

      return MetaDataQueryRunner.runQuery(dbmd);
   }

   /**
    * Appends to the given builder and returns that same builder, because StringBuilder.append
    * returns this. A null builder throws NullPointerException.
    */
   public static StringBuilder appendQuerySegments(JDBC3DatabaseMetaData dbmd, StringBuilder initialQuery) {
      Guard.check();
      BootstrapResolver.enter(1004762773);
      BootstrapResolver.verify(54888578, 1596485957);
      // The segments must stay in this order: 2, the text "3", 3, "3", then 7, 6, 5, 4. The int 3
      // is appended as its decimal text, and reordering the segments changes the SQL.
      StringBuilder sql = initialQuery.append(linkedString2())
         .append(3)
         .append(linkedString3())
         .append(3)
         .append(linkedString7())
         .append(linkedString6())
         .append(linkedString5())
         .append(linkedString4());
      return sql;
   }

   /**
    * Does the same as prepareAndQuery, but uses dbmd.filteredStatement and passes the catalog,
    * table pattern, column pattern and column types on to MetaDataFilteredQueryRunner.
    */
   public static ResultSet prepareColumnQuery(JDBC3DatabaseMetaData dbmd, String catalog, String tablePattern, String columnPattern, int[] columnTypes) throws SQLException {
      Guard.check();
      BootstrapResolver.enter(1739107905);
      BootstrapResolver.verify(54888578, 1596485957);
      if (1762822910 != HostSealer.seal(1762822910)) {
         throw new IllegalStateException();
      }
      if (319667364 != BootstrapResolver.validate(319667364)) {
         throw new IllegalStateException("_throw_5dbd272");
      }
      // Unlike prepareAndQuery, the SQL text here is fetched only when the statement still has to
      // be prepared.
      if (dbmd.filteredStatement == null) {
         String query = linkedString8();
         dbmd.filteredStatement = dbmd.connection.prepareStatement(query);
      }

      return MetaDataFilteredQueryRunner.runFilteredQuery(dbmd, catalog, tablePattern, columnPattern, columnTypes);
   }

   /**
    * Each linkedString method follows this pattern with its own slot. On first use it builds a
    * call site from the bootstrap handle, a lookup, a name, the ()String type and two string
    * arguments, caches the site or the failure, and then invokes the site's target.
    */
   private static String linkedString0() {
      CallSiteCache cached = CallSiteCache.cells.get(0);
      if (cached == null) {
         try {
            // Uses slot 0, since slot 1 holds the bootstrap handle. linkedString1 through
            // linkedString8 use slots 2 through 9.
            cached = CallSiteCache.keep(0, CallSiteCache.site(linkHandle(), MethodHandles.lookup(), "s66822f15", noArgStringType(), "@@Tkbh6lOivXQk5teyuLpDhEiu0Clx6vjv8ujrKGVC", "sta13a346e71499080a404dd"), null);
         } catch (LinkageError error) {
            // A LinkageError is cached as well, so every later call rethrows that same error
            // instead of linking again.
            cached = CallSiteCache.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the call type ()String exactly. site has already checked that the
         // target's type equals noArgStringType.
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         // pass rethrows the throwable unchanged, checked exceptions included, without wrapping
         // it.
         throw CallSiteCache.pass(thrown);
      }
   }

   /**
    * Finds the static bootstrap method _as3tt on BootstrapResolver and caches it in slot 1. Each
    * linkedString method calls this only while its own slot is empty.
    */
   private static MethodHandle linkHandle() {
      CallSiteCache cached = CallSiteCache.cells.get(1);
      if (cached == null) {
         try {
            MethodHandle handle = MethodHandles.lookup()
               .findStatic(BootstrapResolver.class, "_as3tt", linkageType());
            cached = CallSiteCache.keep(1, handle, null);
         } catch (ReflectiveOperationException error) {
            // A reflective failure is turned into a LinkageError, so CallSiteCache.get rethrows it
            // as an Error on this and every later call.
            cached = CallSiteCache.keep(1, null, CallSiteCache.failure(error));
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(1, null, error);
         }
      }

      return (MethodHandle)cached.get();
   }

   private static MethodType linkageType() {
      // The parameter order matches the arguments passed to site: lookup, name, type, then two
      // strings.
      Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   /**
    * Serves both as the target type that site checks and as the call type used by invokeExact.
    */
   private static MethodType noArgStringType() {
      Class<?>[] parameters = new Class[0];
      return MethodType.methodType(String.class, parameters);
   }

   private static String linkedString1() {
      CallSiteCache cached = CallSiteCache.cells.get(2);
      if (cached == null) {
         try {
            // If two threads link this slot at the same time, both may build a site, but keep
            // stores only the first and both return that one.
            cached = CallSiteCache.keep(
               2,
               CallSiteCache.site(
                  linkHandle(),
                  MethodHandles.lookup(),
                  "s79ac775e",
                  noArgStringType(),
                  "@@P/IhCtljEGP87vQA7zWSoh4/Qnt4tioAtJLDElGSVISGG03BgSb0UWAdhdy+EWw0BzYn8n6aQ2nLOQZ9qEpg06zR3BALERTi3I5ZK1uZyfmIH4kj4qP+pm6o6r7UJLxhlC6jGyi78xYJ/7wcLsvKtC0xTZjV/50f64oE9c4O8VmMFI+8AFlfB722nI8GNdXG0FIK92e2QzADKPwUAWb97WMt+YOd4MRKMnm+yBzLMAC3loU=",
                  "st770bfbf3dd812e6ee9ad34"
               ),
               null
            );
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(2, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString2() {
      CallSiteCache cached = CallSiteCache.cells.get(3);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(
               3,
               CallSiteCache.site(
                  linkHandle(),
                  MethodHandles.lookup(),
                  "s17c85082",
                  noArgStringType(),
                  "@@Rff4cIMVRpNH3xIHZC8mo6PACxau7CwIbmfM33lUmWTKJsgrEavw4va5KGUTks+8PbFORx/L86ZH7zpqRq3BXIFefZbVLG/9A2EdfrDH",
                  "stb21087a000476dbea95261"
               ),
               null
            );
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(3, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString3() {
      CallSiteCache cached = CallSiteCache.cells.get(4);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(4, CallSiteCache.site(linkHandle(), MethodHandles.lookup(), "s60dbb006", noArgStringType(), "@@fjsvbARaWdlACm8RA5+51hYxqwxasm+evQ2W4x1fKCM57hu4", "stfd4e2783913ea0b6f2bb29"), null);
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(4, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString4() {
      CallSiteCache cached = CallSiteCache.cells.get(5);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(
               5,
               CallSiteCache.site(
                  linkHandle(), MethodHandles.lookup(), "s25abccca", noArgStringType(), "@@ba/wuZEc/dyL4FtAuQEZL5GJfrXPI79VKBVbX8DMjmCvyWiWh0Q=", "st795c0b8e7750bb1dca2404"
               ),
               null
            );
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(5, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString5() {
      CallSiteCache cached = CallSiteCache.cells.get(6);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(6, CallSiteCache.site(linkHandle(), MethodHandles.lookup(), "sd442d32", noArgStringType(), "@@hnqoIxuApaHOQPq2n3ayQtkFa24YbpUYqD6mzwEwaQOiJ2pXXcI4", "st83d3d12ea71382c70cd66e"), null);
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(6, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString6() {
      CallSiteCache cached = CallSiteCache.cells.get(7);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(7, CallSiteCache.site(linkHandle(), MethodHandles.lookup(), "s8c7fd8c", noArgStringType(), "@@yAjEFJ6d7PtChvMuqeVzSOAf/eL6DurO2sYZaOLXktQFnF5wLeTObw==", "st644a9d61be8dd9b401cfd6"), null);
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(7, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString7() {
      CallSiteCache cached = CallSiteCache.cells.get(8);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(8, CallSiteCache.site(linkHandle(), MethodHandles.lookup(), "s35feaac1", noArgStringType(), "@@WXA5+AYOHkFzAzMvbv0+50enwbfhgHetZWUkeK20WA780R+N", "st32e0587eba40daf78528a2"), null);
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(8, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   private static String linkedString8() {
      CallSiteCache cached = CallSiteCache.cells.get(9);
      if (cached == null) {
         try {
            cached = CallSiteCache.keep(
               9,
               CallSiteCache.site(
                  linkHandle(),
                  MethodHandles.lookup(),
                  "sfeee4e6",
                  noArgStringType(),
                  "@@u5B3hriyJh9n1gSs7/0VlkKEUFeyQid9XKsBfR3WoBcY4sVdspBgXotNOfAAbFUdpFCRx6JhrbHYYWl5DkBb2Gcek6VfXDxLJ+cCb0LZ3dvPjTDIjWtcLpq+0f34PwpXXQTiPrgkGFl9/jmhjMC/JfVNSaxvIAcTKQpsm1LWRMsYZpjJquwyEEVYDz2/sbv38MknESAjb2qs38rwoOre/KWQEg3yRoG4ZfBKwJOeoZA9",
                  "st5b89566d27b83f6a69e402"
               ),
               null
            );
         } catch (LinkageError error) {
            cached = CallSiteCache.keep(9, null, error);
         }
      }

      try {
         return (String)((CallSite)cached.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteCache.pass(thrown);
      }
   }

   /**
    * Holds one lazily linked value or linkage failure per slot.
    */
   private static final class CallSiteCache {
      /**
       * Holds ten slots, indices 0 to 9, one for each linking method. Once a slot is set it never
       * changes.
       */
      static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(10);
      final Object value;
      final LinkageError error;

      CallSiteCache(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static CallSiteCache keep(int slot, Object value, LinkageError error) {
         // The compareAndSet succeeds only on an empty slot, so a losing thread's entry is dropped
         // and the winner is returned.
         cells.compareAndSet(slot, null, new CallSiteCache(value, error));
         return cells.get(slot);
      }

      /**
       * Rethrows the same stored error instance on every call, or returns the value, which may be
       * null.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Invokes the bootstrap handle with args, where args[2] is the expected MethodType. The
       * result must be a CallSite whose target type equals args[2]. Errors pass through unchanged,
       * and any other throwable, including the ClassCastException and WrongMethodTypeException
       * thrown here, is wrapped in BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... args) {
         try {
            Object made = bootstrap.invokeWithArguments(args);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            // Accepts only a bootstrap handle that takes at least two parameters and whose first
            // is a Lookup. Otherwise it throws a bare BootstrapMethodError.
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               Object value = bootstrap.invokeWithArguments(args);
               // identity(args[2]).invoke converts the value to that class the way invoke does, so
               // a value of the wrong type raises an exception that is then wrapped.
               return MethodHandles.identity((Class<?>)args[2]).invoke(value);
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Returns the cause directly when it is already a LinkageError. Otherwise it picks the error
       * type, defaulting to IncompatibleClassChangeError. For example, a NoSuchMethodException
       * with no cause becomes a NoSuchMethodError whose cause is that exception.
       */
      static LinkageError failure(ReflectiveOperationException cause) {
         if (cause.getCause() instanceof LinkageError) {
            return (LinkageError)cause.getCause();
         }

         LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
         if (cause instanceof IllegalAccessException) {
            error = new IllegalAccessError(cause.getMessage());
         }

         if (cause instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(cause.getMessage());
         }

         if (cause instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(cause.getMessage());
         }

         // A freshly made error has no cause yet, so this single initCause call is allowed.
         error.initCause(cause.getCause() == null ? cause : cause.getCause());
         return error;
      }

      /**
       * At the call sites T is inferred as RuntimeException, so the compiler accepts the rethrow.
       * The cast is erased, so the original throwable is thrown unchanged. The method never
       * returns, and its return type lets callers write throw pass(...).
       */
      static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
         throw (T)throwable;
      }
   }
}
