// Stand-in for media3's ForwardingPlayer: passes player calls on to the engine.
package unnamed;

public abstract class ForwardingPlayerBase implements PlayerApi {
    public final PlayerEngine delegate;

    public ForwardingPlayerBase(PlayerEngine delegate) {
        this.delegate = delegate;
    }

    /**
     * media3's ForwardingPlayer forwards getDuration to the wrapped player, but here each subclass
     * must supply it.
     */
    public abstract long getDuration();

    public abstract long getPositionUs();

    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    public void fadeIn() {
        delegate.fadeIn();
    }

    public void fadeOut() {
        delegate.fadeOut();
    }

    public void addListener(ValueListener listener) {
        delegate.addListener(listener);
    }

    public void removeListener(ValueListener listener) {
        delegate.removeListener(listener);
    }

    public void release() {
        delegate.release();
    }

    public String getTitle() {
        return delegate.getTitle();
    }

    public void replaceMediaItem(int index, String title) {
        delegate.replaceMediaItem(index, title);
    }
}
