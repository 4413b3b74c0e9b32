// Stand-in of Google Mobile Ads' bundled MediaCodec audio renderer (the SDK is not served here): only its event
// dispatcher, to which TypedDelegate reports audio sink errors.
package unnamed

class AudioRendererHost(@JvmField val eventDispatcher: TextFieldController)
