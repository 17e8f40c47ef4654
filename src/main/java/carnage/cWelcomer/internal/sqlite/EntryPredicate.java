package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.NativeBridge;
import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Predicate;

import org.bukkit.Bukkit;

public final class EntryPredicate implements Predicate {
    // Refuses to load unless the resource is present and the digest matches the expected bytes.
    static {
        try {
            NativeBridge.verifyBuildFlavor();
            try (InputStream resource = resourceClass().getResourceAsStream(resourceName())) {
                if (resource == null) {
                    throw new ExceptionInInitializerError();
                }
            }
            // The expected value is 32 bytes long, so a result of any other length also fails the
            // check.
            if (!Arrays.equals(BootstrapResolver.protectWithContext(secondString(), new byte[0]), new byte[]{88, 11, -45, -39, 26, -25, -61, -87, -93, -37, -25, -117, -16, -20, 33, 16, -116, -95, 19, -10, -91, 39, -4, 91, -89, 72, -35, 8, -39, -2, 73, -104})) {
                throw new ExceptionInInitializerError();
            }

        } catch (Throwable e) {
            throw new ExceptionInInitializerError();
        }
    }

    /**
     * The bound is passed with every entry to the linked predicate, which decides what it means.
     */
    private final long bound;

    private EntryPredicate(long bound) {
        this.bound = bound;
    }

    private static Object probeServerInfo() {
        Guard.check();
        if (2037856424 != HostSealer.verifyAndMask(2037856424)) {
            throw new IllegalStateException();
        }
        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        return null;
    }

    private static Object probeScheduler() {
        Guard.check();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        return null;
    }

    private static Object probeMessenger() {
        Guard.check();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        return null;
    }

    private static Object probeMaxPlayers() {
        Guard.check();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        return null;
    }

    private static Object arithmeticA() {
        Guard.check();
        if (1238304583 != HostSealer.verifyAndMask(1238304583)) {
            throw new IllegalStateException();
        }
        long shifted = 2130223664L << 5 ^ 0xffffffffdefedec8L;
        long product = 892461L * 3L + 672L;
        double sum = 154.14285714285714 * 18.666666666666668 + 199.0;
        return null;
    }

    private static Object arithmeticB() {
        Guard.check();
        if (1367235990 != HostSealer.verifyAndMask(1367235990)) {
            throw new IllegalStateException();
        }
        long product = 348960L * 0L + 724L;
        double sum = 44.57142857142857 * 10.666666666666666 + 975.0;
        long difference = 709 * 43L - 38L;
        return null;
    }

    private static Object arithmeticC() {
        Guard.check();
        double sum = 63.57142857142857 * 28.0 + 765.0;
        long difference = 508 * 42L - 11L;
        double quotient = 666 * 16.0 / 1.0;
        return null;
    }

    private static Object arithmeticD() {
        Guard.check();
        if (2063676390 != HostSealer.verifyAndMask(2063676390)) {
            throw new IllegalStateException();
        }
        long difference = 747 * 21L - 32L;
        double quotient = 932 * 17.0 / 4.0;
        long truncated = (long) 667.3846153846154 * 1L;
        return null;
    }

    public static Predicate create(long bound) {
        Guard.check();
        // verifyAndMask must hand back its argument unchanged; any other result aborts before an
        // instance is built.
        if (1188078754 != HostSealer.verifyAndMask(1188078754)) {
            throw new IllegalStateException();
        }
        return new EntryPredicate(bound);
    }

    @Override
    public boolean test(Object entry) {
        Guard.check();
        // A non-entry argument fails this cast with ClassCastException before the call site is
        // reached; null passes the cast.
        return testEntry(bound, (Map.Entry) entry);
    }

