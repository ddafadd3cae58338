package ui.animation;

/**
 * AnimatorListener.c casts this to PlayerController.ControlsAnimation.CancelCallback.
 */
public interface Host {}
