// Stand-in for the billing SDK: it answers unpaid. A purchase fails and a restore finds nothing,
// unless a test's own call to setEntitlementActive has made the entitlement active.
package com.revenuecat.purchases

class Purchases private constructor() {

    private val activeEntitlements = mutableSetOf<String>()

    val purchaserInfo: PurchaserInfo
        get() = PurchaserInfo(activeEntitlements.associateWith { EntitlementInfo(isActive = true) })

    /** For tests only: nothing in the app or its start calls this. */
    fun setEntitlementActive(entitlement: String, active: Boolean) {
        if (active) activeEntitlements += entitlement else activeEntitlements -= entitlement
    }

    companion object {
        /**
         * This instance is usable without configure, unlike RevenueCat, whose sharedInstance
         * throws until Purchases.configure runs.
         */
        val sharedInstance = Purchases()
    }
}

class PurchaserInfo(val entitlements: Map<String, EntitlementInfo>)

class EntitlementInfo(val isActive: Boolean)

class PurchasesError(val message: String)
