/*
 * Handles the outcome of an interstitial ad load. On success it tracks an analytics event with
 * result "ok" and keeps the ad in a static field on AppHelper. On failure it logs a warning and
 * tracks an event carrying the error code. Checked exceptions from JSONObject.put are rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.util.Log;

import com.melvivo.play.feature.analytics.JoyAnalytics;

import org.json.JSONObject;

public final class InterstitialLoadCallback extends AdLoadCallback {
    @Override // unnamed.AdLoadCallback
    public final void onLoadSucceeded(Object loadedAd) {
        try {
            LoadedAd ad = (LoadedAd) loadedAd;
            // getClass throws NullPointerException for a null ad before any event is tracked, and
            // the cast above throws ClassCastException for any other type.
            ad.getClass();
            JoyAnalytics analytics = JoyAnalytics.instance;
            JSONObject event = new JSONObject().put("result", "ok");
            event.getClass();
            JoyAnalytics.trackAd(26, "interstitial", null, event, 4);
            // The static field is overwritten, so a later successful load replaces the earlier ad.
            AppHelper.interstitialAd = (InterstitialHandle) ad;
        } catch (Throwable thrown) {
            // JSONException from put is checked; rethrowing it here lets it escape without a
            // throws clause on the override.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.AdLoadCallback
    public final void onLoadFailed(AdLoadError error) {
        try {
            Log.w("SampleAds", "inter load failed: " + ((String) error.message));
            JoyAnalytics analytics = JoyAnalytics.instance;
            JSONObject event = new JSONObject().put("result", "fail").put("error_code", error.code);
            event.getClass();
            JoyAnalytics.trackAd(26, "interstitial", null, event, 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
