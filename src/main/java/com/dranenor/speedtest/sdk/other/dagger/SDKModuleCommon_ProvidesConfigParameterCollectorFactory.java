/*
 * Supplies a ConfigParameterCollector by calling SDKModuleCommon.providesConfigParameterCollector
 * with eight collaborators. get() pulls each collaborator from its provider and passes them, with
 * the module, to the static helper. The helper forwards to the module method and rejects a null
 * result. The static create and providesConfigParameterCollector methods let a Dagger component
 * build this factory from providers, or call the module method directly with values it has already
 * resolved.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVersionManager;
import OKL.PlaybackController;
import OKL.ConnectivityChangeCoordinator;
import OKL.DeviceIdManager;
import OKL.LegacyDeviceId;
import OKL.NetworkTypeResolver2;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesConfigParameterCollectorFactory implements Factory<ConfigParameterCollector> {
  /**
   * Module whose method does the construction; the same instance is used by every get() call on
   * this factory.
   */
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<LegacyDeviceId> legacyDeviceIdSourceProvider;

  private final Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider;

  private final Provider<PlaybackController> vpnStatusProvider;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  /**
   * Last of the eight dependency providers. All are stored unresolved, so no collaborator is built
   * until get() runs.
   */
  private final Provider<IspInfo.IspInfoProvider> ispInfoProvider;

  public SDKModuleCommon_ProvidesConfigParameterCollectorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<AppVersionManager> appVersionManagerProvider,
      Provider<LegacyDeviceId> legacyDeviceIdSourceProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider,
      Provider<PlaybackController> vpnStatusProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<IspInfo.IspInfoProvider> ispInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
    this.vpnStatusProvider = vpnStatusProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.ispInfoProvider = ispInfoProvider;
  }

  /**
   * Resolves the providers left to right in parameter order, context first and ispInfoProvider
   * last, on every call, then delegates. Nothing is cached here, so two calls reach the module
   * method twice. If any provider throws, the later providers and the module method are not
   * reached.
   */
  @Override
  public ConfigParameterCollector get() {
    return providesConfigParameterCollector(module, contextProvider.get(), appVersionManagerProvider.get(), legacyDeviceIdSourceProvider.get(), legacyNetworkDataSourceProvider.get(), vpnStatusProvider.get(), connectivityChangeCoordinatorProvider.get(), deviceIdManagerProvider.get(), ispInfoProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider references; no provider is resolved at this
   * point.
   */
  public static SDKModuleCommon_ProvidesConfigParameterCollectorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<AppVersionManager> appVersionManagerProvider,
      Provider<LegacyDeviceId> legacyDeviceIdSourceProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider,
      Provider<PlaybackController> vpnStatusProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<IspInfo.IspInfoProvider> ispInfoProvider) {
    return new SDKModuleCommon_ProvidesConfigParameterCollectorFactory(module, contextProvider, appVersionManagerProvider, legacyDeviceIdSourceProvider, legacyNetworkDataSourceProvider, vpnStatusProvider, connectivityChangeCoordinatorProvider, deviceIdManagerProvider, ispInfoProvider);
  }

  public static ConfigParameterCollector providesConfigParameterCollector(SDKModuleCommon instance,
      Context context, AppVersionManager appVersionManager, LegacyDeviceId legacyDeviceIdSource,
      NetworkTypeResolver2 legacyNetworkDataSource, PlaybackController vpnStatus,
      ConnectivityChangeCoordinator connectivityChangeCoordinator,
      DeviceIdManager deviceIdManager, IspInfo.IspInfoProvider ispInfoProvider) {
    // Throws NullPointerException if the module method returns null, so this binding never hands
    // null to its consumers. Callers that already hold resolved values can use this method
    // directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigParameterCollector(context, appVersionManager, legacyDeviceIdSource, legacyNetworkDataSource, vpnStatus, connectivityChangeCoordinator, deviceIdManager, ispInfoProvider));
  }
}
