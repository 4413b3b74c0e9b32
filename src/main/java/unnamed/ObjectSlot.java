/*
 * Holds a value that replace swaps only when it is the expected reference; otherwise
 * LambdaSet.onMismatch runs.
 */
package unnamed;

public final class ObjectSlot {
    public Object value;

    public final void replace(Object expected, com.google.common.collect.b3 replacement) {
        if (this.value == expected) {
            this.value = replacement;
            return;
        }
        LambdaSet.onMismatch();
    }
}
