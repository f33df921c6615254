/*
 * Marker annotation with no members, kept only in source, for fields, locals, methods, parameters
 * and type uses.
 */
package OKL;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD,
        ElementType.PARAMETER, ElementType.TYPE_USE})
public @interface ApiMarker {}
