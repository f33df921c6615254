/*
 * Listener based on PhoneStateListener that passes each new active data subscription ID to a
 * stored Kotlin function.
 */
package OKL;

import android.telephony.PhoneStateListener;

import kotlin.jvm.functions.Function1;

public final class SubscriptionIdListener extends PhoneStateListener {
    final Function1 callback;

    SubscriptionIdListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onActiveDataSubscriptionIdChanged(int subId) {
        // The int is boxed to Integer before invoke.
        this.callback.invoke(subId);
    }
}
