package unnamed

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

// Names under which AppHelper refers to firebase-components and the coroutine dispatchers it registers.

typealias ComponentCreator = ComponentFactory<Any?>

typealias DependencyContainer = ComponentContainer

typealias QualifiedKey<T> = Qualified<T>

typealias BackgroundExecutor = Background

typealias BlockingExecutor = Blocking

/** The coroutine dispatcher running on [executor]. */
fun ExecutorScheduler(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
