/*
 * Waits for a pre-draw pass on the holder's view, then unregisters itself and passes the holder to
 * the callback if there is one. Returning false cancels each drawing pass it sees.
 */
package ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final TargetView holder;
  public final DrawCallback callback;

  public PreDrawListener(TargetView holder, DrawCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  @Override
  public boolean onPreDraw() {
    if(holder.view != null) {
      ViewTreeObserver observer = holder.view.getViewTreeObserver();
      observer.removeOnPreDrawListener(this);

      if (callback != null)
        callback.onTargetReady(holder);
    }

    return false;
  }
}
