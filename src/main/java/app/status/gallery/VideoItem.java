/*
 * Serializable holder for one video's file path.
 */
package app.status.gallery;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String path;
}
