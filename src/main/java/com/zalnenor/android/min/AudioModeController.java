/*
 * Observable audio state that starts UNINITIALIZED and is then set either from an ad response's
 * configured audio mode or directly by callers.
 */
package com.zalnenor.android.min;

public class AudioModeController extends ObservableValue<AudioModeController.AudioState> {

  public AudioModeController() {
    super(AudioState.UNINITIALIZED);
  }

  /**
   * Audible and Muted modes always override the state. The Retain variants only set it while no
   * state has been chosen yet, so an earlier AUDIBLE or MUTED survives. Any other mode leaves the
   * value unchanged.
   */
  public final synchronized void applyAudioMode(RequestResult response) {
    AudioMode audioMode = response.getResponse().getTag().getConfig().getAudioMode();
    boolean uninitialized = value.get() == AudioState.UNINITIALIZED;
    if(audioMode == AudioMode.AudioModeAudible || (audioMode == AudioMode.AudioModeRetainAudible && uninitialized)) {
      super.setValue(AudioState.AUDIBLE);
    }
    else if(audioMode == AudioMode.AudioModeMuted || (audioMode == AudioMode.AudioModeRetainMuted && uninitialized)) {
      super.setValue(AudioState.MUTED);
    }
   }

  @Override
  public final void setValue(final AudioState state) {
    super.setValue(state);
  }

  public final void setAudioState(final AudioState state) {
    super.setValue(state);
  }

  public enum AudioState {
    UNINITIALIZED,
    AUDIBLE,
    MUTED;

    private AudioState() {
    }

    public final boolean isAudible() {
      return this == AUDIBLE;
    }
  }

}
