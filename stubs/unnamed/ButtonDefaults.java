// Stand-in for media3's CommandButton defaults list.
package unnamed;

import java.util.ArrayList;

public final class ButtonDefaults {

    public static final ArrayList entries = new ArrayList();
}
