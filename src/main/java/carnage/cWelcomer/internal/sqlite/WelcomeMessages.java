package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;
import carnage.cWelcomer.internal.support.MethodHandleInvokers;

import internal.guard.Guard;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class WelcomeMessages {
    private static volatile MethodHandle[] bootstrapHandles;

    private static final String bootstrapArg = "";
    private static final String resourceName = linkResourceName();

    private static final Pattern placeholderPattern = Pattern.compile(linkPlaceholderPattern());

    private static Object probeServerInfo() {
        Guard.check();

        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        Bukkit.getServicesManager();
        return null;
    }

    private static Object probeSchedulers() {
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

    private static Object warmUpLongA() {
        Guard.check();

        long scaled = (long) 369.15384615384613 * 2L;
        long shifted = 644816235L << 8 ^ 0xffffffff921ee8ecL;
        long product = 732719L * 38L + 792L;
        return null;
    }

    private static Object warmUpLongB() {
        Guard.check();

        long shifted = 742711645L << 9 ^ 0xffffffff953440bbL;
        long product = 693060L * 58L + 740L;
        double weighted = 899.0 * 25.0 + 275.0;
        return null;
    }

    private static Object warmUpMixed() {
        Guard.check();

        long product = 269884L * 60L + 492L;
        double weighted = 28.857142857142858 * 1.6666666666666667 + 418.0;
        long offset = 509 * 35L - 61L;
        return null;
    }

    private static Object warmUpDoubles() {
        Guard.check();

        double weighted = 242.85714285714286 * 15.666666666666666 + 70.0;
        long offset = 589 * 36L - 76L;
        double ratio = 284 * 5.0 / 6.0;
        return null;
    }

    // Lazily unpacks the handle table, then invokes the handle in the given slot.
    public static Object invokeHandle(int slot, Object[] payload) {
        MethodHandle[] cache = bootstrapHandles;
        if (cache == null) {
            cache = bootstrapHandles = BootstrapResolver.unpackMethodHandles(bootstrapArg, MethodHandles.lookup());
        }

        try {
            return cache[slot].invokeWithArguments(payload);
        } catch (Throwable thrown) {
            throw BootstrapResolver.sneakyThrow(thrown);
        }
    }

    private volatile String titleText;
    private volatile String subtitleText;
    private volatile int maxLength;

    private volatile String headerText;
    private volatile String footerText;
    private volatile boolean enabled;

    private volatile boolean debugMode;
    private volatile String joinFormat;
    private volatile String leaveFormat;

    private volatile double delaySeconds;
    private volatile String failureMessage;

    private volatile String defaultMessage;
    private volatile String[] placeholderCache;

    private final ConcurrentHashMap<String, String> messageCache = new ConcurrentHashMap<>(32);

    private final WelcomePlugin owner;
    private volatile FileConfiguration config;

    public WelcomeMessages(WelcomePlugin plugin) {
        this.owner = plugin;

    }

    static String applyPlaceholder(WelcomeMessages messages, String placeholder) {
        Guard.check();
        if (1823741491 != HostSealer.verifyAndMask(1823741491)) {
            throw new IllegalStateException();
        }
        return messages.resolvePlaceholder(placeholder);
    }

    static String expandPlaceholder(WelcomeMessages messages, String placeholder) {
        Guard.check();
        if (1673122405 != HostSealer.verifyAndMask(1673122405)) {
            throw new IllegalStateException();
        }
        return messages.resolvePlaceholder(placeholder);
    }

    static String[] allocateStringArray(int size) {
        Guard.check();
        return newStringArray(size);
    }

    // The member bodies below are dispatched at runtime through MethodHandleInvokers.
    public String getPrefix() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public String formatMessage(String s) {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[]{s});
    }

    public boolean isEnabled() {
        BootstrapResolver.decrypt("");
        return MethodHandleInvokers.unwrapBoolean(MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]));
    }

    public double getDelaySeconds() {
        BootstrapResolver.decrypt("");
        return (Double) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public int getMaxLength() {
        BootstrapResolver.decrypt("");
        return MethodHandleInvokers.unwrapInt(MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]));
    }

    public String getFooter() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public void reload() {
        BootstrapResolver.decrypt("");
        MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public String getHeader() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public String[] getPlaceholders() {
        Guard.check();

        if (BootstrapResolver.xorWithRotatedKeyLeft(798904969) != 798904969) {
            throw new IllegalStateException("");
        }
        BootstrapResolver.checkIdentifier(193226849);
        BootstrapResolver.verifyPair(91177682, 2021885639);
        if (HostSealer.verifyAndMask(1765103552) != 1765103552) {
            throw new IllegalStateException();
        }

        if (placeholderCache == null) {
            synchronized (this) {
                if (placeholderCache == null) {
                    placeholderCache = (String[]) Arrays.stream(_njm_2346061fb14a5598())
                            .map(linkPlaceholderFormatter(this))
                            .toArray(linkStringArrayFactory());
                }
            }
        }
        return placeholderCache;
    }

    public String getJoinMessage() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public String getFailureMessage() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public void clearCache() {
        BootstrapResolver.decrypt("");
        MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public native String getWelcomeSuccessMessage(String playerName);

    public String getTitle() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    public String getSubtitle() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    final native void _njm_e9271dfe9f595419();

    final native void _njm_4c08d6f3793999b1();

    final native void _njm_6049f2fef3d51078();

    final native void _njm_e3f5a9dbee7e4a97();

    final native String[] _njm_2346061fb14a5598();

    public boolean isDebug() {
        BootstrapResolver.decrypt("");
        return MethodHandleInvokers.unwrapBoolean(MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]));
    }

    private static String[] newStringArray(int size) {
        Guard.check();

        return new String[size];
    }

    private String resolvePlaceholder(String placeholder) {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[]{placeholder});
    }

    public String getDefaultMessage() {
        BootstrapResolver.decrypt("");
        return (String) MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    private void refresh() {
        BootstrapResolver.decrypt("");
        MethodHandleInvokers.invokeMember(WelcomeMessages.class,
                BootstrapResolver.decrypt(""), this,
                new Object[0]);
    }

    private static String linkResourceName() {
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(linkHandleA(), MethodHandles.lookup(), "", stringNoArgsType(),
                        "", ""), null);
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

    private static String linkPlaceholderPattern() {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(linkHandleA(), MethodHandles.lookup(), "", stringNoArgsType(),
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static IntFunction linkStringArrayFactory() {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3,
                        CallSiteLinker.site(linkHandleB(), MethodHandles.lookup(), "", intFunctionType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (IntFunction) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle linkHandleB() {
        CallSiteLinker linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", linkerType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(4, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType intFunctionType() {
        return MethodType.methodType(IntFunction.class, new Class<?>[0]);
    }

    private static Function linkPlaceholderFormatter(WelcomeMessages target) {
        CallSiteLinker linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5,
                        CallSiteLinker.site(linkHandleB(), MethodHandles.lookup(), "", functionType(),
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (Function) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType functionType() {
        return MethodType.methodType(Function.class, new Class<?>[]{WelcomeMessages.class});
    }

    // Per-slot cache of linked values, holding either the value or its linkage error.
    private static final class CallSiteLinker {
        static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(6);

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
