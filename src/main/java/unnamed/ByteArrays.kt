package unnamed

import androidx.media3.common.util.Util

/** Media3's shared empty byte array, under the name the decompiled media code uses. */
object ByteArrays {
    @JvmField
    val EMPTY: ByteArray = Util.EMPTY_BYTE_ARRAY
}
