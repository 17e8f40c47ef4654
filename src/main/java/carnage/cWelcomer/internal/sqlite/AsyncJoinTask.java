/*
 * Wraps a JoinAnnouncer and a PlayerJoinEvent in a Runnable that, when run, hands both to a static
 * target reached through a lazily bootstrapped CallSite of type (JoinAnnouncer,
 * PlayerJoinEvent)void, the same shape as JoinAnnouncer.access$1000. Class loading first passes a
 * chain of checks, and any failure stops the class from initialising. Every call site and
 * bootstrap handle is bound at most once into a slot of BootstrapLinkage.cells. A slot keeps
 * either the bound object or the LinkageError raised while binding it, so later calls reuse the
 * object or rethrow the same error. Instances come only from create, which first checks that
 * HostSealer.seal returns its argument unchanged.
 */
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
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerJoinEvent;

public final class AsyncJoinTask implements Runnable {
    static {
        // The checks run in a fixed order: NativeBridge.verifyBuildFlavor, then resourceClass (the
        // receiver is evaluated before its argument), then resourceName, then secretBytesKey.
        try
        {
            NativeBridge.verifyBuildFlavor();
            // The resource name is resolved relative to the Class returned by the slot-2 call
            // site, so both call sites must bind before the stream lookup can happen.
            InputStream input = resourceClass().getResourceAsStream(resourceName());
            // A missing resource gives a null stream, and the class then refuses to initialise.
            if (input == null) {
                throw new ExceptionInInitializerError();
            }
            String key = secretBytesKey();
            // protectWithContext applied to the key and an empty array must yield an empty array,
            // so Arrays.equals must see length 0. A null result also fails, because
            // Arrays.equals(null, nonNull) is false.
            if (!Arrays.equals(BootstrapResolver.protectWithContext(key, new byte[]{}), new byte[] {})) {
                throw new ExceptionInInitializerError();
            }
        }
        catch (Throwable e) {
            // Catches everything, including the errors thrown just above and any LinkageError from
            // the call sites, and replaces it with a bare ExceptionInInitializerError that carries
            // no cause.
            throw new ExceptionInInitializerError();
        }
    }

    /**
     * Target passed as the first argument of the call-site invocation in run; set once by the
     * constructor.
     */
    private final JoinAnnouncer owner;
    /**
     * Join event kept until run executes, which may be after the event handler that created this
     * task has returned.
     */
    private final PlayerJoinEvent event;
    private AsyncJoinTask(JoinAnnouncer owner, PlayerJoinEvent event) {
        this.owner = owner;
        this.event = event;
    }

    private static Object probeNine() {
        Guard.checkpoint();
        if (2074715202 != HostSealer.seal(2074715202)) {
            throw new IllegalStateException();
        }
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        return null;
    }

    private static Object probeTen() {
        Guard.checkpoint();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        return null;
    }

    private static Object probeEleven() {
        Guard.checkpoint();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        return null;
    }

    private static Object probeTwelve() {
        Guard.checkpoint();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        Bukkit.getViewDistance();
        return null;
    }

    private static Object probeThirteen() {
        Guard.checkpoint();
        if (1716966482 != HostSealer.seal(1716966482)) {
            throw new IllegalStateException();
        }
        double ratio = 861 * 10.0 / 7.0;
        long truncated = (long) 588.2307692307693 * 1L;
        long shifted = 1316153460L << 15 ^ 0xdb5f0c5L;
        return null;
    }

    private static Object probeFourteen() {
        Guard.checkpoint();
        long truncated = (long) 693.6923076923077 * 2L;
        long shifted = 321790084L << 14 ^ 0xffffffffcd24314eL;
        long product = 186605L * 54L + 983L;
        return null;
    }

    private static Object probeFifteen() {
        Guard.checkpoint();
        long shifted = 2081338614L << 20 ^ 0xfffffffff1910c7cL;
        long product = 575749L * 34L + 944L;
        double scaled = 254.85714285714286 * 13.666666666666666 + 205.0;
        return null;
    }

    private static Object probeSixteen() {
        Guard.checkpoint();
        long product = 970990L * 3L + 124L;
        double scaled = 650.4285714285714 * 14.0 + 127.0;
        long offset = 419 * 29L - 52L;
        return null;
    }

    /**
     * Only way to obtain an instance, because the constructor is private. If
     * HostSealer.seal(1300032026) does not return 1300032026, it throws IllegalStateException
     * before any object is built.
     */
    public static Runnable create(JoinAnnouncer owner, PlayerJoinEvent event) {
        Guard.checkpoint();
        if (1300032026 != HostSealer.seal(1300032026)) {
            throw new IllegalStateException();
        }
        return new AsyncJoinTask(owner, event);
    }

