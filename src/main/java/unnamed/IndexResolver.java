/*
 * Single-method contract that maps an object to an integer index.
 */
package unnamed;

public interface IndexResolver {
    int indexOf(Object obj);
}
