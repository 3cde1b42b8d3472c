/*
 * Runs a back gesture through a callback and a handler, which count as enabled only while both
 * flags are set. Gesture input goes through a channel that a coroutine launched in the scope
 * consumes. The channel and job are created by start, or ahead of time by reschedule, and torn
 * down by cancelPending. The restarting flag marks a channel that reschedule prepared, so start
 * reuses it rather than discarding it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BackGestureController {
  public final BackCallback backCallback;
  public final BackHandler backHandler;
  public CancellableJob job;
  public Channel pendingChannel;
  public final ServiceScope scope;
  public BackState state;
  public boolean restarting;

  public BackGestureController(ServiceScope scope, OnBackOwner owner) {
    super();
    this.backCallback = new BackCallback(0, this);
    this.backHandler = new BackHandler(this, owner);
    this.scope = scope;
    this.state = new StateInitial(2, null, 1);
  }

  public final boolean isEnabled() {
    if(this.backCallback.enabled) {
      return this.backHandler.enabled;
    }

    return false;
  }

  /**
   * Cancels the channel with a CancellationException, then the job, and clears both fields so the
   * next start builds new ones.
   */
  public final void cancelPending() {
    Channel pending = this.pendingChannel;
    if(pending != null) {
      pending.closeOrCancel(new CancellationException("onBack cancelled"), true);
    }

    CancellableJob activeJob = this.job;
    if(activeJob != null) {
      activeJob.cancel(null);
    }

    this.pendingChannel = null;
    this.job = null;
    this.restarting = false;
  }

  public final void start() {
    // A channel left from an earlier gesture is dropped, but one prepared by reschedule
    // (restarting true) is kept.
    if(this.pendingChannel != null && !this.restarting) {
      this.cancelPending();
    }

    if(this.pendingChannel == null) {
      this.restarting = false;
      this.pendingChannel = Channels.create(-2, BufferOverflow.SUSPEND, 4);
      BackGestureCoroutine coroutine = new BackGestureCoroutine(this, null, 7);
      this.job = Launcher.launch(this.scope, null, coroutine, 3);
    }

    Channel pending = this.pendingChannel;
    if(pending != null) {
      // Ends the channel with no cause, unlike the CancellationException that cancelPending
      // passes.
      pending.closeOrCancel(null, false);
    }

    this.restarting = false;
  }

  /**
   * Replaces any pending work with a fresh channel and job, but only while enabled, and sets
   * restarting so start reuses them.
   */
  public final void reschedule() {
    this.cancelPending();
    if(this.isEnabled()) {
      this.restarting = true;
      this.pendingChannel = Channels.create(-2, BufferOverflow.SUSPEND, 4);
      BackGestureCoroutine coroutine = new BackGestureCoroutine(this, null, 7);
      this.job = Launcher.launch(this.scope, null, coroutine, 3);
    }
  }

  public final void setEnabled(boolean enabled) {
    // Disabling cancels the pending channel and a job that is still active.
    if(!enabled && this.isEnabled() && this.job != null && this.job.isActive()) {
      this.cancelPending();
    }

    this.backCallback.setEnabled(enabled);
    this.backHandler.setEnabled(enabled);
  }
}
