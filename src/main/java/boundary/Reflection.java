package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns the web view's raw boundary handlers into typed interfaces. */
public class Reflection {
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        // The proxy implements only type and sends every call to handler, so the cast cannot fail.
        return type.cast(Proxy.newProxyInstance(Reflection.class.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
