package unnamed

// Shrunk and renamed names under which the code refers to the app's ad callbacks.

/** What runs once an interstitial has been dismissed, or at once when none is shown. */
typealias InterstitialDoneAction = () -> Unit

typealias wh = InterstitialLoadCallback

typealias xh = RewardedLoadCallback

typealias vh = AdErrorCallback

typealias RewardedContentCallback = RewardedAdCallback

typealias InterstitialContentCallback = AdShowCallback

typealias AppOpenRequest = AdRevenueListener
