package unnamed;

/** What a ConstraintNode accepts and matches. */
public interface ConstraintTarget {
}
