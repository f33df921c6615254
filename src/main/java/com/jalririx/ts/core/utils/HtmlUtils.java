/*
 * Wraps Android's Html conversions, choosing the flag-taking overloads on newer SDKs. It also
 * strips the paragraph wrapper that toHtml adds, and builds anchor tags.
 */
package com.jalririx.ts.core.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {
    public static final String BREAK_LINE = "<br>";

    public static String removeSpannedTag(String html) {
        // Removes only the first opening tag of the form <p dir="letters">; later paragraphs stay.
        String newHtml = html.replaceFirst("<p dir=\"[a-zA-Z]*\">", "");

        StringBuilder builder = new StringBuilder(newHtml);
        // Deletes the four characters before the last one. For text ending in "</p>\n", that drops
        // "</p>" and keeps "\n". Input shorter than five characters after the replace makes delete
        // throw.
        return builder.delete(builder.length() - 5, builder.length() - 1).toString();
    }

    public static Spanned fromHtml(String data) {
        final int SDK_VERSION = 23;
        // SDK_INT above 23 means API 24 or later, where the overload taking a mode flag exists.
        return Build.VERSION.SDK_INT > SDK_VERSION ? Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(data);
    }

    public static String toHtml(Spanned data) {
        final int SDK_VERSION = 23;
        return Build.VERSION.SDK_INT > SDK_VERSION ? Html.toHtml(data, Html.FROM_HTML_MODE_LEGACY) :
                Html.toHtml(data);
    }

    public static String generateHtmlLink(String link, String linkName) {
        StringBuilder sBuilder = new StringBuilder();
        // Link and name are inserted verbatim, with no escaping.
        sBuilder.append("<a href=\"").append(link).append("\">").append(linkName).append("</a>");
        return sBuilder.toString();
    }
}
