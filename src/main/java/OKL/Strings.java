/*
 * Joins three strings in order, so "x", "y", "z" gives "xyz".
 */
package OKL;

import androidx.annotation.NonNull;

public abstract class Strings {

    @NonNull
    public static String concat(
            @NonNull String a,
            @NonNull String b,
            @NonNull String c
    ) {
        return a + b + c;
    }

}
