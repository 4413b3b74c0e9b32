// Stand-in of Google Mobile Ads' bundled transport-stream elementary-stream info (the SDK is not served here): data
// holds the descriptor bytes TypedDelegate reads caption service descriptors from.
package unnamed

class DataPacket(@JvmField val data: Any?)
