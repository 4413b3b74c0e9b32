// Stand-in of Google Mobile Ads' JavaScript engine (the SDK is not served here).
package unnamed

interface JsEngine
