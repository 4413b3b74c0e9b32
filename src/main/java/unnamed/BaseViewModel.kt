package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** A view model with a screen state [S], one-off effects [E] for the screen, and work in its scope. */
abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {
    @JvmField val mutableUiState: MutableStateFlow<S> = MutableStateFlow(initialState)
    @JvmField val uiState: StateFlow<S> = mutableUiState.asStateFlow()

    val state: MutableStateFlow<S> get() = mutableUiState

    /** Delivered once each, to the screen that collects them. */
    val effects = Channel<E>(Channel.BUFFERED)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
