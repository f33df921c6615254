/*
 * Fills the three injectable fields of an existing FileListenerService from Dagger providers.
 * injectMembers resolves the user manager, test manager and realtime data manager providers in
 * that order. It hands each value to a static setter that writes the field straight onto the
 * service. The setters can also be called alone with ready-made values.
 */
package com.elvevia.datumandroid.services;

import com.elvevia.datumandroid.rttm.RealtimeDataManager;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.test_runner.TestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListenerService_MembersInjector implements MembersInjector<FileListenerService> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TestManager> testManagerProvider;

  private final Provider<RealtimeDataManager> rttmManagerProvider;

  public FileListenerService_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TestManager> testManagerProvider,
      Provider<RealtimeDataManager> rttmManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.testManagerProvider = testManagerProvider;
    this.rttmManagerProvider = rttmManagerProvider;
  }

  public static MembersInjector<FileListenerService> create(
      Provider<UserManager> userManagerProvider,
      Provider<TestManager> testManagerProvider,
      Provider<RealtimeDataManager> rttmManagerProvider) {
    return new FileListenerService_MembersInjector(
        userManagerProvider, testManagerProvider, rttmManagerProvider);
  }

  /**
   * Injection happens after the service object already exists, by assigning fields rather than
   * through a constructor, so each target field must be reachable from this package.
   */
  @Override
  public void injectMembers(FileListenerService instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectTestManager(instance, testManagerProvider.get());
    injectRttmManager(instance, rttmManagerProvider.get());
  }

  /**
   * Writing the field directly means it must not be made private.
   */
  public static void injectUserManager(FileListenerService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTestManager(FileListenerService instance, TestManager testManager) {
    instance.testManager = testManager;
  }

  public static void injectRttmManager(
      FileListenerService instance, RealtimeDataManager rttmManager) {
    instance.rttmManager = rttmManager;
  }
}
