/*
 * Defers a welcome broadcast as a Runnable holding a JoinAnnouncer, the message array and the join
 * event. When run, it forwards all three to a static target of type (JoinAnnouncer, String[],
 * PlayerJoinEvent)void, the same shape as JoinAnnouncer.access$1100, through a lazily bootstrapped
 * CallSite. Class initialisation does the same native, resource and key checks as the asynchronous
 * join task and fails with ExceptionInInitializerError if any of them fails. Bound handles and
 * call sites are cached in a seven-slot BootstrapLinkage table private to this class, including
 * any LinkageError raised while binding. The HostSealer identity check happens in run, not in
 * create.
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

public final class BroadcastTask implements Runnable {
    static {
        // verifyBuildFlavor runs first. The Class from slot 2 is obtained before the name from
        // slot 0, because Java evaluates the receiver of getResourceAsStream before its argument.
        try
        {
            NativeBridge.verifyBuildFlavor();
            InputStream input = resourceClass().getResourceAsStream(resourceName());
            // A null stream means the named resource is absent next to that class, and
            // initialisation fails.
            if (input == null) {
                throw new ExceptionInInitializerError();
            }
            String key = secretBytesKey();
            // The check passes only when protectWithContext returns a non-null array of length
            // zero for an empty input.
            if (!Arrays.equals(BootstrapResolver.protectWithContext(key, new byte[]{}), new byte[] {})) {
                throw new ExceptionInInitializerError();
            }
        }
        catch (Throwable e) {
            // Any failure, including LinkageErrors rethrown from cached slots, surfaces as a fresh
            // ExceptionInInitializerError with no cause attached.
            throw new ExceptionInInitializerError();
        }
    }

    /**
     * Announcer that receives the broadcast call; it becomes the first argument of the call-site
     * invocation.
     */
    private final JoinAnnouncer owner;
    /**
     * Stored by reference exactly as passed to create, so any change the caller makes to the array
     * before run executes is seen by the broadcast.
     */
    private final String[] messages;
    /**
     * Event of the join being announced, held until run.
     */
    private final PlayerJoinEvent event;
    private BroadcastTask(JoinAnnouncer owner, String[] messages, PlayerJoinEvent event) {
        this.owner = owner;
        this.messages = messages;
        this.event = event;
    }

    private static Object probeOne()
    {
        Guard.checkpoint();
        if (1442851176 != HostSealer.seal(1442851176)) {
            throw new IllegalStateException();
        }
        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        return null;
    }

    private static Object probeTwo()
    {
        Guard.checkpoint();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        return null;
    }

    private static Object probeThree()
    {
        Guard.checkpoint();
        if (1375116849 != HostSealer.seal(1375116849)) {
            throw new IllegalStateException();
        }
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        return null;
    }

    private static Object probeFour()
    {
        Guard.checkpoint();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        return null;
    }

    private static Object probeFive() {
        Guard.checkpoint();
        if (1852673376 != HostSealer.seal(1852673376)) {
            throw new IllegalStateException();
        }
        double scaled = 912.0 * 28.0 + 192.0;
        long product = 532 * 16L - 73L;
        double ratio = 87 * 7.0 / 5.0;
        return null;
    }

    private static Object probeSix() {
        Guard.checkpoint();
        long product = 642 * 46L - 25L;
        double ratio = 854 * 12.0 / 9.0;
        long truncated = (long) 723.0769230769231 * 6L;
        return null;
    }

    private static Object probeSeven() {
        Guard.checkpoint();
        double ratio = 570 * 18.0 / 9.0;
        long truncated = (long) 739.0769230769231 * 5L;
        long shifted = 1981576480L << 1 ^ 0x71233b5bL;
        return null;
    }

    private static Object probeEight() {
        Guard.checkpoint();
        long truncated = (long) 209.92307692307693 * 1L;
        long shifted = 621545005L << 12 ^ 0x6a17fe60L;
        long product = 960233L * 44L + 181L;
        return null;
    }

    /**
     * Unlike the asynchronous join task's factory, this performs no seal check. Only the
     * checkpoint runs before construction.
     */
    public static Runnable create(JoinAnnouncer owner, String[] messages, PlayerJoinEvent event) {
        Guard.checkpoint();
        return new BroadcastTask(owner, messages, event);
    }

    @Override
    public void run() {
        // The selector is the literal 974810260, so the case with that label is the one executed:
        // checkpoint, seal identity check, then runBroadcast.
        switch (974810260) {
            case 879022788: {
                String message = "".concat("").concat("");
                throw new IllegalStateException(message);
            }
            case 879022819: {
                int value = 0x129e268f ^ 1;
                throw new IllegalStateException("");
            }
            case 879022850: {
                String message = new StringBuilder().append("").append(hashCode()).toString();
                throw new IllegalStateException(message);
            }
            case 879022881:
                throw new IllegalStateException("");
            case 974810260:
                Guard.checkpoint();
                // HostSealer.seal must return its argument unchanged. Otherwise the broadcast is
                // skipped and IllegalStateException is thrown from run.
                if (1612049184 != HostSealer.seal(1612049184)) {
                    throw new IllegalStateException();
                }
                runBroadcast(owner, messages, event);
                return;
            default: {
                int value = (970643805 + 970643836) * 970643836;
                throw new RuntimeException("");
            }
        }
    }

    /**
     * Slot 0: on first use it bootstraps a ()String call site through the slot-1 handle. A
     * LinkageError from binding is cached in place of the site, so every later call rethrows it.
     */
    private static String resourceName() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(0);
        if (linked == null) {
            try {
                // The argument order must match bootstrapType: Lookup, name "", expected type,
                // then two empty strings. site compares the bound target's type with the third
                // argument.
                linked = BootstrapLinkage.keep(0, BootstrapLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(0, null, error);
            }
        }
        try {
            // The String cast and empty argument list give the exact ()String descriptor that
            // invokeExact requires. Any throwable from the target escapes unchanged through pass.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the static BootstrapResolver method found with an empty name and the
     * five-parameter bootstrap type. It is shared by resourceName and secretBytesKey.
     */
    private static MethodHandle bootstrapHandle() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(1);
        if (linked == null) {
            try {
                // A reflective failure is cached as the LinkageError chosen by failure, so the
                // lookup is never attempted again.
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
     * Lookup, String, MethodType, String, String returning CallSite; site relies on index 2 being
     * the MethodType.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType stringType() {
        Class<?>[] parameters = new Class<?>[] {};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 2, bound through classHandle instead of bootstrapHandle; the target must return Class
     * and take no arguments.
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
     * Own lookup of the same resolver method, kept in slot 3 so resourceClass can bind
     * independently of slot 1.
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
     * Same bootstrap inputs as resourceName but its own slot 4. The string it yields is the key
     * checked with protectWithContext during initialisation.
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
     * Slot 5: target type (JoinAnnouncer, String[], PlayerJoinEvent)void, bootstrapped with the
     * slot-6 handle on the first broadcast and reused after that.
     */
    private static void runBroadcast(JoinAnnouncer announcer, String[] messages, PlayerJoinEvent event) {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(5, BootstrapLinkage.site(runHandle(), MethodHandles.lookup(), "", runType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(5, null, error);
            }
        }
        // The declared parameter types and the ignored void result form the exact descriptor
        // invokeExact checks against runType().
        try {
             ((CallSite) linked.get()).getTarget().invokeExact(announcer, messages, event);
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Separate cached lookup of the resolver method, used only for the broadcast call site.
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

    /**
     * Its parameters match JoinAnnouncer.access$1100 and the argument order used in runBroadcast.
     */
    private static MethodType runType() {
        Class<?>[] parameters = new Class<?>[] {JoinAnnouncer.class, String[].class, PlayerJoinEvent.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Lazily filled linkage table for this class. Its slots are independent of the identically
     * named table in the other classes because each nested class has its own static array.
     */
    private static final class BootstrapLinkage {
        /**
         * Indices 0 to 6; each is written at most once by keep and never reset.
         */
        static final AtomicReferenceArray<BootstrapLinkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        BootstrapLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Whichever entry first replaces null stays. Callers always use the returned entry, not
         * the one they built.
         */
        static BootstrapLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new BootstrapLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Returns the bound object, or throws the cached error again; the binding is never
         * retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The bootstrap result must be a CallSite whose target type equals the MethodType at
         * arguments[2]; otherwise linking fails.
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
         * A LinkageError cause is returned directly. Otherwise the exception type picks the error
         * type: IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }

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

            // The cause of the new error is the exception's own cause if it has one, else the
            // exception itself.
            failure.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return failure;
        }

        /**
         * Unchecked cast under erasure that lets checked throwables leave callers that declare
         * none. The method always throws.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
