package OKL;

import android.telephony.PhoneStateListener;

import kotlin.jvm.functions.Function1;

/**
 * Pre-API-31 listener that forwards the new active data subscription id to the callback.
 */
public final class SubscriptionIdListener extends PhoneStateListener {
    final Function1 callback;

    SubscriptionIdListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onActiveDataSubscriptionIdChanged(int i) {
        this.callback.invoke(i);
    }
}
