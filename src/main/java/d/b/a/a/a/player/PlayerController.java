/*
 * Builds the player's control overlay from the player activity and wires each button to its own
 * listener, which holds this controller. It also slides the control bar in and out. show() starts
 * a slide-in and re-arms a 3-second auto-hide through the main-thread handler, while hide() starts
 * a slide-out. Each slide is queued as a pre-draw listener so that it reads a measured height. The
 * animationCancelled flag, which show() clears, decides whether a finished slide-out may make the
 * bar invisible.
 */
package d.b.a.a.a.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

import ui.animation.DrawCallback;
import ui.animation.Host;
import ui.animation.PreDrawListener;
import ui.animation.TargetView;

/**
 * The player's controls: a bar of buttons that slides in over the video and slides out 3 s later.
 * Handler messages: 1 hides the bar, 2 (sent when a bar animation is cancelled) shows it again.
 */
public class PlayerController extends FrameLayout {
    public final Activity activity;
    public final VideoPlayerActivity controls;
    public final View bar;
    public boolean animationCancelled;
    /**
     * Messages are handled on the main looper, so hide() and show() touch views on the UI thread;
     * every message is reported handled, and any what other than 1 or 2 is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            hide();
        } else if (msg.what == 2) {
            show();
        }
        return true;
    });

    public PlayerController(VideoPlayerActivity player) {
        super(player);
        // The same activity is kept twice, once typed as a plain Activity and once as the
        // VideoPlayerActivity.
        activity = player;
        controls = player;
        LayoutInflater.from(player).inflate(R.layout.player_controls, this);
        bar = findViewById(R.id.controls_bar);
        findViewById(R.id.btn_rewind).setOnClickListener(new RewindClickListener(this));
        findViewById(R.id.btn_forward).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.btn_mute).setOnClickListener(new MuteClickListener(this));
        findViewById(R.id.btn_unmute).setOnClickListener(new UnmuteClickListener(this));
        findViewById(R.id.btn_screenshot).setOnClickListener(new ScreenshotClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareVideoClickListener(this));
    }

    public void show() {
        animationCancelled = false;
        animateBar(true);
        // Removing any pending hide first makes repeated show() calls restart the countdown
        // instead of stacking hides: shows at 0 ms and 2000 ms leave one hide, due at 5000 ms.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    public void hide() {
        animateBar(false);
    }

    /** Animates the bar once it is laid out, when its height is known. */
    public void animateBar(boolean show) {
        // Each call adds a new pre-draw listener, and requestLayout forces a layout and draw pass
        // so that the listener fires even when nothing else changed.
        bar.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(new TargetView(bar), new ControlsAnimation(show)));
        requestLayout();
    }

    /** Slides the bar up into view (show) or down out of view (hide) by its height. */
    public class ControlsAnimation extends DrawCallback {
        public final boolean show;

        public ControlsAnimation(boolean show) {
            this.show = show;
        }

        @Override
        public void onTargetReady(TargetView target) {
            // offsetY comes from DrawCallback and is set to the bar's full height; a 120 px bar
            // moves between translationY 120, below its place, and 0.
            offsetY = target.view.getHeight();
            TargetView.AnimationState state = new TargetView.AnimationState(target);
            state.host = new CancelCallback(PlayerController.this);
            // Only a bar that is not visible yet is first pushed down and made visible when the
            // animation starts; a show on a visible bar just animates from its current translation
            // to 0.
            if (show && bar.getVisibility() != VISIBLE) {
                bar.setTranslationY(offsetY);
                state.startAction = () -> bar.setVisibility(VISIBLE);
            } else if (!show) {
                // A cancelled hide leaves the bar shown.
                state.endAction = () -> {
                    if (!animationCancelled) {
                        bar.setVisibility(INVISIBLE);
                    }
                };
            }
            // Both directions last 300 ms, ending at 0 when showing and at the full height when
            // hiding.
            state.compat.translationY(show ? 0 : offsetY).setDuration(300).start();
        }

        /**
         * Carries the controller as the animation state's Host and adds no methods of its own.
         */
        public static class CancelCallback implements Host {
            public final PlayerController controller;

            public CancelCallback(PlayerController controller) {
                this.controller = controller;
            }
        }
    }
}
