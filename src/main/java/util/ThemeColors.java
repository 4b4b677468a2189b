/*
 * Resolves a theme attribute to a colour int.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeColors {
    /** The colour that the context's theme gives the attribute. */
    public static int resolveAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A reference to a colour resource is loaded through ContextCompat. A literal colour comes
        // straight from data, which stays 0 if the attribute is not in the theme.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
