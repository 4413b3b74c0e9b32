// Stand-in of Google Mobile Ads' JavaScript engine callback (the SDK is not served here). (TaggedHolder, not in the
// build, implements it too.)
package unnamed

interface EngineCallback
