package unnamed;

import android.os.Trace;

/**
 * Reports whether Android system tracing is currently enabled, by calling Trace.isEnabled.
 */
public abstract class TraceSupport {

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
