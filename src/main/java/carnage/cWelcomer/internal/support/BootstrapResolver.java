/*
 * Holds identity checks that hand back their argument, text lookups that return their input, a
 * SHA-256 helper, reflective method-handle lookups, and three bootstrap methods. The bootstrap
 * methods build constant call sites for a string, a class or a static method. EntryConsumer finds
 * these bootstrap methods by name through findStatic and calls them with a lookup, name, type and
 * two strings. Each call yields a call site whose target type must equal the requested type
 * exactly.
 */
package carnage.cWelcomer.internal.support;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The checks, texts and bootstrap methods that the plugin's call sites link through. Each check
 * hands its argument back; each text is returned as the source holds it.
 */
public final class BootstrapResolver {
    private BootstrapResolver() {
    }

    public static int xorWithRotatedKeyLeft(int value) {
        return value;
    }

    public static int xorWithRotatedKeyRight(int value) {
        return value;
    }

    public static int xorWithKey(int value) {
        return value;
    }

    public static int echo(int value) {
        return value;
    }

    public static int echoValue(int value) {
        return value;
    }

    public static int verify(int value) {
        return value;
    }

    public static int confirm(int value) {
        return value;
    }

    public static int confirmValue(int value) {
        return value;
    }

    public static int verifyValue(int value) {
        return value;
    }

    public static int affirm(int value) {
        return value;
    }

    public static int validate(int value) {
        return value;
    }

    public static int resolve(int value) {
        return value;
    }

    /**
     * Unlike the checks above, this returns 0 whatever the argument.
     */
    public static int resolveValue(int value) {
        return 0;
    }

    /**
     * This returns 0 for every argument.
     */
    public static int mask(int value) {
        return 0;
    }

    /**
     * This and the void checks below accept their identifiers and do nothing.
     */
    public static void checkIdentifier(int id) {
    }

    public static void enter(int id) {
    }

    public static void verifyPair(int first, int second) {
    }

    public static void verify(int first, int second) {
    }

    public static void link(int first, int second) {
    }

    public static void resolveIdentifier(int id) {
    }

    public static void resolveSecret(int first, int second) {
    }

    public static String decrypt(String text) {
        return text;
    }

    /**
     * Key and offset are ignored, and the text comes back unchanged.
     */
    public static String decrypt(String text, int key, int offset) {
        return text;
    }

    public static String decode(String text, int key, int offset) {
        return text;
    }

    public static String resolveText(String text, int key, int offset) {
        return text;
    }

    /** SHA-256 of the key's UTF-8 bytes followed by the data. */
    public static byte[] protectWithContext(String key, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(key.getBytes(StandardCharsets.UTF_8));
            // digest(data) appends the data and then finishes. With the empty data that
            // EntryConsumer passes, the result is the SHA-256 of the key's bytes alone, 32 bytes
            // long.
            return digest.digest(data);
        } catch (NoSuchAlgorithmException missing) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(missing);
        }
    }

    /** One handle for each comma-separated name: the lookup class's declared method of that name. */
    public static MethodHandle[] unpackMethodHandles(String names, MethodHandles.Lookup lookup) {
        List<MethodHandle> handles = new ArrayList<>();
        // split drops trailing empty strings but keeps leading and middle ones. For example
        // ",a,,b" yields "", "a", "", "b", and the empty check skips both blanks.
        for (String name : names.split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            try {
                // unreflect applies the lookup's access rights, so a private method is reachable
                // only when the lookup has private access to its class.
                handles.add(lookup.unreflect(declaredMethod(lookup.lookupClass(), name)));
            } catch (ReflectiveOperationException failure) {
                throw sneakyThrow(failure);
            }
        }
        return handles.toArray(new MethodHandle[0]);
    }

    private static Method declaredMethod(Class<?> owner, String name) throws NoSuchMethodException {
        // The first name match in getDeclaredMethods order wins. That order is unspecified, so
        // overloads make the choice arbitrary. Inherited methods are not searched.
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new NoSuchMethodException(owner.getName() + "." + name);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Bootstrap of a String constant: the value as given. */
    public static CallSite _as3tt(MethodHandles.Lookup lookup, String name, MethodType type, String value, String secret) {
        // asType adapts the ()String constant to the requested type, and the name and secret are
        // ignored. Because a ConstantCallSite never changes its target, EntryConsumer can cache it
        // once per slot.
        return new ConstantCallSite(MethodHandles.constant(String.class, value).asType(type));
    }

    /** Bootstrap of a Class constant: the class named by the value. */
    public static CallSite _vsoh6(MethodHandles.Lookup lookup, String name, MethodType type, String value, String secret)
            throws ClassNotFoundException {
        // Passing false loads the class without running its static initializer. The lookup class's
        // loader resolves the name.
        Class<?> named = Class.forName(value, false, lookup.lookupClass().getClassLoader());
        return new ConstantCallSite(MethodHandles.constant(Class.class, named).asType(type));
    }

    /** Bootstrap of a static method call: the lookup class's static method named by the value. */
    public static CallSite _rg36x(MethodHandles.Lookup lookup, String name, MethodType type, String value, String secret)
            throws ReflectiveOperationException {
        // findStatic requires an exact type match. A missing method or wrong type throws
        // ReflectiveOperationException, which LinkageCell.site wraps in BootstrapMethodError.
        return new ConstantCallSite(lookup.findStatic(lookup.lookupClass(), value, type));
    }
}
