// Stand-in of Google Mobile Ads' JavaScript engine listener, a binder interface in the SDK (the SDK is not served
// here).
package unnamed

interface EngineListener
