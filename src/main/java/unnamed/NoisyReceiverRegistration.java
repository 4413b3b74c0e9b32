/*
 * Runnable that registers, for mode 0, or unregisters, for any other mode, the owner's
 * NoisyReceiver on the owner's context for the audio-becoming-noisy broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class NoisyReceiverRegistration implements Runnable {
    public final int mode;
    public final CustomTabsIntentBuilder owner;

    public NoisyReceiverRegistration(CustomTabsIntentBuilder customTabsIntentBuilder, int i) {
        this.mode = i;
        this.owner = customTabsIntentBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.owner.context;
                // The filter matches only AUDIO_BECOMING_NOISY, the broadcast sent when audio
                // output is about to move to the speaker, e.g. when headphones are unplugged.
                context.registerReceiver((NoisyReceiver) this.owner.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                ((Context) this.owner.context).unregisterReceiver((NoisyReceiver) this.owner.receiver);
                return;
        }
    }
}
