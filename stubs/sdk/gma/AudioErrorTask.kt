// Stand-in of Google Mobile Ads' bundled "audio sink error" event (the SDK is not served here): posted to the audio
// event dispatcher's handler. The SDK hands it to the player's audio listener, which the stand-in dispatcher does
// not have. kind is R8's id of the merged class.
package unnamed

@Suppress("UNUSED_PARAMETER")
class AudioErrorTask(dispatcher: TextFieldController, error: Exception, kind: Int) : Runnable {
    override fun run() {
    }
}
