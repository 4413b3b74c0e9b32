package com.melvivo.play.feature.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

/** Opens Play's purchase sheet on the billing client it is attached to. */
class GoogleBilling {
    @Volatile private var client: BillingClient? = null

    fun attach(client: BillingClient) {
        this.client = client
    }

    /** Must run on the main thread. Without an attached client the result is SERVICE_DISCONNECTED. */
    fun billing(activity: Activity, params: (BillingFlowParams.Builder) -> BillingFlowParams): BillingResult {
        val client = client ?: return BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            .setDebugMessage("no billing client")
            .build()
        return client.launchBillingFlow(activity, params(BillingFlowParams.newBuilder()))
    }
}
