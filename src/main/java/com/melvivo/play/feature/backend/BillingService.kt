package com.melvivo.play.feature.backend

/** The name ContentApi gives the per-call invoker: it is [ApiCalls]. */
typealias BillingService = ApiCalls
