// Stand-in of Google Mobile Ads' bundled codec buffer enqueuer (its copy of a MediaCodec buffer enqueuer; the SDK is
// not served here). TypedDelegate's MediaCodec kind queues straight into the codec. The crypto data is Media3's
// CryptoInfo, of which the SDK carries a copy.
package unnamed

import android.os.Bundle
import androidx.media3.decoder.CryptoInfo

interface CodecInputQueue {
    fun start()

    fun flush()

    fun shutdown()

    fun awaitIdle()

    fun setParameters(params: Bundle)

    fun queueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long)

    fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, timeUs: Long, flags: Int)
}
