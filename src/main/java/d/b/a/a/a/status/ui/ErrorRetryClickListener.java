/*
 * Forwards a tap on the ErrorView's retry control to its retryListener's onRetry(); with no
 * listener set, the tap does nothing.
 */
package d.b.a.a.a.status.ui;

import android.view.View;

import com.taldaro.music.video.hdplayer.status.widget.ErrorView;

public class ErrorRetryClickListener implements View.OnClickListener {
    public final ErrorView errorView;

    public ErrorRetryClickListener(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        if (errorView.retryListener != null) {
            errorView.retryListener.onRetry();
        }
    }
}
