// Stand-in for media3's PlayerId: only the unset id is used.
package unnamed;

public final class PlayerIdentity {
    public static final PlayerIdentity UNSET = new PlayerIdentity("");
    public final String name;

    public PlayerIdentity(String name) {
        this.name = name;
    }
}
