package ui.animation;

/**
 * Run from AnimatorListener.onAnimationStart when set on an AnimationState; may be null.
 */
public interface StartAction {
    void run();
}
