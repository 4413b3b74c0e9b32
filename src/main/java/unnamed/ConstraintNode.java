/*
 * Abstract node that holds a list of children and requires subclasses to provide copying and two
 * tests against a constraint target.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintNode {
    /**
     * No initializer is given, so this stays null until something assigns it.
     */
    public ArrayList children;

    public abstract ConstraintNode copy();
    public abstract boolean accepts(ConstraintTarget target);
    public abstract boolean matches(ConstraintTarget target);
}
