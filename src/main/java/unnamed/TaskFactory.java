package unnamed;

public interface TaskFactory {
    /**
     * Implemented by wj4.p and zt2, which are chosen for the password field.
     */
    sa4 execute(ud udVar);
}
