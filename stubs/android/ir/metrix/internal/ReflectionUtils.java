// Stand-in for the Metrix analytics SDK's ReflectionUtils (Metrix is not served by any registry):
// reads a static field of a class found by name.
package ir.metrix.internal;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Throws when the class or field is missing or cannot be read. */
    public static Object getFieldValue(String className, String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }
}
