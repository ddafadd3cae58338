package ui.animation;

/**
 * AnimatorListener.onAnimationCancel casts this to PlayerController.ControlsAnimation.CancelCallback.
 */
public interface Host {}
