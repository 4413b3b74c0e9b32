/*
 * Holds one StoredValue reference in a final field set by the constructor.
 */
package unnamed;

public final class ValueHolder {
	public final StoredValue value;

	public ValueHolder(StoredValue value) {
		this.value = value;
	}
}
