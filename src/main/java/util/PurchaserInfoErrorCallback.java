/*
 * Turns a billing error into a short toast of its message and returns Unit, so it can go wherever
 * a Kotlin error function is expected.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a billing error's message. */
public final class PurchaserInfoErrorCallback implements Function1<PurchasesError, Unit> {
    public final Context context;

    public PurchaserInfoErrorCallback(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke(PurchasesError error) {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
