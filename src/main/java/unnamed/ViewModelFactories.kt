package unnamed

import androidx.lifecycle.ViewModelProvider

/** The factory a ViewModel is made with when its store owner has no default factory. */
object ViewModelFactories {
    @JvmField
    val DEFAULT: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
