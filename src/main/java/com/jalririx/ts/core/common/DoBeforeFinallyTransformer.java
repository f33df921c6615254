/*
 * Wraps an Observable so that one Action runs when the stream completes, fails or is disposed. The
 * complete and error hooks run before the downstream observer receives that terminal event.
 */
package com.jalririx.ts.core.common;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;

public class DoBeforeFinallyTransformer<T> implements ObservableTransformer<T, T> {

    private Action action;

    public DoBeforeFinallyTransformer(Action action) {
        this.action = action;
    }

    @Override
    public ObservableSource<T> apply(final Observable<T> upstream) {
        return upstream
                .doOnComplete(() -> action.run())
                .doOnError(throwable -> action.run())
                .doOnDispose(() -> action.run());
    }
}
