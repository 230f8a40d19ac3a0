// Stand-in for React Native's @ReactModule annotation (obfuscated a_2): a module's name and flags.
package D5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a_2 {
    String name();

    boolean canOverrideExistingModule() default false;

    boolean needsEagerInit() default false;

    boolean isCxxModule() default false;

    boolean hasConstants() default true;
}
