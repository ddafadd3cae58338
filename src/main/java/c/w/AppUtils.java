/*
 * Stateless static helpers that do not depend on each other. Preferences go through the default
 * SharedPreferences file, so a value written by putString comes back from getString. The
 * formatters turn raw byte, millisecond and date numbers into the text fields the lists show, and
 * the last two helpers serve the ad loading code.
 */
package c.w;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: string preferences, network state, size/date/duration
 * text, and the small checks and logs around the native ad loaders.
 */
public class AppUtils {

    /**
     * Reads a string from the default SharedPreferences; a missing key gives "", so callers can
     * test for "no password yet" with equals("").
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * Stores a string in the default SharedPreferences, where getString reads it back.
     */
    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once, so a getString right after sees the value. The
        // write to disk happens in the background and reports no failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * True when the active network is connected; no ConnectivityManager or no active network gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // A network that is still connecting counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Size text from a byte count, one decimal: 1536 gives "1.5 KB" and 1572864 "1.5 MB"; below one
     * unit it is "512 B". si picks 1000-byte units, otherwise 1024 (every caller passes false).
     * Locale.US keeps the decimal point a dot.
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Zero and negative counts also land here, e.g. 0 gives "0 B", which keeps them away from
        // Math.log.
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the largest power of unit that fits. For 1572864 the log ratio is about 2.06, so
        // exp is 2 and the prefix is M. Even Long.MAX_VALUE reaches only 6, the last letter E.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        char prefix = "KMGTPE".charAt(exp - 1);
        // The quotient is rounded, not truncated, to one decimal: 1100 bytes is 1.074 KB and
        // prints as "1.1 KB".
        return String.format(Locale.US, "%.1f %cB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * Date text from milliseconds since the epoch, in the device time zone, e.g. "05 Jan 2021".
     */
    public static String formatDate(long millis) {
        // A new formatter is built per call, so no SimpleDateFormat, which is not thread-safe, is
        // shared. Locale.US keeps the month abbreviation in English.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(millis));
    }

    /**
     * Duration text from a millisecond count held in a String: 65000 gives "1:05" and 3723000
     * "1:02:03". A null or non-numeric value (MediaStore may have no duration) gives null, which the
     * adapters show as a placeholder.
     */
    public static String formatDuration(String millis) {
        long ms;
        try {
            // parseLong throws NumberFormatException for null as well as for non-numeric text, so
            // one catch covers both.
            ms = Long.parseLong(millis);
        } catch (NumberFormatException e) {
            return null;
        }
        // Integer division drops the leftover milliseconds: 65999 gives 65 seconds and "1:05".
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Minutes are zero-padded only in the hour form; without hours they print bare, so 5000
        // gives "0:05".
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * Throws a NullPointerException with the message when object is null.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Logs an error under the "Ads" tag (the ad loader or its listener could not be set up).
     */
    public static void logAdError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

}
