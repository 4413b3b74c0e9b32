package unnamed;

/**
 * Registry subclass that only hands its spec to Registry.
 */
public final class DefaultRegistry extends Registry {
    // Built once when the class loads; the instance is not kept.
    static {
        new DefaultRegistry(new RegistrySpec());
    }

    public DefaultRegistry(RegistrySpec spec) {
        super(spec);
    }
}
