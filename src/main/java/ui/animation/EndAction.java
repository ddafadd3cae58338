package ui.animation;

/**
 * Run from AnimatorListener.onAnimationEnd when set on an AnimationState; may be null.
 */
public interface EndAction {
    void run();
}
