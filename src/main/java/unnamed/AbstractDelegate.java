/*
 * Abstract Subscriber implementation that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements Subscriber {
}
