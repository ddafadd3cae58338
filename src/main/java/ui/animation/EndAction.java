package ui.animation;

/**
 * Run from AnimatorListener.b when set on an AnimationState; may be null.
 */
public interface EndAction {
    void run();
}
