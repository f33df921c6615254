package com.jalririx.ts.core.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-time events: each value set is handed to the observer once, not again when
 * the observer is re-attached (for example after a configuration change).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets only one observer call receive each value, even when several
            // observers are attached.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Must be set before super.setValue, which calls the observers.
        pending.set(true);
        super.setValue(t);
    }
}
