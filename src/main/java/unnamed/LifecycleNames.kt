/*
 * Short aliases for the lifecycle observer and owner types, and for the start-stop effect's scope
 * and result.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

// Shrunk names of androidx.lifecycle and lifecycle-runtime-compose types.

typealias LifecycleEventListener = LifecycleEventObserver
typealias LifecycleHost = LifecycleOwner
typealias EffectTarget = LifecycleStartStopEffectScope
typealias Disposable = LifecycleStopOrDisposeEffectResult
