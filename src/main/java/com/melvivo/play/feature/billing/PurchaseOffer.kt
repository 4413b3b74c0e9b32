package com.melvivo.play.feature.billing

/** The billing screens' name for [unnamed.PurchaseOffer]. */
typealias PurchaseOffer = unnamed.PurchaseOffer
