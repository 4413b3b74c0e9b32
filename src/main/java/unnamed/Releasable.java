/*
 * Interface exposing two separate shutdown calls: release and stop.
 */
package unnamed;

public interface Releasable {
    void release();

    void stop();
}
