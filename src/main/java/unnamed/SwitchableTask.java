/*
 * Runs an event-store query for one transport key inside a store transaction. Kind 0 returns the
 * result as a Boolean, and every other kind returns it as an Iterable.
 */
package unnamed;

public final class SwitchableTask implements CriticalSection {
    public final int kind;
    public final StoreHolder source;
    public final TransportKey target;

    public SwitchableTask(StoreHolder metadataSource, TransportKey key, int i) {
        this.kind = i;
        this.source = metadataSource;
        this.target = key;
    }

    @Override // unnamed.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                EventStore store = (EventStore) this.source.store;
                // Kind 0 passes 0 to EventStoreQuery and every other kind passes 1, so the cast
                // throws ClassCastException if the query returns another type.
                return (Boolean) store.inTransaction(new EventStoreQuery(store, this.target, 0));
            }
            default: {
                EventStore store = (EventStore) this.source.store;
                return (Iterable) store.inTransaction(new EventStoreQuery(store, this.target, 1));
            }
        }
    }
}
