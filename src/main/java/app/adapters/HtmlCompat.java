/*
 * Converts an HTML string into styled text using Android's compact mode.
 */
package app.adapters;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {

    public static Spanned fromHtml(String data) {
        return Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT);
    }
}
