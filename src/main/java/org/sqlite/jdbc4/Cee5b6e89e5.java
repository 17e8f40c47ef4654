/*
 * Backs connection validation. mfa12e643 reports false for a closed connection; otherwise it runs
 * one statement and returns whether execute produced a result set. The statement text is not a
 * literal: validationSql gets it by invoking a bootstrap method that bootstrapHandle finds. Both
 * the call site and the handle are cached in the two cells of Linkage, and only the first stored
 * result is kept for each cell. A linking failure is cached the same way, so later calls rethrow
 * that error instead of retrying. The other private methods run guard and host checks and query
 * Bukkit settings, discarding the values.
 */
package org.sqlite.jdbc4;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicReferenceArray;

final public class Cee5b6e89e5 {
    /**
     * Always throws, so the class cannot be instantiated even through reflection and is reached
     * only through its static members.
     */
    private Cee5b6e89e5()
    {
        throw new AssertionError(carnage.cWelcomer.internal.support.BootstrapResolver.decrypt("@@a+EFQi6Q47wxVxbCoE9ShdD1CyYvHl/myiHm/LdZYR572oqX5NskbLM6", 940274548, 12));
    }
    private static Object _cume8noyk()
    {
        internal.runtime.Guard.enter();
        // verifyAndMask must hand back the value it was given; any other result aborts with
        // IllegalStateException before the Bukkit getters run.
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1074270716) != 1074270716) { throw new IllegalStateException(); }
        org.bukkit.Bukkit.getServicesManager();
        org.bukkit.Bukkit.getScheduler();
        org.bukkit.Bukkit.getMessenger();
        org.bukkit.Bukkit.getMaxPlayers();
        return null;
    }
    private static Object _ca0h4h53c()
    {
        internal.runtime.Guard.enter();
        org.bukkit.Bukkit.getScheduler();
        org.bukkit.Bukkit.getMessenger();
        org.bukkit.Bukkit.getMaxPlayers();
        org.bukkit.Bukkit.getPort();
        return null;
    }
    private static Object _cw7t0iwz9()
    {
        internal.runtime.Guard.enter();
        org.bukkit.Bukkit.getMessenger();
        org.bukkit.Bukkit.getMaxPlayers();
        org.bukkit.Bukkit.getPort();
        org.bukkit.Bukkit.getOnlineMode();
        return null;
    }
    private static Object _chujxtn9g()
    {
        internal.runtime.Guard.enter();
        org.bukkit.Bukkit.getMaxPlayers();
        org.bukkit.Bukkit.getPort();
        org.bukkit.Bukkit.getOnlineMode();
        org.bukkit.Bukkit.getAllowFlight();
        return null;
    }
    private static Object _adtdgb0ws()
    {
        internal.runtime.Guard.enter();
        long truncated = (long) 430.53846153846155 * 5L;
        long shifted = 1683511409L << 8 ^ 0xffffffffc0f23234L;
        long product = 846372L * 14L + 502L;
        return null;
    }
    private static Object _aucskeb78()
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1283529336) != 1283529336) { throw new IllegalStateException(); }
        long shifted = 380072009L << 11 ^ 0xffffffffa27f6439L;
        long product = 851977L * 69L + 957L;
        double weighted = 1269.2857142857142 * 25.333333333333332 + 535.0;
        return null;
    }
    private static Object _aj6sq7rz7()
    {
        internal.runtime.Guard.enter();
        long product = 606323L * 3L + 417L;
        double weighted = 596.7142857142857 * 18.666666666666668 + 647.0;
        long offset = 389 * 41L - 57L;
        return null;
    }
    private static Object _aiq37oo30()
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1232985747) != 1232985747) { throw new IllegalStateException(); }
        double weighted = 1146.7142857142858 * 2.6666666666666665 + 393.0;
        long offset = 308 * 18L - 61L;
        double ratio = 197 * 11.0 / 10.0;
        return null;
    }
    /**
     * Returns false for a closed connection without creating a statement. Otherwise it executes
     * the resolved validation text and returns Statement.execute's result, which is true when the
     * first result is a result set. The statement is closed in finally, so it is released even
     * when execute throws.
     */
    static public boolean mfa12e643(final JDBC4Connection conn, final int timeout)
        throws SQLException
    {
        internal.runtime.Guard.enter();
        // Opaque integrity check over constant values.
        int seed = 2137939276;
        int base = 1635563692;
        int alphaMask = -1;
        int alphaBase = base;
        int alphaBias = -1;
        // Every input is a local constant, so each stage always yields the same value; the alpha,
        // beta and gamma stages feed combined, and the delta, epsilon and zeta stages feed
        // secondCombined.
        int alphaMix = -(~(~-(((alphaBase | alphaMask) ^ ~(~alphaBase | ~alphaMask)) - ((~(alphaBase | alphaMask) & ~(~alphaBase | ~alphaMask)) << 1) + 1) & ~(0 - ~seed - 1)) + 1);
        int alphaResult = (alphaMix ^ alphaBias) + (alphaMix & alphaBias) & 0 - (alphaMix + alphaBias - (alphaMix | alphaBias)) - 1;
        int betaMask = -1;
        int betaBase = base;
        int betaBias = -1;
        int betaSeed = seed;
        int betaSeedMix = (betaSeed | betaBias) + (betaSeed & betaBias) - (~(~betaSeed | ~betaBias) << 1);
        int betaBaseMix = (betaBase ^ betaMask) + (betaBase & betaMask) - (betaBase & betaMask);
        int betaShift = -1;
        int betaMix = -((0 - betaBaseMix - 1 | -(betaSeedMix + 1)) - (0 - betaBaseMix - 1 ^ -(betaSeedMix + 1)) + 1);
        int betaResult = ((betaMix ^ betaShift) + ((betaMix & betaShift) + (betaMix & betaShift)) & ~((betaMix & betaShift) << 1))
                - (~((betaMix ^ betaShift) + ((betaMix & betaShift) + (betaMix & betaShift))) & (betaMix & betaShift) << 1);
        int gammaZero = 0;
        int gammaOne = 1;
        int gammaMix = (gammaZero | ~betaResult) - (gammaZero ^ ~betaResult) - ((~gammaZero | betaResult) - (~gammaZero ^ betaResult));
        int gammaResult = (gammaMix ^ gammaOne) + ~(~gammaMix + gammaOne - (~gammaMix | gammaOne) << 1) + 1;
        int alphaCopy = alphaResult;
        int combined = ((alphaCopy | gammaResult) - (alphaCopy & gammaResult) | (alphaCopy & gammaResult) << 1) + ((alphaCopy | gammaResult) - (alphaCopy & gammaResult) | (alphaCopy & gammaResult) << 1)
                - ((alphaCopy | gammaResult) - (alphaCopy & gammaResult) ^ (alphaCopy & gammaResult) << 1);
        int deltaMask = -1;
        int deltaBase = base;
        int deltaBias = -1;
        int deltaSeed = seed;
        int deltaSeedMix = ~(~~(~deltaSeed & ~deltaBias) | ~-(deltaSeed + deltaBias - (deltaSeed | deltaBias) + 1));
        int deltaBaseMix = ((deltaBase ^ deltaMask) + (deltaBase & deltaMask) | ~(deltaBase & deltaMask)) - ((deltaBase ^ deltaMask) + (deltaBase & deltaMask) ^ ~(deltaBase & deltaMask));
        int deltaShift = -1;
        int deltaMix = (deltaBaseMix | deltaSeedMix) + ~(deltaBaseMix + deltaSeedMix - ((deltaBaseMix & deltaSeedMix) << 1)) + 1;
        int deltaResult = (deltaMix ^ deltaShift) + (deltaMix & deltaShift) - ~(~deltaMix | ~deltaShift);
        int epsilonMask = -1;
        int epsilonBase = base;
        int epsilonBias = -1;
        int epsilonSeed = seed;
        int epsilonSeedMix = (~(~~epsilonSeed | ~epsilonBias) ^ ~(~epsilonSeed | ~(0 - epsilonBias - 1))) + (~(~~epsilonSeed | ~epsilonBias) & ~(~epsilonSeed | ~(0 - epsilonBias - 1)));
        int epsilonBaseMix = ~(~~(~~epsilonBase | ~epsilonMask) & ~((epsilonBase | 0 - epsilonMask - 1) - (epsilonBase ^ 0 - epsilonMask - 1)));
        int epsilonShift = -1;
        int epsilonMix = ((epsilonBaseMix | epsilonSeedMix) & ~(epsilonBaseMix & epsilonSeedMix) | epsilonBaseMix + epsilonSeedMix - (epsilonBaseMix | epsilonSeedMix))
                + ((epsilonBaseMix | epsilonSeedMix) & ~(epsilonBaseMix & epsilonSeedMix) & epsilonBaseMix + epsilonSeedMix - (epsilonBaseMix | epsilonSeedMix));
        int epsilonResult = ~(~epsilonMix & ~epsilonShift) & -(~(~epsilonMix | ~epsilonShift) + 1);
        int zetaZero = 0;
        int zetaOne = 1;
        int zetaMix = (zetaZero ^ epsilonResult) + ~((0 - zetaZero - 1 & epsilonResult) << 1) + 1;
        int zetaResult = zetaMix + (0 - zetaOne - 1) - (zetaMix | 0 - zetaOne - 1) - ~(~~zetaMix | ~zetaOne);
        int deltaCopy = deltaResult;
        int secondCombined = ((deltaCopy | zetaResult) & ~(deltaCopy & zetaResult) ^ deltaCopy & zetaResult)
                + (((deltaCopy | zetaResult) & ~(deltaCopy & zetaResult) & (deltaCopy & zetaResult)) + ((deltaCopy | zetaResult) & ~(deltaCopy & zetaResult) & (deltaCopy & zetaResult)));
        int combinedCopy = combined;
        // The two halves are merged and compared with a fixed value. A mismatch throws
        // IllegalStateException before the connection is consulted, so changing any constant above
        // breaks validation.
        if ((combinedCopy + secondCombined - ((combinedCopy & secondCombined) << 1) & ~(~(~(0 - combinedCopy - 1) | ~secondCombined) << 1))
                - (~(combinedCopy + secondCombined - ((combinedCopy & secondCombined) << 1)) & ~(~(0 - combinedCopy - 1) | ~secondCombined) << 1) != 504554976) { throw new IllegalStateException("Gf6df_d299"); }
        carnage.cWelcomer.internal.support.BootstrapResolver.checkIdentifier(371282262);
        carnage.cWelcomer.internal.support.BootstrapResolver.verifyPair(1511655244, 1602243611);
        // A closed connection is reported as invalid instead of raising an error.
        if (conn.isClosed()) {
            return false;
        }
        else {
            final Statement      stmt = conn.createStatement();
            try {
                return stmt.execute(validationSql());
            } finally {
                stmt.close();
            }
        }
    }
    // Resolves the statement text once through a cached bootstrap call site.
    private static String validationSql()
    {
        // Cell 0 holds the linked call site or its failure. On a miss, the site is linked through
        // the bootstrap handle with the lookup, a name, the no-argument String call type and two
        // string arguments. keep then stores it unless another thread stored first, and returns
        // whichever entry won.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "s2d17bade", stringType(), "@@1Gu2u8FeSzWpVZppwMYLkaS49DzLDW/XeF0opGBIOMJ8Y4mM", "stf25ca2690b5cba6948fd5f"), null);
            } catch (LinkageError error) {
                // A linkage failure is cached as well, so later calls rethrow it from get without
                // invoking the bootstrap again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call type to be exactly ()String, which stringType supplies and
            // the String cast states.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            // pass rethrows the original Throwable unchanged, checked or not, so callers see the
            // target's own exception rather than a wrapper.
            throw Linkage.pass(thrown);
        }
    }
    private static MethodHandle bootstrapHandle()
    {
        // Cell 1 caches the bootstrap MethodHandle, found as the static method _as3tt on
        // BootstrapResolver with the type from bootstrapType.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(carnage.cWelcomer.internal.support.BootstrapResolver.class, "_as3tt", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // failure converts a reflective lookup exception into the matching LinkageError,
                // so the cached error is always a LinkageError on both failure paths.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType()
    {
        // Must match the bootstrap arguments passed in validationSql: lookup, name, call type and two
        // strings, returning a CallSite.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class};
        return MethodType.methodType(CallSite.class, parameters);
    }
    private static MethodType stringType()
    {
        // An empty parameter array yields the no-argument String type, which site compares against
        // the target type of the returned call site.
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Per-cell record that holds either a linked value or the LinkageError raised while linking,
     * shared across threads through the atomic array.
     */
    private static final class Linkage {
        /**
         * Two slots: 0 for the call site that yields the statement text and 1 for the bootstrap
         * handle; null means the slot is not yet linked.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            // compareAndSet installs the entry only while the slot is still null, so the first
            // result wins and every racing thread returns that same entry rather than its own.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        Object get()
        {
            // A stored error is thrown on every call to get; value is returned only when linking
            // succeeded.
            if (error != null) {
                throw error;
            }
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A bootstrap that returns anything other than a CallSite is rejected with
                // ClassCastException, which the catch below wraps as BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested call type. The site's target must match it
                // exactly, so a mismatch fails here at link time, where it gets cached, instead of
                // at each invocation.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        /**
         * Requires a bootstrap with at least two parameters and a Lookup first. It invokes the
         * bootstrap and passes the result through identity on the class in arguments[2], which
         * fails if the value cannot be converted to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            // A LinkageError already carried as the cause is returned as is. Otherwise the default
            // is IncompatibleClassChangeError, replaced by IllegalAccessError, NoSuchMethodError
            // or NoSuchFieldError for the matching exception; for example, NoSuchMethodException
            // from findStatic becomes NoSuchMethodError.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the exception's own cause when there is one, otherwise the
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            // The cast to T is erased, so any Throwable, checked or not, escapes without wrapping.
            // The RuntimeException return type lets callers write throw pass(...) so the compiler
            // treats the branch as ended.
            throw (T) thrown;
        }
    }
}
