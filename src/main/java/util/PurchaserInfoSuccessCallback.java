/*
 * Wraps another purchaser-info function in its own object and forwards each call to it, returning
 * the handler's result as its own, so a screen's handler can be passed as the success callback.
 */
package util;

import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the purchaser info on to the screen's handler. */
public final class PurchaserInfoSuccessCallback implements Function1<PurchaserInfo, Unit> {
    public final Function1<PurchaserInfo, Unit> handler;

    public PurchaserInfoSuccessCallback(Function1<PurchaserInfo, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(PurchaserInfo purchaserInfo) {
        return handler.invoke(purchaserInfo);
    }
}
