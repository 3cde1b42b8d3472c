// Stand-in for Compose's shadow/elevation modifier element.
package unnamed;

public final class ElevationElement {
    public final float elevation;

    public ElevationElement(float elevation) { this.elevation = elevation; }
}
