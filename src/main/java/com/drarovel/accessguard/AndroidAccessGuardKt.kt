/*
 * Runs lookupCountry on the IO dispatcher, suspending the caller until its GeoResult is ready.
 */
package com.drarovel.accessguard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchCountry(
    geoUrl: String?,
): GeoResult = withContext(Dispatchers.IO) {
    lookupCountry(geoUrl)
}
