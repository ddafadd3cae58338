package ui.animation;

import android.annotation.SuppressLint;
import android.view.View;

import c.h.m.n;
import c.h.m.s;
import c.h.m.t;

import d.b.a.a.a.player.PlayerController;

@SuppressLint("WrongConstant")
public class TargetView {
  public View view;

  public TargetView(View start) {
    view = start;
  }

  /**
   * Forwards each of the three t events to the Host, StartAction or EndAction held by state. Each
   * is skipped when state or that target is null.
   */
  public static class AnimatorListener implements t {
    public AnimationState state;

    public AnimatorListener(AnimationState state) {
      this.state = state;
    }

    @Override
    public void c(View v) {
      if(state == null)
        return;

      // A Host that is not a CancelCallback makes the cast below throw ClassCastException.
      Host host = state.host;
      if(host == null)
        return;

      // The player's callback is the only Host: flag the event and notify the player's handler
      PlayerController player = ((PlayerController.ControlsAnimation.CancelCallback) host).this$1.this$0;
      player.animationCancelled = true;
      player.handler.sendEmptyMessage(2);
    }

    @Override
    public void a(View v) {
      if(state == null)
        return;

      StartAction action = state.startAction;
      if(action == null)
        return;

      action.run();
    }

    @Override
    public void b(View v) {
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
     * Registers a listener for this state during construction. Nothing is registered if compat.a
     * yields no view.
     */
    public AnimationState(TargetView start) {
      compat = n.a(start.view);

      target = start;
      AnimatorListener listener = new AnimatorListener(this);

      View v = compat.a.get();

     if (v != null) {
        compat.e(v,listener);
     }
    }

    public StartAction startAction;
    public EndAction endAction;

    public final s compat;
    public final TargetView target;

    public AnimationState chainTo(View compatView)
    {
      TargetView t = new TargetView(compatView);
      AnimationState state = new AnimationState(t);

      // The chained view takes this view's start delay, or 0 when compat.a yields no view.
      long delay = 0;

      View u = compat.a.get();
      if (u != null){
        delay = u.animate().getStartDelay();
      }

      View d = state.compat.a.get();
      if (d != null)
        d.animate().setStartDelay(delay);

      return new AnimationState(t);
    }
  }
}
