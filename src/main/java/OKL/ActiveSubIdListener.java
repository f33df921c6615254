package OKL;

import kotlin.jvm.functions.Function1;

/**
 * API 31+ counterpart of SubscriptionIdListener that forwards the new active data subscription id.
 */
public final class ActiveSubIdListener extends ActiveDataSubscriptionCallback {
    final Function1 callback;

    ActiveSubIdListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onActiveDataSubscriptionIdChanged(int i) {
        this.callback.invoke(i);
    }
}
