// Stand-in of Google Mobile Ads' engine load listener (the SDK is not served here).
package unnamed

interface EngineLoadListener
