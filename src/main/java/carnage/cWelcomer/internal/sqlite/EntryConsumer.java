/*
 * Wraps a WelcomeStore in a Consumer that passes each Map.Entry it receives to a target method.
 * The target is found lazily through call sites built by BootstrapResolver linker methods. The
 * static initializer checks the build flavor, that a bundled resource exists, and that a digest of
 * a payload key matches an embedded byte array; any failure stops the class from initializing.
 * Each handle or call site is resolved once into a numbered slot of LinkageCell.cells and reused
 * afterwards. A linking error is also stored and thrown again on every later use. Control runs
 * create, then accept, then applyEntry, then the call-site target.
 */
package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;
import carnage.cWelcomer.internal.support.NativeBridge;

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
import java.util.function.Consumer;

import org.bukkit.Bukkit;

public final class EntryConsumer implements Consumer {
    private final WelcomeStore owner;
    // Refuses to load when the bundled resource is missing or the payload check does not match.
    static {
        try {
            NativeBridge.verifyBuildFlavor();
            boolean missing;
            // The resource's class and its name both come from linked call sites, so linking
            // happens here, during class initialization, before any instance exists.
            try (InputStream resource = resourceAnchor().getResourceAsStream(resourceName())) {
                missing = resource == null;
            }
            if (missing) throw new ExceptionInInitializerError();
            // Whatever protectWithContext returns for the key and an empty input must equal the
            // 32-byte constant on the next line, element by element.
            byte[] actual = BootstrapResolver.protectWithContext(payloadKey(), new byte[0]);
            if (!Arrays.equals(actual, new byte[] { 88, 11, -45, -39, 26, -25, -61, -87, -93, -37, -25, -117, -16, -20, 33, 16, -116, -95, 19, -10, -91, 39, -4, 91, -89, 72, -35, 8, -39, -2, 73, -104 })) {
                throw new ExceptionInInitializerError();
            }
        } catch (Throwable e) {
            // Every failure, including the two errors thrown above, becomes a new
            // ExceptionInInitializerError with no cause. The JVM then marks the class as failed,
            // and later uses of it raise NoClassDefFoundError.
            throw new ExceptionInInitializerError();
        }
    }
    /**
     * Calls Guard.sweep, then reads several Bukkit server values and discards them; it returns
     * null.
     */
    private static Object probeServerInfo() {
        Guard.sweep();
        Bukkit.getAllowFlight();
        Bukkit.getViewDistance();
        Bukkit.getServer();
        Bukkit.getOnlinePlayers();
        return null;
    }
    private static Object probeLogger() {
        Guard.sweep();
        Bukkit.getViewDistance();
        Bukkit.getServer();
        Bukkit.getOnlinePlayers();
        Bukkit.getLogger();
        return null;
    }
    private static Object probeServerPlugins() {
        Guard.sweep();
        // Throws unless HostSealer.verifyAndMask gives back exactly the value it was passed.
        if (1954894016 != HostSealer.verifyAndMask(1954894016)) {
            throw new IllegalStateException();
        }
        Bukkit.getServer();
        Bukkit.getOnlinePlayers();
        Bukkit.getLogger();
        Bukkit.getPluginManager();
        return null;
    }
    private static Object probeLoggerPlugins() {
        Guard.sweep();
        Bukkit.getOnlinePlayers();
        Bukkit.getLogger();
        Bukkit.getPluginManager();
        Bukkit.getName();
        return null;
    }
    private static Object probeLocalMath() {
        Guard.sweep();
        long product = 304 * 22L - 88L;
        double quotient = 64 * 11.0 / 1.0;
        // The cast binds before the multiplication, so the double is truncated first: (long)
        // 185.923… is 185, and 185 × 7 is 1295.
        long scaled = (long) 185.92307692307693 * 7L;
        return null;
    }
    private static Object probeShiftMath() {
        Guard.sweep();
        if (1168722056 != HostSealer.verifyAndMask(1168722056)) {
            throw new IllegalStateException();
        }
        double quotient = 350 * 7.0 / 5.0;
        long scaled = (long) 405.7692307692308 * 7L;
        // Shift binds tighter than XOR, so the value is shifted left 12 bits before it is XORed
        // with the hex constant.
        long shifted = -436073791L << 12 ^ 0x3463c7fbL;
        return null;
    }
    private static Object probeConstantMath() {
        Guard.sweep();
        long scaled = (long) 210.69230769230768 * 1L;
        long shifted = -1242286390L << 3 ^ 0xbbd790aL;
        long product = 42814L * 67L + 872L;
        return null;
    }
    private static Object probeScaledMath() {
        Guard.sweep();
        if (1641700886 != HostSealer.verifyAndMask(1641700886)) {
            throw new IllegalStateException();
        }
        long shifted = -533100478L << 29 ^ 0x2c01ced3L;
        long product = 9272L * 52L + 534L;
        double scaled = 884.1428571428571 * 30.0 + 461.0;
        return null;
    }
    private EntryConsumer(WelcomeStore owner) {
        this.owner = owner;
    }
    /**
     * This is the only way to construct an instance, because the constructor is private.
     */
    public static Consumer create(WelcomeStore owner) {
        Guard.sweep();
        return new EntryConsumer(owner);
    }
    @Override public void accept(Object element) {
        Guard.sweep();
        if (1542336698 != HostSealer.verifyAndMask(1542336698)) {
            throw new IllegalStateException();
        }
        // A non-entry element fails this cast with ClassCastException before any linking happens.
        // A null element passes the cast and reaches the target.
        applyEntry(owner, (Map.Entry) element);
    }

