package ui.animation;

/**
 * Run from AnimatorListener.a when set on an AnimationState; may be null.
 */
public interface StartAction {
    void run();
}