    @Override
    public void run() {
        // Throwables from the bound target reach the caller of run unchanged, because runAsync
        // rethrows them through pass without wrapping.
        Guard.checkpoint();
        runAsync(owner, event);
    }

    /**
     * Uses slot 0. On first use it builds a CallSite of type ()String by calling site with the
     * slot-1 bootstrap handle, this class's Lookup, an empty name and two empty strings.
     */
    private static String resourceName() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle may itself rethrow the LinkageError stored in slot 1. That error
                // is caught below and stored in slot 0 as well, so this call site fails the same
                // way from then on.
                linked = BootstrapLinkage.keep(0, BootstrapLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to match the target exactly. The (String)
            // cast and the empty argument list produce ()String, the type site already checked.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Uses slot 1. It looks up a static method with an empty name on BootstrapResolver whose type
     * is bootstrapType(), and caches the handle for resourceName and secretBytesKey.
     */
    private static MethodHandle bootstrapHandle() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic can throw NoSuchMethodException or IllegalAccessException. Both are
                // turned into matching LinkageErrors by failure and cached, so the failure is
                // permanent for this slot.
                linked = BootstrapLinkage.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = BootstrapLinkage.keep(1, null, BootstrapLinkage.failure(error));
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Standard bootstrap shape: Lookup, name, MethodType, then two extra String arguments,
     * matching the five values site passes in that order.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Passed as arguments[2] to site, which rejects any CallSite whose target type differs from
     * it.
     */
    private static MethodType stringType() {
        Class<?>[] parameters = new Class<?>[] {};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same binding pattern as resourceName, but it uses slot 2 and the handle from classHandle,
     * and the target must have type ()Class.
     */
    private static Class resourceClass() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(2, BootstrapLinkage.site(classHandle(), MethodHandles.lookup(), "", classType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(2, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Repeats the lookup done in bootstrapHandle but caches it in slot 3, so resourceClass does
     * not depend on slot 1 having bound.
     */
    private static MethodHandle classHandle() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(3, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = BootstrapLinkage.keep(3, null, BootstrapLinkage.failure(error));
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType classType() {
        Class<?>[] parameters = new Class<?>[] {};
        return MethodType.methodType(Class.class, parameters);
    }

    /**
     * Passes the same bootstrap arguments as resourceName but binds and caches separately in slot
     * 4. The returned string feeds the protectWithContext check during class initialisation.
     */
    private static String secretBytesKey() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(4, BootstrapLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Slot 5, type (JoinAnnouncer, PlayerJoinEvent)void, bootstrapped with the slot-6 handle. The
     * target is resolved on the first run and reused by every later task instance.
     */
    private static void runAsync(JoinAnnouncer announcer, PlayerJoinEvent event) {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(5, BootstrapLinkage.site(runHandle(), MethodHandles.lookup(), "", runType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(5, null, error);
            }
        }
        // The exact symbolic type comes from the parameter types of announcer and event and the
        // discarded void result, which must equal runType() for invokeExact to succeed.
        try {
             ((CallSite) linked.get()).getTarget().invokeExact(announcer, event);
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Third separate lookup of the same BootstrapResolver method, cached in slot 6 for runAsync
     * only.
     */
    private static MethodHandle runHandle() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(6, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = BootstrapLinkage.keep(6, null, BootstrapLinkage.failure(error));
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType runType() {
        Class<?>[] parameters = new Class<?>[] {JoinAnnouncer.class, PlayerJoinEvent.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Per-class cache of bound linkage objects. It is shared by every method above and indexed by
     * a fixed slot number, from 0 to 6.
     */
    private static final class BootstrapLinkage {
        /**
         * Seven slots, one per distinct binding in this class. A slot moves from null to a value
         * only once and is never cleared.
         */
        static final AtomicReferenceArray<BootstrapLinkage> cells = new AtomicReferenceArray<>(7);
        /**
         * Exactly one of value and error is meaningful, because keep is always called with one of
         * them null.
         */
        final Object value;
        final LinkageError error;

        BootstrapLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the entry only while the slot is still null. If two threads race,
         * each returns the entry that won, and the loser's result is discarded even when one was a
         * success and the other a failure.
         */
        static BootstrapLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new BootstrapLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the cached LinkageError on every call, so a failed binding is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap with arguments spread as its parameters, then checks that the
         * result is a CallSite whose target type equals arguments[2], the expected MethodType.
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
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * If the reflective exception already wraps a LinkageError, that error is returned
         * directly.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }

            // Starts from IncompatibleClassChangeError and replaces it with the closer match. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
            // same message.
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

            // The original exception becomes the cause when it has none of its own; otherwise its
            // own cause is used.
            failure.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return failure;
        }

        /**
         * Erasure turns the cast to T into a cast to Throwable, so checked throwables escape
         * without wrapping. The RuntimeException return type only lets callers write "throw
         * pass(x)"; the method never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
