/*
 * Declares no members; subclasses inherit tk0 and take on the HandlerNode and ScopedNode
 * contracts.
 */
package unnamed;

public abstract class AbstractHandler extends tk0 implements HandlerNode, ScopedNode {
}
