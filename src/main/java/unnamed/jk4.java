/*
 * Tracks a Surface and pushes a float to it through b3.n on API 30 and above. The last pushed
 * value is kept in g, so c skips repeat calls unless forced. a and c act only while the surface is
 * non-null and valid and i is not Integer.MIN_VALUE. b resets the long fields j, k, l, n and o to
 * their start values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class jk4 {
    public boolean b;
    public gk4 c;
    public boolean d;
    public Surface e;
    public float f;
    public float g;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public final Context a;
    public float h;
    public int i;

    public jk4(Context a) {
        this.a = a;
        h = 1.0F;
        i = 0;
    }

    // Resets the value applied to a valid surface to 0 (API 30+).
    public final void a() {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface e = this.e;
            if (e != null && i != Integer.MIN_VALUE && g != 0.0F && e.isValid()) {
                g = 0.0F;
                b3.n(this.e, 0.0F);
            }
        }
    }

    public final void b() {
        o = -1L;
        l = -1L;
        n = -9223372036854775807L;
        j = 0L;
        k = 0L;
    }

    // Applies f scaled by h when enabled, else 0, if it changed or when forced (API 30+).
    public final void c(boolean force) {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface e = this.e;
            if (e != null && i != Integer.MIN_VALUE && e.isValid()) {
                float rate;
                float target;
                // Example: d true, f 30 and h 1.0 give 30; f equal to -1 or d false gives 0.
                if (d && (rate = this.f) != -1.0F) {
                    target = rate * h;
                } else {
                    target = 0.0F;
                }
                if (force || g != target) {
                    g = target;
                    b3.n(this.e, target);
                }
            }
        }
    }
}
