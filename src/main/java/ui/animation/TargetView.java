package ui.animation;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import d.b.a.a.a.player.PlayerController;

@SuppressLint("WrongConstant")
public class TargetView {
  public View view;

  public TargetView(View view) {
    this.view = view;
  }

  /**
   * Forwards each of the three animator events to the Host, StartAction or EndAction held by state. Each
   * is skipped when state or that target is null.
   */
  public static class AnimatorListener implements ViewPropertyAnimatorListener {
    public AnimationState state;

    public AnimatorListener(AnimationState state) {
      this.state = state;
    }

    @Override
    public void onAnimationCancel(View v) {
      if(state == null)
        return;

      // A Host that is not a CancelCallback makes the cast below throw ClassCastException.
      Host host = state.host;
      if(host == null)
        return;

      // The player's callback is the only Host: flag the event and notify the player's handler
      PlayerController player = ((PlayerController.ControlsAnimation.CancelCallback) host).controller;
      player.animationCancelled = true;
      player.handler.sendEmptyMessage(2);
    }

    @Override
    public void onAnimationStart(View v) {
      if(state == null)
        return;

      StartAction action = state.startAction;
      if(action == null)
        return;

      action.run();
    }

    @Override
    public void onAnimationEnd(View v) {
      if(state == null)
        return;

      EndAction action = state.endAction;
      if(action == null)
        return;

      action.run();
    }
  }

  public static class AnimationState {

    public Host host;

    /**
     * Registers a listener for this state during construction. Nothing is registered if compat
     * holds no view.
     */
    public AnimationState(TargetView target) {
      compat = ViewCompat.animate(target.view);

      this.target = target;
      AnimatorListener listener = new AnimatorListener(this);

      compat.setListener(listener);
    }

    public StartAction startAction;
    public EndAction endAction;

    public final ViewPropertyAnimatorCompat compat;
    public final TargetView target;

    public AnimationState chainTo(View compatView)
    {
      TargetView t = new TargetView(compatView);
      AnimationState state = new AnimationState(t);

      // The chained view takes this view's start delay, or 0 when compat holds no view.
      long delay = compat.getStartDelay();

      state.compat.setStartDelay(delay);

      return new AnimationState(t);
    }
  }
}
