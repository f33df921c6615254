/*
 * Returns a new StringBuilder already holding the given text, ready for further appends.
 */
package OKL;

import androidx.annotation.NonNull;

public abstract class StringBuilders {

    @NonNull
    public static StringBuilder create(@NonNull String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

}
