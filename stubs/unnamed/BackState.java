// Stand-in for androidx.activity's back event state: a marker type.
package unnamed;

public class BackState {
}
