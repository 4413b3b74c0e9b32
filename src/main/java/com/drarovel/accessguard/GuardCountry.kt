package com.drarovel.accessguard

// Gets the country code behind the guard URL.
internal suspend fun guardCountry(countryUrl: String): String = fetchCountry(countryUrl)
