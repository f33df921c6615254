package com.jalririx.ts.core.preference;

import android.app.backup.BackupManager;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * BackupManager is an interface to employ backup agent
 * It can manage required to backup/restore data
 */

@Singleton
public class PreferenceBackupManager extends BackupManager {
    private PreferenceBackupAgent backupAgent;

    @Inject
    public PreferenceBackupManager(Context context, PreferenceBackupAgent backupAgent) {
        super(context);
        this.backupAgent = backupAgent;
    }

    /**
     * Method marks that backup is available because as soon as this method is invoked, the callback
     * onBackup() will be involved
     */
    @Override
    public void dataChanged() {
        // The local JSON copy is written on an IO thread and not awaited, so a read right after
        // this call may still see the previous file.
        Completable.fromAction(() -> backupAgent.performBackupToLocalStorage())
                .subscribeOn(Schedulers.io())
                .subscribe();
        // Asks the platform to schedule a cloud backup; it then calls the agent's onBackup later.
        super.dataChanged();
    }

}
