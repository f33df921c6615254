/*
 * Forwards each active data subscription ID change from the telephony callback to a stored Kotlin
 * function.
 */
package OKL;

import kotlin.jvm.functions.Function1;

public final class ActiveSubIdListener extends ActiveDataSubscriptionCallback {
    final Function1 callback;

    ActiveSubIdListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onActiveDataSubscriptionIdChanged(int subId) {
        this.callback.invoke(subId);
    }
}
