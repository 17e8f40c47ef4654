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
import java.util.function.IntFunction;

import org.bukkit.Bukkit;

public final class StringArrayFactory implements IntFunction {
    public static final StringArrayFactory INSTANCE;

    static {
        try {
            NativeBridge.verifyBuildFlavor();

            if (linkResourceClass().getResourceAsStream(linkResourceName()) == null) {
                throw new ExceptionInInitializerError();
            }
            if (!Arrays.equals(BootstrapResolver.protectWithContext(linkProtectKey(), new byte[0]), new byte[0])) {
                throw new ExceptionInInitializerError();
            }

            INSTANCE = new StringArrayFactory();
        } catch (Throwable ignored) {
            throw new ExceptionInInitializerError();
        }
    }

    private StringArrayFactory() {}

    private static Object probeSchedulerC() {
        Guard.check();

        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        return null;
    }

    private static Object probeMessengerC() {
        Guard.check();

        if (HostSealer.verifyAndMask(2017642134) != 2017642134) {
            throw new IllegalStateException();
        }
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        return null;
    }

    private static Object probeFlight() {
        Guard.check();

        if (HostSealer.verifyAndMask(1716560650) != 1716560650) {
            throw new IllegalStateException();
        }
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        return null;
    }

    private static Object probeViewDistance() {
        Guard.check();

        if (HostSealer.verifyAndMask(1310776413) != 1310776413) {
            throw new IllegalStateException();
        }
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        Bukkit.getViewDistance();
        return null;
    }

    private static Object warmUpLongE() {
        Guard.check();

        double ratio = 94 * 4.0 / 9.0;
        long scaled = (long) 314.84615384615387 * 2L;
        long shifted = 1816328972L << 7 ^ 0xffffffff993544baL;
        return null;
    }

    private static Object warmUpLongF() {
        Guard.check();

        long scaled = (long) 254.23076923076923 * 4L;
        long shifted = -651723286L << 24 ^ 0x73107041L;
        long product = 912026L * 16L + 672L;
        return null;
    }

    private static Object warmUpLongG() {
        Guard.check();

        long shifted = 903447890L << 16 ^ 0x15ec1825L;
        long product = 336152L * 59L + 145L;
        double weighted = 1009.8571428571429 * 23.666666666666668 + 224.0;
        return null;
    }

    private static Object warmUpDoubleE() {
        Guard.check();

        long product = 267491L * 19L + 316L;
        double weighted = 102.28571428571429 * 19.333333333333332 + 591.0;
        long offset = 250 * 21L - 70L;
        return null;
    }

    public static IntFunction create() {
        Guard.check();

        return INSTANCE;
    }

    @Override
    public Object apply(int i) {
        Guard.check();

        return linkApply(i);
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

    private static String[] linkApply(int input) {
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
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(input);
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
        return MethodType.methodType(String[].class, new Class<?>[]{Integer.TYPE});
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
