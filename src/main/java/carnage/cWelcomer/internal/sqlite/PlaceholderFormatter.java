package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.NativeBridge;
import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;

import org.bukkit.Bukkit;

public final class PlaceholderFormatter implements Function {
    private final WelcomeMessages welcome;

    static {
        try {
            NativeBridge.verifyBuildFlavor();

            if (linkResourceClass().getResourceAsStream(linkResourceName()) == null) {
                throw new ExceptionInInitializerError();
            }
            if (!Arrays.equals(BootstrapResolver.protectWithContext(linkProtectKey(), new byte[0]), new byte[0])) {
                throw new ExceptionInInitializerError();
            }
        } catch (Throwable ignored) {
            throw new ExceptionInInitializerError();
        }
    }

    private PlaceholderFormatter(WelcomeMessages welcome) {
        this.welcome = welcome;
    }

    private static Object probeServicesA() {
        Guard.check();

        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        return null;
    }

    private static Object probeSchedulerB() {
        Guard.check();

        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        return null;
    }

    private static Object probeMessengerB() {
        Guard.check();

        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        return null;
    }

    private static Object probeAllowFlight() {
        Guard.check();

        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        return null;
    }

    private static Object warmUpLongC() {
        Guard.check();

        long shifted = -1810077099L << 12 ^ 0xffffffffac662ff4L;
        long product = 757648L * 0L + 165L;
        double weighted = 430.85714285714283 * 15.0 + 840.0;
        return null;
    }

    private static Object warmUpLongD() {
        Guard.check();

        if (HostSealer.verifyAndMask(1493617961) != 1493617961) {
            throw new IllegalStateException();
        }
        long product = 649051L * 18L + 454L;
        double weighted = 1241.0 * 4.666666666666667 + 962.0;
        long offset = 933 * 2L - 51L;
        return null;
    }

    private static Object warmUpDoubleC() {
        Guard.check();

        double weighted = 1413.7142857142858 * 27.0 + 252.0;
        long offset = 715 * 29L - 13L;
        double ratio = 862 * 7.0 / 3.0;
        return null;
    }

    private static Object warmUpLongE() {
        Guard.check();

        if (HostSealer.verifyAndMask(1448658270) != 1448658270) {
            throw new IllegalStateException();
        }
        long offset = 508 * 14L - 35L;
        double ratio = 777 * 1.0 / 2.0;
        long scaled = (long) 538.2307692307693 * 2L;
        return null;
    }

    @Override
    public Object apply(Object o) {
        Guard.check();

        return linkApply(welcome, (String) o);
    }

    public static Function create(WelcomeMessages welcome) {
        Guard.check();

        return new PlaceholderFormatter(welcome);
    }

    private static String linkResourceName() {
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(linkHandleA(), MethodHandles.lookup(), "", stringNoArgsType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle linkHandleA() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType linkerType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class});
    }

    private static MethodType stringNoArgsType() {
        return MethodType.methodType(String.class, new Class<?>[0]);
    }

    private static Class linkResourceClass() {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(linkHandleB(), MethodHandles.lookup(), "", classNoArgsType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle linkHandleB() {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(3, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType classNoArgsType() {
        return MethodType.methodType(Class.class, new Class<?>[0]);
    }

    private static String linkProtectKey() {
        CallSiteLinker linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4,
                        CallSiteLinker.site(linkHandleA(), MethodHandles.lookup(), "", stringNoArgsType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String linkApply(WelcomeMessages target, String input) {
        CallSiteLinker linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5,
                        CallSiteLinker.site(linkHandleC(), MethodHandles.lookup(), "", applyType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, input);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle linkHandleC() {
        CallSiteLinker linked = CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(6, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(6, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType applyType() {
        return MethodType.methodType(String.class, new Class<?>[]{WelcomeMessages.class, String.class});
    }

    // Per-slot cache of linked values, holding either the value or its linkage error.
    private static final class CallSiteLinker {
        static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(7);

        final Object value;
        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinker keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinker(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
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

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