    private static String resourceName() {
        // Slots: 0 resource name, 1 string bootstrap, 2 resource class, 3 class bootstrap, 4
        // second string, 5 entry test, 6 predicate bootstrap.
        RetainedResolution linked = RetainedResolution.cells.get(0);
        if (linked == null) {
            try {
                // Two threads may both link here; keep stores only the first result and returns
                // it, so the other call site is dropped.
                linked = RetainedResolution.keep(0,
                        RetainedResolution.site(stringBootstrap(), MethodHandles.lookup(), "s3d93db79", stringType(),
                        "@@PZAor1TGuoDqw9iZaXii8KfZLo8pxpNZXNJjujiGbQ3rWjXyBBxD06xCkWcUPLfZF6AogL5hEz071xOgoXmRRxpq",
                        "stcb201644c6c6edb22ec0c0"), null);
            } catch (LinkageError error) {
                // A linkage failure is stored, so every later call rethrows that same error
                // instead of linking again.
                linked = RetainedResolution.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the target type to be exactly ()String; site has already checked
            // this against stringType.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw RetainedResolution.pass(thrown);
        }
    }

    private static MethodHandle stringBootstrap() {
        RetainedResolution linked = RetainedResolution.cells.get(1);
        if (linked == null) {
            try {
                // The bootstrap must match bootstrapType exactly, taking (Lookup, String,
                // MethodType, String, String) and returning CallSite, or lookup fails.
                linked = RetainedResolution.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_as3tt", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective exceptions are turned into a LinkageError so they can be stored like
                // the other failures.
                linked = RetainedResolution.keep(1, null, RetainedResolution.failure(error));
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType stringType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    private static Class resourceClass() {
        RetainedResolution linked = RetainedResolution.cells.get(2);
        if (linked == null) {
            try {
                linked = RetainedResolution.keep(2,
                        RetainedResolution.site(classBootstrap(), MethodHandles.lookup(), "c327ce160", classType(),
                        "@@N763+GZ57DUxhDb9evHh1WB+ZLf43MK5zGoKFBaq+spcTM7X10A5s0XXqo/fSVlCR7ePbACDLdCq0MSc0WayiahbFp7Kd9re0YPxEZLedIk=",
                        "st662721628e517ce8ec34b9"), null);
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(2, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw RetainedResolution.pass(thrown);
        }
    }

    private static MethodHandle classBootstrap() {
        RetainedResolution linked = RetainedResolution.cells.get(3);
        if (linked == null) {
            try {
                linked = RetainedResolution.keep(3, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_vsoh6", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = RetainedResolution.keep(3, null, RetainedResolution.failure(error));
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType classType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Class.class, parameters);
    }

    private static String secondString() {
        RetainedResolution linked = RetainedResolution.cells.get(4);
        if (linked == null) {
            try {
                linked = RetainedResolution.keep(4,
                        RetainedResolution.site(stringBootstrap(), MethodHandles.lookup(), "s47b4fb65", stringType(),
                        "@@a4tKAXVuqHotkbEYDV5L4hzoc829jqqG93Ow2QCmjSt3j/oALd2EPMq53fWl68wWwfnsK8cmVgJr/LI=",
                        "st0885f050c20c605bf0131e"), null);
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw RetainedResolution.pass(thrown);
        }
    }

    private static boolean testEntry(long bound, Map.Entry entry) {
        RetainedResolution linked = RetainedResolution.cells.get(5);
        if (linked == null) {
            try {
                linked = RetainedResolution.keep(5,
                        RetainedResolution.site(predicateBootstrap(), MethodHandles.lookup(), "s1454712a", predicateType(),
                        "@@u3T+NUPQtwc72cXPLpNcwRM+wxrkurXd5wFe1CYtvm4NFmC5xU7UNrP478gfNBdCcrrDAllnHQMSn6gthpUL+Ft1FyJj936F7MxN2l/+AmuwIViStVA=",
                        "st2ece86992cede222a5beb1"), null);
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(5, null, error);
            }
        }
        try {
            // The static types (long, Map.Entry) match predicateType exactly, as invokeExact
            // requires.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(bound, entry);
        } catch (Throwable thrown) {
            throw RetainedResolution.pass(thrown);
        }
    }

    private static MethodHandle predicateBootstrap() {
        RetainedResolution linked = RetainedResolution.cells.get(6);
        if (linked == null) {
            try {
                linked = RetainedResolution.keep(6, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_rg36x", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = RetainedResolution.keep(6, null, RetainedResolution.failure(error));
            } catch (LinkageError error) {
                linked = RetainedResolution.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType predicateType() {
        Class<?>[] parameters = {long.class, Map.Entry.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    // Lazily linked handles and call sites, one cell per slot; a failed link is kept and rethrown on each use.
    private static final class RetainedResolution {
        /**
         * The length must cover the highest slot in use, which is 6.
         */
        static final AtomicReferenceArray<RetainedResolution> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        RetainedResolution(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static RetainedResolution keep(int cell, Object value, LinkageError error) {
            // Fills an empty cell only; reading the cell back returns whichever value was stored
            // first.
            cells.compareAndSet(cell, null, new RetainedResolution(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Arguments follow bootstrapType order, so arguments[2] is the expected MethodType. A
         * non-CallSite result or a type mismatch is not an Error, so it leaves wrapped in
         * BootstrapMethodError; Errors pass through unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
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
         * The bootstrap must take a Lookup first and at least two parameters. The result is run
         * through an identity handle for the Class in arguments[2], so a value of another type
         * fails there and is wrapped.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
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

        /**
         * A LinkageError cause is returned as is. Otherwise the error type follows the exception
         * type, with IncompatibleClassChangeError as the default, and the cause is the original
         * cause or, without one, the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so checked throwables escape undeclared. The method never
            // returns; the return type lets callers write throw pass(...).
            throw (T) thrown;
        }
    }
}
