/*
 * Holds shared steps of data-class hashCode and toString: mixing a long field into a hash,
 * building text around an int, and starting and filling a toString builder through
 * DataClassSupport.
 */
package unnamed;

/** Outlined steps of compiled data-class hashCode and toString. */
public final class IntFieldHelper {
    private IntFieldHelper() {
    }

    /** (hash + value.hashCode()) * multiplier: one Long field of a data-class hashCode. */
    public static int mixLong(int hash, int multiplier, long value) {
        // Example: hash 0, multiplier 31 and value 5 give (0 + 5) * 31 = 155. Long.hashCode folds
        // the high and low 32 bits together with XOR.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Gives the same result as mixLong.
     */
    public static int hashLong(int hash, int multiplier, long value) {
        return mixLong(hash, multiplier, value);
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return DataClassSupport.startBuilder(first, second, third, fourth, fifth);
    }

    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        DataClassSupport.appendPairs(builder, first, second, third, fourth);
    }
}
