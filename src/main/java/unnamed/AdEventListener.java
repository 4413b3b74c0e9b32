/*
 * Routes ad lifecycle callbacks from the base listener to four collaborators. Results and
 * completion go to the loader, start and failure go to the reporter, impressions and readiness go
 * to the adapter, and expiry goes to the event sink. Progress, open, click and close callbacks do
 * nothing. The constructor keeps all four collaborators but does not store the source.
 */
package unnamed;

public final class AdEventListener extends AdEventListenerBase {
    public final AdEventAdapter adapter;
    public final AdEventSink eventSink;
    public final AdEventReporter reporter;
    public final AdResultLoader loader;

    public AdEventListener(AdEventSource source, AdEventAdapter adapter, AdEventSink eventSink, AdEventReporter reporter, AdResultLoader loader) {
        this.adapter = adapter;
        this.eventSink = eventSink;
        this.reporter = reporter;
        this.loader = loader;
    }

    @Override
    public final void onAdResult(AdWrapper result, AdEntry adEntry) {
        // Only the entry reaches the loader. The ad wrapper passed alongside it is dropped.
        this.loader.deliverResult(adEntry);
    }

    @Override
    public final void onAdStarted() {
        this.reporter.notifyStarted();
    }

    @Override
    public final void onAdImpression(AdWrapper result) {
        this.adapter.reportEvent(4);
    }

    @Override
    public final void onAdProgress(AdWrapper result, int i) {
    }

    @Override
    public final void onAdCompleted(AdWrapper result) {
        this.loader.notifyCompleted();
    }

    @Override
    public final void onAdReady(AdWrapper result) {
        this.adapter.notifyReady();
    }

    @Override
    public final void onAdLoaded(AdWrapper result) {
        // A load reuses the same deliverResult path as onAdResult but passes null, so the loader
        // sees a load that carries no entry.
        this.loader.deliverResult(null);
    }

    @Override
    public final void onAdExpired(AdWrapper result) {
        this.eventSink.notifyExpired();
    }

    @Override
    public final void onAdFailed(AdWrapper result) {
        // A new error object with code 28 is built on every failure. No detail from the failed
        // wrapper is passed to the reporter.
        AdErrorCode localError = new AdErrorCode(28);
        this.reporter.notifyFailure(localError);
    }

    @Override
    public final void onAdOpened(AdWrapper result) {
    }

    @Override
    public final void onAdClicked(AdWrapper result) {
    }

    @Override
    public final void onAdClosed() {
    }
}
