package unnamed

/** The app's listener of MobileAds initialization: the app needs nothing from its completion. */
class th : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
