/*
 * Holds one shared IntPool, built with 7, as a public constant.
 */
package unnamed;

public final class Defaults {

    /** 默认常量 */
    public static final IntPool DEFAULTS = new IntPool(7);

}
