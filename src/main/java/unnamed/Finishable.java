/*
 * Single-method interface for ending something by calling dismiss.
 */
package unnamed;

public interface Finishable {

    /**
     * 结束
     */
    void dismiss();

}
