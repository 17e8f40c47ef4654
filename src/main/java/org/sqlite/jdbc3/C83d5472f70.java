/*
 * Runs the SQL work behind a SQLite JDBC statement. It executes updates and counts the rows they
 * change, reads an update count, resets and appends to a batch, runs a callable under a temporary
 * busy timeout, and executes SQL with routing for extension commands. Every public method first
 * calls Guard.check and BootstrapResolver checks. The update and execute paths then ask a call
 * site, linked through BootstrapResolver, for an ExtendedCommand.SQLExtension matching the SQL;
 * when one comes back it runs against the database and normal execution is skipped. Linkage keeps
 * linked sites and linking errors in a shared three-slot array, so each slot settles on a single
 * outcome that later calls reuse.
 */
package org.sqlite.jdbc3;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.sqlite.ExtendedCommand;
import org.sqlite.SQLiteConnection;
import org.sqlite.core.DB;

public final class C83d5472f70 {

	/**
	 * Throwing here means the class is never instantiated; every member is static and takes the
	 * statement as an argument.
	 */
	private C83d5472f70() {
		throw new AssertionError(BootstrapResolver.resolveText("@@RDdZ4SyVyaaFLseN9DhnmbMoNV3SipLN0Ch5QkUni5/vPb5hunr2vSmm", 191773436, 2));
	}
	private static Object _casc3gpbe() {
		{
			Guard.check();
			Bukkit.getServicesManager();
			Bukkit.getScheduler();
			Bukkit.getMessenger();
			Bukkit.getMaxPlayers();
			return null;
		}
	}
	private static Object _canu2fuqh() {
		{
			Guard.check();
			Bukkit.getScheduler();
			Bukkit.getMessenger();
			Bukkit.getMaxPlayers();
			Bukkit.getPort();
			return null;
		}
	}
	private static Object _cnjeme2ex() {
		{
			Guard.check();
			Bukkit.getMessenger();
			Bukkit.getMaxPlayers();
			Bukkit.getPort();
			Bukkit.getOnlineMode();
			return null;
		}
	}
	private static Object _ca3crfaxy() {
		{
			Guard.check();
			if (1732171681 != HostSealer.sealValue(1732171681))
				throw new IllegalStateException();
			Bukkit.getMaxPlayers();
			Bukkit.getPort();
			Bukkit.getOnlineMode();
			Bukkit.getAllowFlight();
			return null;
		}
	}
	private static Object _awg7vxbkn() {
		{
			Guard.check();
			if (1901080126 != HostSealer.sealValue(1901080126))
				throw new IllegalStateException();
			{
				long scaled = (long) 616.3846153846154 * 4L;
				long shifted = -2086069326L << 11 ^ 0x5C8D383BL;
				long summed = 27918L * 84L + 735L;
			}
			return null;
		}
	}
	private static Object _aa0cmsfzt() {
		{
			Guard.check();
			{
				long shifted = -296754026L << 7 ^ 0xFFFFFFFFC3E31750L;
				long summed = 584800L * 43L + 956L;
				double product = 732.7142857142857 * 27.666666666666668 + 543.0;
			}
			return null;
		}
	}
	private static Object _aa4nwyrrm() {
		{
			Guard.check();
			if (1916711698 != HostSealer.sealValue(1916711698))
				throw new IllegalStateException();
			{
				long summed = 597741L * 10L + 39L;
				double product = 1043.7142857142858 * 21.333333333333332 + 799.0;
				long difference = 345 * 8L - 39L;
			}
			return null;
		}
	}
	private static Object _atcmaff6d() {
		{
			Guard.check();
			{
				double product = 694.1428571428571 * 21.0 + 570.0;
				long difference = 651 * 31L - 79L;
				double ratio = 263 * 3.0 / 10.0;
			}
			return null;
		}
	}

