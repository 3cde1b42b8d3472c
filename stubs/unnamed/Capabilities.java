// Stand-in for media3's RendererCapabilities.create: packs the support levels into one int.
package unnamed;

public final class Capabilities {

    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive | tunneling | hardware;
    }
}
