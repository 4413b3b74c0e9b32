/*
 * Abstract base that forwards its arguments to vp, adding e57.a(context), uc1.b and a trailing
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class PlayServicesClient extends vp {
    public PlayServicesClient(int i, sp spVar, tp tpVar, Context context, Looper looper) {
        super(context, looper, e57.a(context), uc1.b, i, spVar, tpVar, null);
    }
}