	/**
	 * Executes SQL as an update and returns how many rows it changed, worked out from the
	 * connection-wide total_changes counter.
	 */
	public static Long m2be329f5(JDBC3Statement statement, String sql) throws SQLException {
		{
			Guard.check();
			if (103322308418527L >>> 17 != 788286654L)
				throw new IllegalStateException("errcode_d96f1");
			{
				BootstrapResolver.checkIdentifier(759111563);
			}
			{
				BootstrapResolver.verifyPair(46970390, 296217848);
				if (1451944967 != HostSealer.sealValue(1451944967))
					throw new IllegalStateException();
				{
					DB db = statement.conn.getDatabase();
					long changes = 0;
					// A non-null extension handles the command itself, so changes stays 0 and that
					// is the result.
					ExtendedCommand.SQLExtension extension = extensionForUpdate(sql);
					if (extension != null) {
						extension.execute(db);
					} else {
						try {
							// Reading the running total before exec lets the later subtraction
							// count only this statement's rows: a total of 120 before and 123
							// after gives 3.
							long total = db.total_changes();
							int resultCode = db._exec(sql);
							if (resultCode != org.sqlite.SQLiteErrorCode.SQLITE_OK.code) {
								// Any code other than SQLITE_OK becomes an SQLException, and the
								// finally block still closes the statement.
								throw db.newSQLException(resultCode, "");
							}

							changes = db.total_changes() - total;
						} finally {
							// internalClose runs on the plain SQL path whether exec succeeded or
							// threw, but is not called when an extension ran.
							statement.internalClose();
						}
					}

					return changes;
				}
			}
		}
	}
	/**
	 * Returns the statement's update count by delegating to C5e35bf18.m2ad6e2aa; the database
	 * fetched just before is not used.
	 */
	public static long m2d63c8ca(JDBC3Statement statement) throws SQLException {
		// Constant selector: only the first case runs.
		switch (851732613) {
		case 851732613:
			{
				Guard.check();
				if (1085654677 != BootstrapResolver.confirmValue(1085654677))
					throw new IllegalStateException("errcode_d96f1");
				{
					BootstrapResolver.checkIdentifier(1142463306);
				}
				{
					BootstrapResolver.verifyPair(46970390, 296217848);
					if (68 * 748 != 50864)
						throw new IllegalStateException("errcode_d96f1");
					SQLiteConnection conn = statement.conn;
					if (1126404300 != BootstrapResolver.verifyValue(1126404300))
						throw new IllegalStateException("errcode_d96f1");
					conn.getDatabase();
					if (7662983941260485978L != 7662983941260485978L)
						throw new IllegalStateException("errcode_d96f1");
					long count = C5e35bf18.m2ad6e2aa(statement);
					if ((7 ^ 8) != 15)
						throw new IllegalStateException("errcode_d96f1");
					return count;
				}
			}
		case 1102442640:
			throw new IllegalStateException("txecd879" + ":" + "57a6b93d");
		case 1102442671:
			int product = (2113319216 + 2113319185) * 2113319185;
			throw new RuntimeException("txcad99f");
		case 1102442733:
			throw new IllegalStateException("tx044a8e");
		case 1102442764:
			throw new IllegalStateException("txf42fa7" + ":" + 1643815502);
		default:
			Thread.currentThread().getName();
			throw new IllegalStateException("tx4114df");
		}
	}
	/**
	 * Resets the statement's batch position and then hands the statement to C5e35e96e.m2adc01a0.
	 */
	public static void m0eb43c98(JDBC3Statement statement) throws SQLException {
		// Constant selector: only the first case runs.
		switch (1636725843) {
		case 1636725843:
			{
				Guard.check();
				if ((0x26073c1a ^ 0x26073c1a) != 0)
					throw new IllegalStateException("errcode_d96f1");
				{
					BootstrapResolver.checkIdentifier(940320344);
				}
				{
					BootstrapResolver.verifyPair(46970390, 296217848);
					if (1375234394 != HostSealer.sealValue(1375234394))
						throw new IllegalStateException();
					if (965118646 != BootstrapResolver.echoValue(965118646))
						throw new IllegalStateException("errcode_d96f1");
					int masked = BootstrapResolver.echoValue(-846310155) ^ 0xcd8e54f5;
					int zero = 0;
					// Evaluates to the start position of an empty batch.
					int startPosition = ~(~(0 - zero - 1) | ~masked) | (zero | ~masked) - (zero ^ ~masked);
					if (5928668072597169498L != 5928668072597169498L)
						throw new IllegalStateException("errcode_d96f1");
					// Only the position is assigned here; the batch array reference itself is left
					// as it was.
					statement.batchPos = startPosition;
					if (612645642 != BootstrapResolver.confirmValue(612645642))
						throw new IllegalStateException("errcode_d96f1");
					C5e35e96e.m2adc01a0(statement);
					if (66541598 != BootstrapResolver.verifyValue(66541598))
						throw new IllegalStateException("errcode_d96f1");
					return;
				}
			}
		case 1990650296:
			throw new IllegalStateException("txecd879" + ":" + "57a6b93d");
		case 1990650327:
			int product = (306810748 + 306810717) * 306810717;
			throw new RuntimeException("txcad99f");
		case 1990650389:
			throw new IllegalStateException("tx044a8e");
		case 1990650420:
			throw new IllegalStateException("txf42fa7" + ":" + 1643815502);
		default:
			Thread.currentThread().getName();
			throw new IllegalStateException("tx4114df");
		}
	}
	/**
	 * Adds SQL to the statement's batch, first growing the batch buffer when the next slot would
	 * not fit.
	 */
	public static void mae717463(JDBC3Statement statement, String sql) throws SQLException {
		// Constant selector: only the first case runs.
		switch (710683067) {
		case 710683067:
			{
				Guard.check();
				if (234 + 251 != 485)
					throw new IllegalStateException("errcode_d96f1");
				{
					BootstrapResolver.checkIdentifier(394254580);
				}
				{
					BootstrapResolver.verifyPair(46970390, 296217848);
					if ((0xc ^ 3) != 15)
						throw new IllegalStateException("errcode_d96f1");
					// The statement's current state is closed before the batch is touched, so a
					// pending result does not stay open across batch building.
					statement.internalClose();
					// Integrity check on a constant expression.
					int left = 2137939276;
					int right = 182978970;
					int orSum = (right | left) + (right & left) - ~(~right & ~left);
					int andSum = ~(~right & ~left) + ~(right & left) + 1;
					int mixed = right ^ left;
					int sum = (right ^ left ^ right & left) + (((right ^ left) & (right & left)) << 1);
					int diff = (sum ^ 0 - mixed - 1) + ((sum & 0 - mixed - 1) << 1) + 1;
					int combined = (andSum | orSum | (andSum | orSum) - (andSum ^ orSum)) + (andSum | orSum | (andSum | orSum) - (andSum ^ orSum))
							- ((andSum | orSum) ^ (andSum | orSum) - (andSum ^ orSum));
					if ((~(~combined | ~~diff) & ~(~combined + diff - (~combined | diff)))
							- (~~(~combined | ~~diff) & ~combined + diff - (~combined | diff)) != 1971737814)
						throw new IllegalStateException("errcode_d96f1");
					Object[] pending = statement.batch;
					if ((0x3af99653 ^ 0x6f53c3f9) != 1437226410)
						throw new IllegalStateException("errcode_d96f1");
					if (pending != null) {
						if (934505526 != BootstrapResolver.confirmValue(934505526))
							throw new IllegalStateException("errcode_d96f1");
						// The buffer has room when batchPos + 1 is below its length: with length
						// 10, batchPos 8 fits (9 < 10) but batchPos 9 forces growth.
						if (statement.batchPos + 1 < statement.batch.length) {
							C6b8723ed.m3a8a26a5(statement, sql);
							return;
						}
					}
					// The new size doubles the position with a floor of 10: batchPos 9 gives 18,
					// while a null batch at position 0 gives 10.
					Object[] newBuf = new Object[Math.max(10, statement.batchPos * 2)];
					// Earlier entries are copied into the larger buffer so nothing already queued
					// is lost when it replaces the old one.
					if (statement.batch != null)
						System.arraycopy(statement.batch, 0, newBuf, 0, statement.batch.length);
					statement.batch = newBuf;
					C6b8723ed.m3a8a26a5(statement, sql);
					return;
				}
			}
		case 1435439412:
			Thread.currentThread().getName();
			throw new IllegalStateException("txf42fa7");
		case 1435439474:
			throw new IllegalStateException("tx4114df" + ":" + "57a6b93f");
		case 1435439505:
			int masked = 0x7b3ecb5a ^ 2;
			throw new IllegalStateException("txcad99f");
		case 1435439536:
			throw new IllegalStateException("txecd879" + ":" + 1643815498);
		default:
			int product = (1568965080 + 1568965049) * 1568965049;
			throw new RuntimeException("tx044a8e");
		}
	}
	/**
	 * Runs the callable with the statement's timeout applied to the connection as its busy
	 * timeout, then puts the old timeout back.
	 */
	public static Object mf23da9db(JDBC3Statement statement, JDBC3Statement.SQLCallable callable) throws SQLException {
		{
			Guard.check();
			if ((2 ^ 0xd) != 15)
				throw new IllegalStateException("errcode_d96f1");
			{
				BootstrapResolver.checkIdentifier(1103636552);
			}
			{
				BootstrapResolver.verifyPair(46970390, 296217848);
				if (1572318494 != HostSealer.sealValue(1572318494))
					throw new IllegalStateException();
				int busyTimeout = statement.conn.getBusyTimeout();
				// The value is multiplied by 1000, so 5 becomes a busy timeout of 5000; zero or a
				// negative value leaves the connection's timeout untouched.
				if (JDBC3Statement.access$03b87369(statement) > 0) {
					statement.conn.setBusyTimeout(1000 * JDBC3Statement.access$03b87369(statement));
				}

				try {
					return callable.call();
				} finally {
					// Restoring in finally means the saved timeout comes back even when the
					// callable throws; the same positive check is repeated so a timeout never
					// changed is never reset.
					if (JDBC3Statement.access$03b87369(statement) > 0) {
						statement.conn.setBusyTimeout(busyTimeout);
					}
				}
			}
		}
	}
	/**
	 * Executes SQL and returns whether it produced a result set; an extension command always
	 * reports false.
	 */
	public static Boolean m150db695(final JDBC3Statement statement, final String sql) throws SQLException {
		// Constant selector: only the first case runs.
		switch (71920488) {
		case 71920488:
			{
				Guard.check();
				if (1177400901 != BootstrapResolver.verifyValue(1177400901))
					throw new IllegalStateException("errcode_d96f1");
				{
					BootstrapResolver.checkIdentifier(1370612991);
				}
				{
					BootstrapResolver.verifyPair(46970390, 296217848);
					if (1866297925 != HostSealer.sealValue(1866297925))
						throw new IllegalStateException();
					if (84 + 101 != 185)
						throw new IllegalStateException("errcode_d96f1");
					ExtendedCommand.SQLExtension extension = extensionForExecute(sql);
					if ((8 ^ 7) != 15)
						throw new IllegalStateException("errcode_d96f1");
					if (extension != null) {
						if ((4 ^ 0xb) != 15)
							throw new IllegalStateException("errcode_d96f1");
						final SQLiteConnection conn = statement.conn;
						if ((0x67c4f46b ^ 0x67c4f46b) != 0)
							throw new IllegalStateException("errcode_d96f1");
						extension.execute(conn.getDatabase());
						return false;
					}
					// The SQL is stored on the statement before delegating, so C26d04ddc.m2ea7b3d9
					// runs with it already set.
					statement.sql = sql;
					return C26d04ddc.m2ea7b3d9(statement, sql);
				}
			}
		case 1764924321:
			int masked = 0x2327b073 ^ 2;
			throw new IllegalStateException("txf42fa7");
		case 1764924352:
			throw new IllegalStateException("tx044a8e" + ":" + 1643815501);
		case 1764924414:
			Thread.currentThread().getName();
			throw new IllegalStateException("txcad99f");
		case 1764924445:
			int product = (68485717 + 68485748) * 68485748;
			throw new RuntimeException("txecd879");
		default:
			throw new IllegalStateException("tx4114df");
		}
	}

