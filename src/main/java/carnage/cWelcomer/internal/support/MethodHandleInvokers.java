/*
 * Reflection helpers that call a declared method chosen by name and argument count, and that unbox
 * results. A failure inside the call surfaces as the target's own exception. A lookup or access
 * failure surfaces as a linkage error.
 */
package carnage.cWelcomer.internal.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodHandleInvokers {
    private MethodHandleInvokers() {
    }

    /** Calls owner's declared method of that name and of args.length parameters on target. */
    public static Object invokeMember(Class<?> owner, String name, Object target, Object[] args) {
        for (Method method : owner.getDeclaredMethods()) {
            // Only the argument count is matched, not the types. With overloads of the same count,
            // the first declared method wins, and a type mismatch makes invoke throw
            // IllegalArgumentException.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (InvocationTargetException thrown) {
                    // This rethrows the called method's own exception, unwrapped.
                    throw BootstrapResolver.sneakyThrow(thrown.getCause());
                } catch (IllegalAccessException thrown) {
                    throw new IllegalAccessError(thrown.getMessage());
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name + "/" + args.length);
    }

    public static boolean unwrapBoolean(Object value) {
        return (Boolean) value;
    }

    public static int unwrapInt(Object value) {
        return (Integer) value;
    }
}
