/*
 * Turns a colour resource id into its packed ARGB int through ContextCompat, so it behaves the
 * same on old and new Android versions.
 */
package app;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    /** The colour resource's value, e.g. R.color.colorPrimary for the link's toolbar. */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
