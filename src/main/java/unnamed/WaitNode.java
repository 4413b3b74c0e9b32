/*
 * Node in a linked waiter list, holding a thread and the next node, both volatile.
 */
package unnamed;

public final class WaitNode {
    // Marker node that records no thread.
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        // Records the creating thread through FutureState.atomicOps.
        FutureState.atomicOps.putThread(this, Thread.currentThread());
    }

    /**
     * The int is ignored and thread stays null.
     */
    public WaitNode(int marker) {}
}
