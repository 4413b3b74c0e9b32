/*
 * Supplies a value chosen by kind: kind 0 returns the component's value cast to ComponentValue,
 * and any other kind returns the component itself.
 */
package unnamed;

public final class SwitchSupplier implements ValueSupplier {
    public final int kind;
    public final SignalComponent source;

    public SwitchSupplier(SignalComponent component, int kind) {
        this.kind = kind;
        this.source = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (ComponentValue) this.source.value;
            default:
                return this.source;
        }
    }
}