	/**
	 * Links slot 0 lazily on first use through the bootstrap handle, then calls the site's target
	 * with the SQL to get a matching extension or null.
	 */
	private static ExtendedCommand.SQLExtension extensionForUpdate(String sql) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "s531b8685", extensionType(), "@@+eGfkZjNjIZWb8PMMBbhTgOoJsptCOxZTWE4l78OuQLRxdYxyBos2yoV4Cazrvsqaq0KIAh/0uyDw3oj", "st332590af95e090189d653c"), null);
			} catch (LinkageError error) {
				// A LinkageError is cached in the slot, so later calls rethrow it from get instead
				// of trying to link again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call shape to match extensionType exactly, (String) returning
			// SQLExtension. Changing the cast or the argument type breaks the call at run time.
			return (ExtendedCommand.SQLExtension) ((CallSite) linked.get()).getTarget().invokeExact(sql);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw unchanged, checked exceptions included,
			// rather than wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Looks up the static bootstrap method BootstrapResolver._rg36x with bootstrapType and caches
	 * the handle in slot 1.
	 */
	private static MethodHandle bootstrapHandle() {
		final Linkage cached = Linkage.cells.get(1);
		Linkage linked;
		try {
			linked = cached != null ? cached : Linkage.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_rg36x", bootstrapType()), null);
		} catch (ReflectiveOperationException error) {
			// A reflective failure is turned into the matching LinkageError by failure, so every
			// slot holds either a value or a LinkageError.
			linked = Linkage.keep(1, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(1, null, error);
		}
		// get rethrows a cached lookup error, so a failed lookup fails every later link attempt
		// the same way.
		return (MethodHandle) linked.get();
	}

	/**
	 * The parameter list must match the arguments passed to Linkage.site, in the same order.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(CallSite.class, new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class });
	}

	/**
	 * Both extension links use this (String) to SQLExtension shape, and Linkage.site checks the
	 * returned site's target against it.
	 */
	private static MethodType extensionType() {
		return MethodType.methodType(ExtendedCommand.SQLExtension.class, new Class<?>[] { String.class });
	}

	/**
	 * Same as extensionForUpdate but with its own cell, 2, and its own link arguments.
	 */
	private static ExtendedCommand.SQLExtension extensionForExecute(String sql) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "s18597ec", extensionType(), "@@QpOglvJh459YkkK9siZAEpn0eyPRQgqUPUFcffKanNLbaLvWT6LLsgRCjBF+dEwT+zouz0Dn9dqon5uB", "st9a4f5755eef4167c19070e"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// The same invokeExact shape rule as in extensionForUpdate applies to this call.
			return (ExtendedCommand.SQLExtension) ((CallSite) linked.get()).getTarget().invokeExact(sql);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Caches each linked call site or method handle, or the error raised while linking it.
	private static final class Linkage {

		/**
		 * Holds one entry per linked target: 0 for extensionForUpdate, 1 for bootstrapHandle and 2
		 * for extensionForExecute.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(3);
		/**
		 * Set when linking succeeded; error is null in that case.
		 */
		final Object value;
		/**
		 * Set when linking failed; value is null in that case, and get rethrows this on every
		 * call.
		 */
		final LinkageError error;

		Linkage(Object v, LinkageError e) {
			this.value = v;
			this.error = e;
		}

		/**
		 * compareAndSet stores only into an empty slot, and the slot is read back afterwards, so
		 * threads racing to link all return the first stored entry and their own results are
		 * dropped.
		 */
		static Linkage keep(int idx, Object v, LinkageError e) {
			cells.compareAndSet(idx, null, new Linkage(v, e));
			return cells.get(idx);
		}

		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * Calls the bootstrap handle with lookup, name, type and the extra strings, and accepts
		 * the result only if it is a CallSite whose target type equals the requested type.
		 */
		static Object site(MethodHandle ih, Object... args) {
			try {
				Object ret = ih.invokeWithArguments(args);
				if (!(ret instanceof CallSite))
					throw new ClassCastException();
				// args[2] is the MethodType because the arguments are ordered lookup, name, type,
				// as bootstrapType declares.
				if (!((CallSite) ret).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return ret;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle ih, Object... args) {
			try {
				if (ih.type().parameterCount() < 2 || ih.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2]).invoke(ih.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflective exception to the LinkageError of the same kind: IllegalAccessException
		 * gives IllegalAccessError, NoSuchMethodException gives NoSuchMethodError,
		 * NoSuchFieldException gives NoSuchFieldError, and anything else gives
		 * IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			// A cause that is already a LinkageError is returned as it is instead of being
			// wrapped.
			if (e.getCause() instanceof LinkageError)
				return (LinkageError) e.getCause();
			LinkageError err = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				err = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				err = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				err = new NoSuchFieldError(e.getMessage());
			// The new error's cause is the original cause when one exists, otherwise the exception
			// itself.
			err.initCause(e.getCause() == null ? e : e.getCause());
			return err;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
