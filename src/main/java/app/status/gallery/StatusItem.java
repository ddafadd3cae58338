/*
 * One image status's file path, Serializable so intents can carry it.
 */
package app.status.gallery;

import java.io.Serializable;

public class StatusItem implements Serializable {

    public String path;
}
