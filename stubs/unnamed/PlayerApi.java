// Stand-in for media3's Player interface: the calls the session and service make on a player.
package unnamed;

public interface PlayerApi {
    boolean isPlaying();

    void fadeIn();

    void fadeOut();

    void addListener(ValueListener listener);

    void removeListener(ValueListener listener);

    void release();

    String getTitle();
}
