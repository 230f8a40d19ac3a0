/*
 * Builds a readable signature string for a constructor, for use in messages.
 */
package reflection;

import java.lang.reflect.Constructor;

/** Describes a constructor for messages. */
public class ConstructorFormat {
    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // For a constructor of a.Foo taking int and String this yields a.Foo(int, String),
            // with no comma before the first type.
            text.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
