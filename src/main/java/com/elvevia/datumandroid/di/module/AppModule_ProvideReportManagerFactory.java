/*
 * Adapts AppModule.provideReportManager to Dagger's Factory: get() resolves the Context from
 * contextProvider on every call and passes it to the module, so each call yields a new
 * ReportManager.
 */
package com.elvevia.datumandroid.di.module;

import android.content.Context;

import com.jalririx.ts.reporting.ReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideReportManagerFactory implements Factory<ReportManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideReportManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportManager get() {
    return provideReportManager(module, contextProvider.get());
  }

  public static AppModule_ProvideReportManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideReportManagerFactory(module, contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null, since
  // the binding is not marked nullable.
  public static ReportManager provideReportManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportManager(context));
  }
}
