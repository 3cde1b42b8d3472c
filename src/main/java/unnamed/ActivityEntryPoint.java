/*
 * Empty marker type that ActivityComponentImpl implements; it declares no methods.
 */
package unnamed;

public interface ActivityEntryPoint {
}
