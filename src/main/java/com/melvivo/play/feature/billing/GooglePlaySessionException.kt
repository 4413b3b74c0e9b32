package com.melvivo.play.feature.billing

/** The gateway answered the order lookup without the session's user: the session has to be renewed. */
class GooglePlaySessionException : Exception("gateway session not accepted")
