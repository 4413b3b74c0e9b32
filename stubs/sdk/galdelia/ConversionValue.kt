// Stand-in of the Galdelia attribution SDK's conversion value (an outside SDK that can't be had); AnalyticsTracker only
// names the type.
package unnamed

class ConversionValue
