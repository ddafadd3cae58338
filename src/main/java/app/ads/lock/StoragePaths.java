/*
 * Holds two folder paths under the external storage root, computed once when the class loads.
 */
package app.ads.lock;

import android.os.Environment;

public class StoragePaths {
    public static final String hiddenFolderPath = (Environment.getExternalStorageDirectory()+"/.AHidden");
    public static final String statusFolderPath = (Environment.getExternalStorageDirectory()+"/hdVideoStatus");
}
