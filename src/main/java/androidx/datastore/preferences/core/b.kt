/*
 * Wraps another store, reading data straight from it and passing each update transform on inside
 * the preference-store update adapter.
 */
package androidx.datastore.preferences.core

import unnamed.c21
import unnamed.ja1
import unnamed.qe0

class b : qe0 {
    @JvmField
    val a: qe0

    constructor(a: qe0) {
        this.a = a
    }

    override suspend fun a(transform: ja1): Any? {
        return a.a(`PreferenceDataStore$updateData$2`(transform, null))
    }

    override fun getData(): c21 = a.getData()
}
