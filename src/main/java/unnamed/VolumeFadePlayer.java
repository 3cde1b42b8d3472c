package unnamed;

// Forwarding player that fades volume in and out and combines user volume, fade level and ducking.
public final class VolumeFadePlayer extends ForwardingPlayerBase {
    public final PlayerEngine player;
    public final ServiceScope scope;
    public CancellableJob fadeJob;
    public float userVolume;
    public float fadeLevel;
    public float duckVolume;

    public VolumeFadePlayer(PlayerEngine player, ServiceScope scope) {
        super(player);
        // Throws on a null scope before the player is stored.
        scope.getClass();
        this.player = player;
        this.scope = scope;
        this.userVolume = 1.0f;
        this.fadeLevel = 1.0f;
        this.duckVolume = 1.0f;
    }

    // Duration and position are reported as unset.
    @Override
    public final long getDuration() {
        return -9223372036854775807L;
    }

    @Override
    public final long getPositionUs() {
        return -9223372036854775807L;
    }

    // Does nothing while already playing; otherwise starts silent and fades up over 1.5s.
    @Override
    public final void fadeIn() {
        PlayerEngine player = this.player;
        if (player.isPlaying()) {
            return;
        }
        // The fade level is set to zero and applied before playback starts, so playback begins
        // silent.
        this.fadeLevel = 0.0f;
        applyVolume();
        player.setPlaying(true);
        animateVolume(1.0f, 1500L, new FadeInEndAction(11));
    }

    public final void applyVolume() {
        // All three factors stay within 0 to 1 here. For example, user 0.25, fade 0.5 and duck
        // 0.64 give 0.08.
        float volume = this.userVolume * this.fadeLevel * this.duckVolume;
        player.setVolume(volume);
    }

    // Cancels any running fade and animates the fade level towards the target.
    public final void animateVolume(float targetLevel, long durationMs, NoArgFunction onComplete) {
        // Cancelling first leaves one job writing fadeLevel; the new fade starts from wherever the
        // old one stopped.
        CancellableJob job = this.fadeJob;
        if (job != null) {
            job.cancel(null);
        }
        float startLevel = this.fadeLevel;
        this.fadeJob = Launcher.launch(scope, null, new VolumeFadeTask(durationMs, this, startLevel, targetLevel, onComplete, null), 3);
    }

    // Duck depth 0..1; the remaining level is squared.
    public final void setDuckLevel(float level) {
        float clamped = ComposeHelpers.clampFloat(level, 0.0f, 1.0f);
        // Level 0.2 gives 0.8 squared, which is 0.64; level 1 mutes.
        float remaining = 1.0f - clamped;
        this.duckVolume = remaining * remaining;
        applyVolume();
    }

    // Stops at once when not playing; otherwise fades out over 400ms.
    @Override
    public final void fadeOut() {
        PlayerEngine player = this.player;
        if (!player.isPlaying()) {
            player.setPlaying(false);
            return;
        }
        animateVolume(0.0f, 400L, new FadeOutEndAction(3, this));
    }

    // Maps 0..100 to a squared gain.
    public final void setUserVolume(int percent) {
        // Values outside 0 to 100 are clamped; 50 gives 0.5 squared, which is 0.25.
        float linear = ComposeHelpers.clampInt(percent, 0, 100) / 100.0f;
        this.userVolume = linear * linear;
        applyVolume();
    }
}
