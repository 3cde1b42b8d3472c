package unnamed;

import com.gartelor.sleepnoise.playback.PlaybackService;

// Playing turns do-not-disturb on; the pause that ends a user's stop stops the service, and a sound
// switch's pause is ignored.
public final class PlayerEventListener implements ValueListener {
    public final PlaybackService service;

    public PlayerEventListener(PlaybackService service) {
        this.service = service;
    }

    @Override
    public void onValueChanged(boolean playing) {
        if (playing) {
            service.applyDoNotDisturb();
        } else if (service.stopping && !service.switchingSound) {
            service.stopPlayback();
        }
    }
}
