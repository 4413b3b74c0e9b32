package com.drarovel.accessguard

import kotlin.coroutines.cancellation.CancellationException

/** The country code that a lookup found, or the reason it found none. */
class GeoResult(val countryCode: String?, val error: Exception? = null)

internal suspend fun lookupCountry(geoUrl: String?): GeoResult {
    if (geoUrl == null) return GeoResult(null, IllegalArgumentException("No guard URL."))
    return try {
        GeoResult(fetchCountry(geoUrl))
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        GeoResult(null, error)
    }
}
