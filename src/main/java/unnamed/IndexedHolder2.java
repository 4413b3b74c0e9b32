/*
 * Cleanable pairing an Owner with an index, both fixed at construction.
 */
package unnamed;

public final class IndexedHolder2 implements Cleanable {

    public final int index;

    public final Owner owner;

    public IndexedHolder2(Owner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

}
