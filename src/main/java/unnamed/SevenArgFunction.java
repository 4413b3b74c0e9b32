/*
 * Kotlin function type that takes seven untyped arguments and returns an Object.
 */
package unnamed;

public interface SevenArgFunction extends kotlin.Function<Object> {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh);
}
