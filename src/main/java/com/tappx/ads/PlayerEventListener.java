/*
 * Forwards each VideoPlayer event to the listener the PlayerController holds, looked up again on
 * every call, and drops the event when no listener is set. onComplete passes the controller
 * itself, and both onInternalError and onPlayerError become PlayerError.INTERNAL_ERROR. onPause
 * forwards nothing.
 */
package com.tappx.ads;

/**
 * Bridges VideoPlayer callbacks into PlayerController.Listener.
 */
public final class PlayerEventListener implements VideoPlayer.Listener {
    /**
     * Read through PlayerController.listenerOf on each event, so a listener set or replaced later
     * still gets events.
     */
    public final PlayerController target;

    public PlayerEventListener(PlayerController target) {
        this.target = target;
    }

    @Override
    public final void onStart() {
        if (PlayerController.listenerOf(target) != null) {
            PlayerController.listenerOf(target).onStart();
        }
    }

    @Override
    public final void onClose() {
        if (PlayerController.listenerOf(target) != null) {
            PlayerController.listenerOf(target).onClose();
        }
    }

    @Override
    public final void onComplete() {
        if (PlayerController.listenerOf(target) != null) {
            // The controller is passed so the listener knows which player finished.
            PlayerController.listenerOf(target).onComplete(target);
        }
    }

    @Override
    public final void onInternalError() {
        if (PlayerController.listenerOf(target) != null) {
            PlayerController.listenerOf(target).onError(PlayerError.INTERNAL_ERROR);
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onPlayerError() {
        if (PlayerController.listenerOf(target) != null) {
            PlayerController.listenerOf(target).onError(PlayerError.INTERNAL_ERROR);
        }
    }

    @Override
    public final void onSkip() {
        if (PlayerController.listenerOf(target) != null) {
            PlayerController.listenerOf(target).onSkip();
        }
    }
}
