/*
 * Single-method callback that dispatches a payload together with a session map.
 */
package unnamed;

import java.util.Map;

public interface EventCallback {
    void dispatch(Map session, Object payload);
}
