/*
 * Creates E10AuthorizationUseCase instances for dependency injection, holding one provider per
 * constructor argument and resolving them only when an instance is requested.
 */
package com.jalririx.ts.core;

import android.content.Context;

import com.jalririx.ts.core.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class E10AuthorizationUseCase_Factory implements Factory<E10AuthorizationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LicenseHandler> licenseHandlerProvider;

  public E10AuthorizationUseCase_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<LicenseHandler> licenseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.licenseHandlerProvider = licenseHandlerProvider;
  }

  // Each call asks all three providers again and builds a fresh use case, so any sharing depends
  // on what the providers return.
  @Override
  public E10AuthorizationUseCase get() {
    return newInstance(contextProvider.get(), userManagerProvider.get(), licenseHandlerProvider.get());
  }

  // create only wraps the providers without calling them, while newInstance skips providers
  // entirely and takes ready dependencies, which get itself relies on.
  public static E10AuthorizationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<LicenseHandler> licenseHandlerProvider) {
    return new E10AuthorizationUseCase_Factory(contextProvider, userManagerProvider, licenseHandlerProvider);
  }

  public static E10AuthorizationUseCase newInstance(Context context, UserManager userManager,
      LicenseHandler licenseHandler) {
    return new E10AuthorizationUseCase(context, userManager, licenseHandler);
  }
}
