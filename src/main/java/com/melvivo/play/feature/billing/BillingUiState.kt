package com.melvivo.play.feature.billing

/** The billing screens' name for [unnamed.BillingUiState]. */
typealias BillingUiState = unnamed.BillingUiState
