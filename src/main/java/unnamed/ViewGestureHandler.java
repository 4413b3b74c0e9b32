/*
 * Reports whether gesture handling is enabled and builds DrawFrame objects for views.
 */
package unnamed;

import android.view.View;

/** 视图手势管理器 */
public interface ViewGestureHandler {

    /** 是否启用 */
    boolean isEnabled();

    DrawFrame createFrame(View view, boolean active, long token, float x, float y, boolean follow, FrameConfig config, float threshold);
}
