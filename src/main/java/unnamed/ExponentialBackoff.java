/*
 * Holds retry-delay state: the delay starts at minDelay with zero retries and is bounded above by
 * maxDelay, with a growth factor of 5 and a Random instance.
 */
package unnamed;

import java.util.Random;

public final class ExponentialBackoff {
    public long currentDelay;
    public final long maxDelay;
    public final long minDelay;
    public final Random random = new Random();
    public long retryCount;
    public long factor = 5;

    public ExponentialBackoff(long minDelay, long maxDelay) {
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.currentDelay = minDelay;
        this.retryCount = 0L;
    }
}
