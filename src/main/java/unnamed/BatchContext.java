package unnamed;

/**
 * The app and device facts a batch is frozen with, sent as the request context of every retry of
 * that batch.
 */
public final class BatchContext {
    public final String appName;
    public final String appCode;
    public final String appVersion;
    public final long appBuild;
    public final String osVersion;
    public final String ua;
    public final String sessionId;
    public final String locale;

    public BatchContext(String appName, String appCode, String appVersion, long appBuild, String osVersion, String ua,
            String sessionId, String locale) {
        this.appName = appName;
        this.appCode = appCode;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.osVersion = osVersion;
        this.ua = ua;
        this.sessionId = sessionId;
        this.locale = locale;
    }
}
