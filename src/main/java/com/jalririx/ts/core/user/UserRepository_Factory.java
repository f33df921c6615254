/*
 * Builds UserRepository instances for Dagger. get asks the provider for a UserLocalDataSource on
 * each call and passes it to newInstance, so every get returns a new repository. create and
 * newInstance are static entry points that take a provider or a ready data source.
 */
package com.jalririx.ts.core.user;

import com.jalririx.ts.core.user.data_source.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalDataSource> localDataSourceProvider;

  public UserRepository_Factory(Provider<UserLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserLocalDataSource> localDataSourceProvider) {
    return new UserRepository_Factory(localDataSourceProvider);
  }

  public static UserRepository newInstance(UserLocalDataSource localDataSource) {
    return new UserRepository(localDataSource);
  }
}
