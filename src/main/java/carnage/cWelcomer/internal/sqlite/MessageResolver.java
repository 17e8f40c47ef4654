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

public final class MessageResolver implements Function {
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

    private MessageResolver(WelcomeMessages welcome) {
        this.welcome = welcome;
    }

    private static Object probePluginManager() {
        Guard.check();

        if (HostSealer.verifyAndMask(1889409267) != 1889409267) {
            throw new IllegalStateException();
        }
        Bukkit.getPluginManager();
        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        return null;
    }

    private static Object probeServerName() {
        Guard.check();

        if (HostSealer.verifyAndMask(1168976350) != 1168976350) {
            throw new IllegalStateException();
        }
        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        return null;
    }

    private static Object probeServicesB() {
        Guard.check();

        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        return null;
    }

    private static Object probeMessengerD() {
        Guard.check();

        if (HostSealer.verifyAndMask(1772521676) != 1772521676) {
            throw new IllegalStateException();
        }
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        return null;
    }

    private static Object warmUpLongH() {
        Guard.check();

        long scaled = (long) 205.84615384615384 * 4L;
        long shifted = 862631556L << 15 ^ 0xffffffffc4c2c730L;
        long product = 329421L * 12L + 753L;
        return null;
    }

    private static Object warmUpLongI() {
        Guard.check();

        if (HostSealer.verifyAndMask(1941632196) != 1941632196) {
            throw new IllegalStateException();
        }
        long shifted = 753265014L << 20 ^ 0x938950cL;
        long product = 648605L * 59L + 534L;
        double weighted = 242.71428571428572 * 14.333333333333334 + 340.0;
        return null;
    }

    private static Object warmUpLongJ() {
        Guard.check();

        if (HostSealer.verifyAndMask(1762740573) != 1762740573) {
            throw new IllegalStateException();
        }
        long product = 520693L * 2L + 935L;
        double weighted = 834.4285714285714 * 22.0 + 924.0;
        long offset = 136 * 21L - 78L;
        return null;
    }

    private static Object warmUpDoubleD() {
        Guard.check();

        double weighted = 139.42857142857142 * 2.3333333333333335 + 119.0;
        long offset = 299 * 14L - 29L;
        double ratio = 486 * 3.0 / 8.0;
        return null;
    }

    @Override
    public Object apply(Object o) {
        Guard.check();

        return linkApply(welcome, (String) o);
    }

    public static Function create(WelcomeMessages welcome) {
        Guard.check();

        if (HostSealer.verifyAndMask(1173710231) != 1173710231) {
            throw new IllegalStateException();
        }
        return new MessageResolver(welcome);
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
