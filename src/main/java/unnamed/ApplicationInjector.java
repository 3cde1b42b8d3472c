/*
 * Empty marker type implemented by SingletonComponentImpl; it declares no members.
 */
package unnamed;

public interface ApplicationInjector {
}
