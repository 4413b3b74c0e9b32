/*
 * Binder-style interface that mirrors an activity's lifecycle callbacks, activity and permission
 * results and back presses, plus a readiness query and a setter for the request handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

public interface IActivityCallbacks extends IInterface {
    void onActivityResult(int i, int i3, Intent intent);

    void onBackPressed();

    void onCreate(Bundle bundle);

    void onDestroy();

    void onDetach();

    void onPause();

    void onPostResume();

    /**
     * The int array carries the per-permission results that pair with the string array of
     * permissions.
     */
    void onRequestPermissionsResult(int i, String[] strArr, int[] strArr2);

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    boolean isReady();

    void setRequestHandler(RequestHandler handler);
}
