package OKL;

import android.hardware.TriggerEvent;

/**
 * What a one-shot trigger sensor request reports to: the trigger when it fires, or onCancel when
 * the request is cancelled or times out first (TriggerRegistration forwards to it).
 */
public interface TriggerUpdateListener extends Cancellable {
    void onTrigger(TriggerEvent event);
}
