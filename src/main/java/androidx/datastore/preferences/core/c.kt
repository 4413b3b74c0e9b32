/*
 * Builds a preference store by passing the scope, file producer, migrations and corruption handler
 * to the core factory, then wrapping the result in two b layers. The b extension runs an edit
 * transform through a store's update method.
 */
@file:JvmName("c")

package androidx.datastore.preferences.core

import androidx.datastore.core.h
import kotlinx.coroutines.CoroutineScope
import unnamed.ja1
import unnamed.ml6
import unnamed.qe0
import unnamed.v91

fun a(
    corruptionHandler: ml6?,
    migrations: List<*>,
    scope: CoroutineScope,
    produceFile: v91
): b {
    // The store returned by the core factory is wrapped twice.
    return b(
        b(
            androidx.datastore.core.b.a(
                scope,
                h(`PreferenceDataStoreFactory$create$delegate$1`(produceFile)),
                migrations,
                corruptionHandler
            )
        )
    )
}

suspend fun qe0.b(
    transform: ja1
): Any? {
    return this.a(`PreferencesKt$edit$2`(transform, null))
}
