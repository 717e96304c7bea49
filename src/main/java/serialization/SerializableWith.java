/*
 * Annotation with runtime retention that names a KSerializer class for a type or a type use.
 */
package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface SerializableWith {
    // Defaults to the KSerializer interface itself when no class is given.
    Class<? extends KSerializer> with() default KSerializer.class;
}
