package com.melvivo.play.feature.billing

/** The billing features of this process that may recover purchases: those with a bound owner. */
class BillingProcessRegistry {
    private val features = HashSet<BillingFeature>()

    fun register(feature: BillingFeature) {
        synchronized(features) { features.add(feature) }
    }

    fun unregister(feature: BillingFeature) {
        synchronized(features) { features.remove(feature) }
    }

    /** The running state of [feature], or null when it is not registered or already closed. */
    fun state(feature: BillingFeature?): FeatureState? {
        if (feature == null || feature.closed) return null
        return feature.takeIf { synchronized(features) { it in features } }
    }
}
