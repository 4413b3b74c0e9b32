package unnamed;

/** The process's one app-update component, made on first use. */
public final class ManagerHolder {
    public static ManagerProvider component;

    private ManagerHolder() {
    }
}
