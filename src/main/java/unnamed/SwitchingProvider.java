/*
 * ValueProvider that builds a new client object on every get call, choosing its class from the
 * fixed kind. Both client kinds get the parent module's name, a Config freshly fetched from
 * configProvider and the current clock value.
 */
package unnamed;

public final class SwitchingProvider implements ValueProvider {
    public final ParentComponent parent;
    public final ConfigProvider configProvider;
    public final ClockProvider clockProvider;

    public final int kind;

    public SwitchingProvider(ParentComponent parent, ConfigProvider configProvider, ClockProvider clockProvider, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Only kind 0 yields PrimaryClient; any other value, such as 1 or -1, yields
        // SecondaryClient.
        switch (this.kind) {
            case 0:
                return new PrimaryClient(
                        (String) this.parent.module.name,
                        (Config) this.configProvider.get(),
                        this.clockProvider.get());
            default:
                return new SecondaryClient(
                        (String) this.parent.module.name,
                        (Config) this.configProvider.get(),
                        this.clockProvider.get());
        }
    }
}
