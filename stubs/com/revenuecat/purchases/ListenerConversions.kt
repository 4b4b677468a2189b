// Stand-in for the billing SDK's listener conversions (see Purchases.kt): answers at once.
package com.revenuecat.purchases

import android.app.Activity

/**
 * onError is never called here; RevenueCat's version calls it when fetching purchaser info fails.
 */
fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (PurchaserInfo) -> Unit
) {
    onSuccess(purchaserInfo)
}

fun Purchases.purchaseEntitlementWith(
    activity: Activity,
    entitlement: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (PurchaserInfo) -> Unit
) {
    if (purchaserInfo.entitlements[entitlement]?.isActive == true) {
        onSuccess(purchaserInfo)
    } else {
        onError(PurchasesError("Billing is not available here."))
    }
}

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (PurchaserInfo) -> Unit
) {
    onSuccess(purchaserInfo)
}
