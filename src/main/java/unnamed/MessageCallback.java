/*
 * Callback with one method per received message and one that signals completion.
 */
package unnamed;

public interface MessageCallback {
	void onMessage(CallbackMessage message);

	void onComplete();
}
