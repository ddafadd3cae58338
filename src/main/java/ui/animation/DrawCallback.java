/*
 * Default no-op receiver of a ready TargetView; also carries x and y offsets.
 */
package ui.animation;

public class DrawCallback {
    public void onTargetReady(TargetView target) {}

    public int offsetX;
    public int offsetY;
}
