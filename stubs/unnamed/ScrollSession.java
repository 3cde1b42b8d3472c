// Stand-in for Compose's drag session: the controller it scrolls.
package unnamed;

public final class ScrollSession {
    public final ScrollController controller;

    public ScrollSession(ScrollController controller) {
        this.controller = controller;
    }
}
