/*
 * Plain holder for one status: its thumbnail bitmap, title and file path.
 */
package app.status.gallery;

import android.graphics.Bitmap;

public class StatusItem2 {
    public Bitmap thumbnail;
    public String title;
    public String path;
}
