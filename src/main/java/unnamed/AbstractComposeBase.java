/*
 * Abstract subclass of pw3 that adds no members, so it behaves exactly as pw3.
 */
package unnamed;

public abstract class AbstractComposeBase extends pw3 {
}