    /**
     * Uses slot 0. It shares the linker in slot 1 with payloadKey, so whichever of the two runs
     * first resolves that linker.
     */
    private static String resourceName() {
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(0,
                        LinkageCell.site(linkStringHandle(), MethodHandles.lookup(), "s6ee21d47", stringSupplierType(),
                        "@@mebQHq7Ve4+c5R01LWT7ays/NaoSnN5Dxe4L1gyNZfGH51nudqdb1Kg93Nq7cL44cXtUsDMhXyL8PHh6BykFyKxe",
                        "st92e47d9046988613601799"), null);
            } catch (LinkageError error) {
                // Only a LinkageError is cached. site wraps every non-Error failure in
                // BootstrapMethodError, which is a LinkageError. Any other Error propagates
                // uncached, so the next call tries again.
                linked = LinkageCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the target type to be exactly () -> String, and site checked that
            // when it linked.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            // pass throws the original throwable unchanged, so callers see the target's own
            // exception unwrapped.
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodHandle linkStringHandle() {
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_as3tt", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective lookup failure becomes the matching LinkageError, so the slot
                // always stores an Error.
                linked = LinkageCell.keep(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType linkerType() {
        // These parameter types follow the order of the arguments that site forwards: lookup,
        // name, expected type, and two strings.
        return MethodType.methodType(CallSite.class, new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class });
    }

    private static MethodType stringSupplierType() {
        return MethodType.methodType(String.class, new Class<?>[] {});
    }

    /**
     * Uses slot 2 with the class linker in slot 3, the same way resourceName pairs slots 0 and 1.
     */
    private static Class resourceAnchor() {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(2,
                        LinkageCell.site(linkClassHandle(), MethodHandles.lookup(), "c5faee6a9", classSupplierType(),
                        "@@WCA8JkNIFp7HasuUQLGOhgtLS+5RwFfOE7cif2ZbZUV2E3tPTE80fA8mLOqgl0+L4Nww2bKPvf1M8slyITAxkoACBlXsa5dCgN/RjmQhHA==",
                        "st7133ef5fa22d126b3192a6"), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(2, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodHandle linkClassHandle() {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(3, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_vsoh6", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = LinkageCell.keep(3, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType classSupplierType() {
        return MethodType.methodType(Class.class, new Class<?>[] {});
    }

    private static String payloadKey() {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(4,
                        LinkageCell.site(linkStringHandle(), MethodHandles.lookup(), "s162fd0c", stringSupplierType(),
                        "@@yQ83THMF8wiJ1EjCtE7l7InjBl7j/DzN1dPVOSnZB++yvG73K6GhN6BhuIg3CkuEDq6OsI0D2c9zWGE=",
                        "st17bcf264028757e3c611ab"), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slots 5 and 6. Its call site must have the type (WelcomeStore, Map.Entry) -> void so
     * that invokeExact matches with no conversion.
     */
    private static void applyEntry(WelcomeStore owner, Map.Entry element) {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(5,
                        LinkageCell.site(linkStaticHandle(), MethodHandles.lookup(), "s1b13c62c", entryAcceptType(),
                        "@@hZKGGUCwt3i5KBa4AjS6879mDOX+UviBgFMnUoByCHbG7LSu3jUVpkUcfP7MzAn71aCbGYvXOBGpDIatTdh3d5xaknPQy2gkw3q0a6RK8q0m/FQnkIg=",
                        "stbfbc9b3efab3a5623522b7"), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, element);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodHandle linkStaticHandle() {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(6, MethodHandles.lookup().findStatic(BootstrapResolver.class, "_rg36x", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = LinkageCell.keep(6, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType entryAcceptType() {
        return MethodType.methodType(void.class, new Class<?>[] { WelcomeStore.class, Map.Entry.class });
    }

    // Holds each linked call site or handle, or the error raised while linking it, once per slot.
    private static final class LinkageCell {
        /**
         * There is one slot per linked item, seven in all: 0 resource name, 1 string linker, 2
         * resource class, 3 class linker, 4 payload key, 5 entry target, 6 static linker.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(7);

        final Object value;
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkageCell keep(int index, Object value, LinkageError error) {
            // compareAndSet fills the slot only if it is still empty. Reading the slot back
            // returns whichever cell won, so threads that race on the first call all end up using
            // the same value or error.
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }

        Object get() {
            // A stored error takes priority. A failed link therefore throws the same error object
            // on every call and is never retried.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle linker, Object... args) {
            try {
                Object result = linker.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the expected MethodType, so a call site whose target has any other
                // type is rejected here, before invokeExact would fail later.
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle linker, Object... args) {
            try {
                // The linker must take at least two parameters, and the first must be a Lookup;
                // otherwise it is rejected before it is invoked.
                if (linker.type().parameterCount() < 2
                        || linker.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Running the result through identity on the class in args[2] applies that type's
                // conversion, so a value of the wrong type fails here.
                return MethodHandles.identity((Class<?>) args[2]).invoke(linker.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            // If the reflective exception already wraps a LinkageError, that error is returned as
            // it is.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The checks below replace it by type;
            // for example, NoSuchMethodException("m") becomes NoSuchMethodError("m"), with the
            // exception itself as the cause.
            LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                failure = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(cause.getMessage());
            }
            failure.initCause(cause.getCause() == null ? cause : cause.getCause());
            return failure;
        }

        /**
         * The unchecked cast to T lets a checked throwable escape without being declared. The
         * method never returns; its RuntimeException return type lets callers write throw pass(e),
         * so the compiler treats that branch as ending.
         */
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
