/*
 * Builds one dependency graph per Application with Dagger and injects it into the application
 * object, three activity classes and two service classes. A Builder holds the Application, and
 * AppComponentImpl creates every Provider once in initialize. Five per-target factories create
 * small subcomponents that read their dependencies back from that shared AppComponentImpl.
 * Providers wrapped in DoubleCheck hand out one cached instance for the life of the component,
 * while the others build a new object on each get. Activities and services are reached through a
 * DispatchingAndroidInjector whose map ties each target class to its subcomponent factory.
 */
package com.elvevia.datumandroid.di.component;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.DatumAndroidApplication_MembersInjector;
import com.elvevia.datumandroid.datumui.DatumAndroid;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity_MembersInjector;
import com.elvevia.datumandroid.datumui.TSActivity;
import com.elvevia.datumandroid.datumui.TSActivity_MembersInjector;
import com.elvevia.datumandroid.datumui.TaskBaseFragmentActivity_MembersInjector;
import com.elvevia.datumandroid.di.module.AppModule;
import com.elvevia.datumandroid.di.module.AppModule_ProvideContextFactory;
import com.elvevia.datumandroid.di.module.AppModule_ProvideDeviceIdsRepositoryFactory;
import com.elvevia.datumandroid.di.module.AppModule_ProvideTelephonyManagerFactory;
import com.elvevia.datumandroid.di.module.AppModule_ProvideVendorServiceFactory;
import com.elvevia.datumandroid.di.module.DatumAndroidFragmentActivityModule_ContributeDatumAndroid.DatumAndroidSubcomponent;
import com.elvevia.datumandroid.di.module.DatumAndroidFragmentActivityModule_ContributeDatumAndroidFragmentActivity.DatumAndroidFragmentActivitySubcomponent;
import com.elvevia.datumandroid.di.module.DatumAndroidFragmentActivityModule_ContributeTestActivity.TSActivitySubcomponent;
import com.elvevia.datumandroid.di.module.FileListenerModule_ContributeFileListener.FileListenerServiceSubcomponent;
import com.elvevia.datumandroid.di.module.UmxServiceModule_ContributeFragmentCompatibleTaskRunnerService.FragmentCompatibleTaskRunnerServiceSubcomponent;
import com.elvevia.datumandroid.rttm.RealtimeDataManager;
import com.elvevia.datumandroid.services.FileListenerService;
import com.elvevia.datumandroid.services.FileListenerService_MembersInjector;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService_MembersInjector;
import com.jalririx.ts.core.E10AuthorizationUseCase;
import com.jalririx.ts.core.LicenseHandler;
import com.jalririx.ts.core.LicenseHandler_Factory;
import com.jalririx.ts.core.TestHelper;
import com.jalririx.ts.core.TestHelper_Factory;
import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper_Factory;
import com.jalririx.ts.core.location.LocationHandler;
import com.jalririx.ts.core.location.LocationHandler_Factory;
import com.jalririx.ts.core.preference.LongTermPreferenceManager;
import com.jalririx.ts.core.preference.LongTermPreferenceManager_Factory;
import com.jalririx.ts.core.preference.PreferenceBackupAgent;
import com.jalririx.ts.core.preference.PreferenceBackupAgent_Factory;
import com.jalririx.ts.core.preference.PreferenceBackupManager;
import com.jalririx.ts.core.preference.PreferenceBackupManager_Factory;
import com.jalririx.ts.core.preference.PreferenceManager;
import com.jalririx.ts.core.preference.PreferenceManager_Factory;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.core.user.UserManager_Factory;
import com.jalririx.ts.core.user.UserRepository;
import com.jalririx.ts.core.user.UserRepository_Factory;
import com.jalririx.ts.core.user.data_source.UserLocalDataSource;
import com.jalririx.ts.core.user.data_source.UserLocalDataSource_Factory;
import com.jalririx.ts.core.utils.wifiUtils.VendorService;
import com.jalririx.ts.reporting.ReportManagerImpl;
import com.jalririx.ts.reporting.ReportManagerImpl_Factory;
import com.jalririx.ts.reporting.converters.XMLReportConverter;
import com.jalririx.ts.reporting.ts.TSReportManager;
import com.jalririx.ts.reporting.ts.TSReportManager_Factory;
import com.jalririx.ts.reporting.uds.UDSReportManager_Factory;
import com.jalririx.ts.reporting.vta.VTAReportManager_Factory;
import com.jalririx.ts.test_runner.StartTestUseCase;
import com.jalririx.ts.test_runner.StartTestUseCase_Factory;
import com.jalririx.ts.test_runner.TestExecutorFactory;
import com.jalririx.ts.test_runner.TestExecutorFactory_Factory;
import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestExecutorProvider_Factory;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.ts.test_runner.TestManager_Factory;
import com.jalririx.ts.test_runner.TestRepository;
import com.jalririx.ts.test_runner.TestRepository_Factory;
import com.jalririx.ts.test_runner.TestScheduler;
import com.jalririx.ts.test_runner.TestScheduler_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts that fill the injector map need these suppressions; without them every
 * cast raises an unchecked or raw-type warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // There is no public constructor, so builder() is the only way to obtain a component.
  private DaggerAppComponent() {
  }

  // Each call returns a new Builder, so two builds never share state; application() must be called
  // before build().
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Keeps the Application until build(); it is the only external input the graph needs.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null is rejected here with a NullPointerException, so the failure points at the setter
      // call rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called, so a component cannot
      // exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build gets a fresh AppModule, so two components built from separate builders keep
      // separate cached instances.
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  // Root of the graph. It holds one Provider per binding, and subcomponents read these fields
  // directly through their appComponentImpl reference.
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    /**
     * Self-reference that the anonymous factory providers below pass on, so every subcomponent
     * reads this same component's providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These five factory providers are the values of the injector map built below.
     */
    private Provider<DatumAndroidFragmentActivitySubcomponent.Factory> datumAndroidFragmentActivitySubcomponentFactoryProvider;

    private Provider<TSActivitySubcomponent.Factory> tSActivitySubcomponentFactoryProvider;

    private Provider<DatumAndroidSubcomponent.Factory> datumAndroidSubcomponentFactoryProvider;

    private Provider<FileListenerServiceSubcomponent.Factory> fileListenerServiceSubcomponentFactoryProvider;

    private Provider<FragmentCompatibleTaskRunnerServiceSubcomponent.Factory> fragmentCompatibleTaskRunnerServiceSubcomponentFactoryProvider;

    /**
     * Cached through DoubleCheck, so every consumer in the graph receives the same Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Always returns the Application given to the builder.
     */
    private Provider<Application> applicationProvider;

    /**
     * Not cached: each get calls the module again. This also holds for the telephony, device-info,
     * executor-factory, report-manager, user-data-source and user-repository providers.
     */
    private Provider<DeviceIdsRepository> provideDeviceIdsRepositoryProvider;

    private Provider<TelephonyManager> provideTelephonyManagerProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<TestExecutorFactory> testExecutorFactoryProvider;

    private Provider<TestExecutorProvider> testExecutorProvider;

    private Provider<TSReportManager> tSReportManagerProvider;

    private Provider<ReportManagerImpl> reportManagerImplProvider;

    private Provider<TestRepository> testRepositoryProvider;

    private Provider<TestScheduler> testSchedulerProvider;

    private Provider<StartTestUseCase> startTestUseCaseProvider;

    private Provider<LocationHandler> locationHandlerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<LicenseHandler> licenseHandlerProvider;

    private Provider<TestManager> testManagerProvider;

    private Provider<TestHelper> testHelperProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<LongTermPreferenceManager> longTermPreferenceManagerProvider;

    private Provider<PreferenceManager> preferenceManagerProvider;

    private Provider<PreferenceBackupAgent> preferenceBackupAgentProvider;

    private Provider<PreferenceBackupManager> preferenceBackupManagerProvider;

    /**
     * The module is kept because vendorService(), deviceIdsRepository() and telephonyManager()
     * call its methods directly. initialize must run here, before any inject, because it is what
     * assigns every provider field.
     */
    private AppComponentImpl(AppModule appModuleParam, Application applicationParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam, applicationParam);

    }

    /**
     * Rebuilt on every call. It has five entries, sized up front by newMapBuilder(5), and each is
     * keyed by a concrete class. The raw casts widen each typed factory provider to
     * Provider<AndroidInjector.Factory<?>>.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
          .put(
              DatumAndroidFragmentActivity.class, (Provider) datumAndroidFragmentActivitySubcomponentFactoryProvider)
          .put(TSActivity.class, (Provider) tSActivitySubcomponentFactoryProvider)
          .put(DatumAndroid.class, (Provider) datumAndroidSubcomponentFactoryProvider)
          .put(
              FileListenerService.class, (Provider) fileListenerServiceSubcomponentFactoryProvider)
          .put(FragmentCompatibleTaskRunnerService.class, (Provider) fragmentCompatibleTaskRunnerServiceSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Each call yields a new DispatchingAndroidInjector over the class-keyed map plus an empty
     * string-keyed map. Only the five classes in that map can be injected through it;
     * DispatchingAndroidInjector fails with IllegalArgumentException for any other class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * There is no provider field for this binding. The module method is called on each use with
     * the shared Context, and only the RealtimeDataManager builders in the subcomponents use it.
     */
    private VendorService vendorService() {
      return AppModule_ProvideVendorServiceFactory.provideVendorService(appModule, provideContextProvider.get());
    }

    /**
     * Calls the module method directly on each use with no caching here; deviceInfoHelper()
     * depends on it.
     */
    private DeviceIdsRepository deviceIdsRepository() {
      return AppModule_ProvideDeviceIdsRepositoryFactory.provideDeviceIdsRepository(appModule, provideContextProvider.get());
    }

    private TelephonyManager telephonyManager() {
      return AppModule_ProvideTelephonyManagerFactory.provideTelephonyManager(appModule, provideContextProvider.get());
    }

    /**
     * A new DeviceInfoHelper on each call, built from fresh repository and telephony values. It is
     * separate from the one deviceInfoHelperProvider feeds into TestExecutorFactory.
     */
    private DeviceInfoHelper deviceInfoHelper() {
      return new DeviceInfoHelper(deviceIdsRepository(), telephonyManager());
    }

    /**
     * A new TSReportManager on each call. Subcomponents use this, so their RealtimeDataManager
     * never shares the TSReportManager that sits inside the cached ReportManagerImpl.
     */
    private TSReportManager tSReportManager() {
      return new TSReportManager(provideContextProvider.get());
    }

    /**
     * Order matters: each create call receives the current values of other provider fields, so a
     * field read before it is assigned would be captured as null and fail on get. For example, the
     * chain 267 then 268, 269/270, 271, 272, 273 and 275 builds the backup agent, backup manager,
     * preference managers, user data source, repository, UserManager and TestManager in that
     * order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
      // These providers build their factory only when get is called, and build a new factory
      // object every time.
      this.datumAndroidFragmentActivitySubcomponentFactoryProvider = new Provider<DatumAndroidFragmentActivitySubcomponent.Factory>() {
        @Override
        public DatumAndroidFragmentActivitySubcomponent.Factory get() {
          return new DatumAndroidFragmentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tSActivitySubcomponentFactoryProvider = new Provider<TSActivitySubcomponent.Factory>() {
        @Override
        public TSActivitySubcomponent.Factory get() {
          return new TSActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.datumAndroidSubcomponentFactoryProvider = new Provider<DatumAndroidSubcomponent.Factory>() {
        @Override
        public DatumAndroidSubcomponent.Factory get() {
          return new DatumAndroidSubcomponentFactory(appComponentImpl);
        }
      };
      this.fileListenerServiceSubcomponentFactoryProvider = new Provider<FileListenerServiceSubcomponent.Factory>() {
        @Override
        public FileListenerServiceSubcomponent.Factory get() {
          return new FileListenerServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.fragmentCompatibleTaskRunnerServiceSubcomponentFactoryProvider = new Provider<FragmentCompatibleTaskRunnerServiceSubcomponent.Factory>() {
        @Override
        public FragmentCompatibleTaskRunnerServiceSubcomponent.Factory get() {
          return new FragmentCompatibleTaskRunnerServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the builder's Application so that every get returns that same instance.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck calls the module's provideContext on the first get, caches the result behind
      // double-checked locking, and returns the cached value afterwards.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
      this.provideDeviceIdsRepositoryProvider = AppModule_ProvideDeviceIdsRepositoryFactory.create(appModuleParam, provideContextProvider);
      this.provideTelephonyManagerProvider = AppModule_ProvideTelephonyManagerFactory.create(appModuleParam, provideContextProvider);
      // Not cached, so every TestExecutorFactory built from this gets its own DeviceInfoHelper.
      this.deviceInfoHelperProvider = DeviceInfoHelper_Factory.create(provideDeviceIdsRepositoryProvider, provideTelephonyManagerProvider);
      this.testExecutorFactoryProvider = TestExecutorFactory_Factory.create(provideContextProvider, deviceInfoHelperProvider);
      // testExecutorFactoryProvider is read only here and this provider is cached, so exactly one
      // TestExecutorFactory is drawn, on the first get.
      this.testExecutorProvider = DoubleCheck.provider(TestExecutorProvider_Factory.create(testExecutorFactoryProvider));
      // Read only by reportManagerImplProvider on the next line, so in practice it yields one
      // TSReportManager, the one held by the cached ReportManagerImpl.
      this.tSReportManagerProvider = TSReportManager_Factory.create(provideContextProvider);
      // The UDS and VTA report-manager factories are created inline because nothing else in the
      // graph uses them.
      this.reportManagerImplProvider = DoubleCheck.provider(ReportManagerImpl_Factory.create(UDSReportManager_Factory.create(), tSReportManagerProvider, VTAReportManager_Factory.create()));
      // TestRepository and TestScheduler are cached, so StartTestUseCase, TestManager and
      // TSActivity all receive the same two instances.
      this.testRepositoryProvider = DoubleCheck.provider(TestRepository_Factory.create());
      this.testSchedulerProvider = DoubleCheck.provider(TestScheduler_Factory.create());
      // Cached, so DatumAndroidFragmentActivity and TestManager share one StartTestUseCase.
      this.startTestUseCaseProvider = DoubleCheck.provider(StartTestUseCase_Factory.create(provideContextProvider, testExecutorProvider, reportManagerImplProvider, testRepositoryProvider, testSchedulerProvider));
      this.locationHandlerProvider = DoubleCheck.provider(LocationHandler_Factory.create(provideContextProvider));
      // Cached and placed ahead of the backup manager and UserManager, which both take this
      // provider, so those two share one PreferenceBackupAgent.
      this.preferenceBackupAgentProvider = DoubleCheck.provider(PreferenceBackupAgent_Factory.create(provideContextProvider));
      // Both preference managers below receive this same cached backup manager.
      this.preferenceBackupManagerProvider = DoubleCheck.provider(PreferenceBackupManager_Factory.create(provideContextProvider, preferenceBackupAgentProvider));
      this.preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create(provideContextProvider, preferenceBackupManagerProvider));
      this.longTermPreferenceManagerProvider = DoubleCheck.provider(LongTermPreferenceManager_Factory.create(provideContextProvider, preferenceBackupManagerProvider));
      // Not cached. It is read only by userRepositoryProvider, which is read only by the cached
      // UserManager, so each of them is built once, on the first UserManager get.
      this.userLocalDataSourceProvider = UserLocalDataSource_Factory.create(preferenceManagerProvider, longTermPreferenceManagerProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(userLocalDataSourceProvider);
      this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(userRepositoryProvider, preferenceBackupAgentProvider));
      // LicenseHandler takes no dependencies and is cached; it is shared by TestManager's
      // consumers and E10AuthorizationUseCase.
      this.licenseHandlerProvider = DoubleCheck.provider(LicenseHandler_Factory.create());
      // Cached with seven dependencies. TSActivity, FileListenerService and
      // FragmentCompatibleTaskRunnerService all receive this one instance.
      this.testManagerProvider = DoubleCheck.provider(TestManager_Factory.create(provideContextProvider, testRepositoryProvider, testSchedulerProvider, locationHandlerProvider, userManagerProvider, startTestUseCaseProvider, licenseHandlerProvider));
      // Cached, so every XMLReportConverter built in the subcomponents wraps the same TestHelper.
      this.testHelperProvider = DoubleCheck.provider(TestHelper_Factory.create());
    }

    /**
     * Sets the application's injector field to a freshly built DispatchingAndroidInjector over the
     * five mapped classes.
     */
    @Override
    public void inject(DatumAndroidApplication app) {
      injectDatumAndroidApplication(app);
    }

    /**
     * Returns the instance so the call can be chained; inject above ignores the return value.
     */
    private DatumAndroidApplication injectDatumAndroidApplication(DatumAndroidApplication instance) {
      DatumAndroidApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // A new factory is made on each get of its provider. create builds one subcomponent for a single
  // DatumAndroidFragmentActivity, bound to the shared root.
  private static final class DatumAndroidFragmentActivitySubcomponentFactory implements DatumAndroidFragmentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DatumAndroidFragmentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DatumAndroidFragmentActivitySubcomponent create(DatumAndroidFragmentActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new DatumAndroidFragmentActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class TSActivitySubcomponentFactory implements TSActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TSActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TSActivitySubcomponent create(TSActivity instance) {
      // Same null check as the other factories, so no subcomponent is ever built for a null
      // TSActivity.
      Preconditions.checkNotNull(instance);
      return new TSActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class DatumAndroidSubcomponentFactory implements DatumAndroidSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DatumAndroidSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DatumAndroidSubcomponent create(DatumAndroid instance) {
      Preconditions.checkNotNull(instance);
      return new DatumAndroidSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class FileListenerServiceSubcomponentFactory implements FileListenerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FileListenerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FileListenerServiceSubcomponent create(FileListenerService service) {
      // A null service fails here with NullPointerException.
      Preconditions.checkNotNull(service);
      return new FileListenerServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class FragmentCompatibleTaskRunnerServiceSubcomponentFactory implements FragmentCompatibleTaskRunnerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FragmentCompatibleTaskRunnerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentCompatibleTaskRunnerServiceSubcomponent create(
        FragmentCompatibleTaskRunnerService service) {
      Preconditions.checkNotNull(service);
      return new FragmentCompatibleTaskRunnerServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // Holds no bindings of its own; every value it injects comes from the root's providers.
  private static final class DatumAndroidFragmentActivitySubcomponentImpl implements DatumAndroidFragmentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DatumAndroidFragmentActivitySubcomponentImpl datumAndroidFragmentActivitySubcomponentImpl = this;

    private DatumAndroidFragmentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DatumAndroidFragmentActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DatumAndroidFragmentActivity arg0) {
      injectDatumAndroidFragmentActivity(arg0);
    }

    /**
     * The base-class field is set first, then the subclass field. The instance is returned for
     * chaining.
     */
    private DatumAndroidFragmentActivity injectDatumAndroidFragmentActivity(
        DatumAndroidFragmentActivity instance) {
      // Each injection builds a new DispatchingAndroidInjector, so this activity can itself inject
      // any of the five mapped classes.
      TaskBaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Receives the root's cached StartTestUseCase, the same one TestManager holds.
      DatumAndroidFragmentActivity_MembersInjector.injectStartTestUseCase(instance, appComponentImpl.startTestUseCaseProvider.get());
      return instance;
    }
  }

  private static final class TSActivitySubcomponentImpl implements TSActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TSActivitySubcomponentImpl tSActivitySubcomponentImpl = this;

    private TSActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TSActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(TSActivity arg0) {
      injectTSActivity(arg0);
    }

    /**
     * A new E10AuthorizationUseCase for each injection, built on the shared Context, UserManager
     * and LicenseHandler.
     */
    private E10AuthorizationUseCase e10AuthorizationUseCase() {
      return new E10AuthorizationUseCase(appComponentImpl.provideContextProvider.get(), appComponentImpl.userManagerProvider.get(), appComponentImpl.licenseHandlerProvider.get());
    }

    /**
     * A new converter on each call, though it always wraps the one cached TestHelper.
     */
    private XMLReportConverter xMLReportConverter() {
      return new XMLReportConverter(appComponentImpl.testHelperProvider.get());
    }

    /**
     * Built fresh per injection, together with a fresh VendorService, DeviceInfoHelper,
     * XMLReportConverter and TSReportManager, so no two injected objects share a
     * RealtimeDataManager.
     */
    private RealtimeDataManager realtimeDataManager() {
      return new RealtimeDataManager(appComponentImpl.provideContextProvider.get(), appComponentImpl.vendorService(), appComponentImpl.deviceInfoHelper(), xMLReportConverter(), appComponentImpl.tSReportManager());
    }

    /**
     * Sets the base-class injector first, then five TSActivity fields. Fields 415, 416 and 418
     * receive cached root instances; 417 and 419 receive objects built for this call.
     */
    private TSActivity injectTSActivity(TSActivity instance) {
      TaskBaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TSActivity_MembersInjector.injectTestManager(instance, appComponentImpl.testManagerProvider.get());
      TSActivity_MembersInjector.injectTestRepository(instance, appComponentImpl.testRepositoryProvider.get());
      TSActivity_MembersInjector.injectE10AuthorizationUseCase(instance, e10AuthorizationUseCase());
      // This is the same UserManager that the E10AuthorizationUseCase set just above received.
      TSActivity_MembersInjector.injectUserManager(instance, appComponentImpl.userManagerProvider.get());
      TSActivity_MembersInjector.injectRttmManager(instance, realtimeDataManager());
      return instance;
    }
  }

  private static final class DatumAndroidSubcomponentImpl implements DatumAndroidSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DatumAndroidSubcomponentImpl datumAndroidSubcomponentImpl = this;

    private DatumAndroidSubcomponentImpl(AppComponentImpl appComponentImpl,
        DatumAndroid arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DatumAndroid arg0) {
      injectDatumAndroid(arg0);
    }

    /**
     * DatumAndroid receives only the dispatching injector and no other dependencies.
     */
    private DatumAndroid injectDatumAndroid(DatumAndroid instance) {
      TaskBaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class FileListenerServiceSubcomponentImpl implements FileListenerServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FileListenerServiceSubcomponentImpl fileListenerServiceSubcomponentImpl = this;

    private FileListenerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FileListenerService serviceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FileListenerService service) {
      injectFileListenerService(service);
    }

    /**
     * Builds a separate converter from the one in TSActivity's subcomponent, but over the same
     * cached TestHelper.
     */
    private XMLReportConverter xMLReportConverter() {
      return new XMLReportConverter(appComponentImpl.testHelperProvider.get());
    }

    /**
     * Built fresh here too, so the service's RealtimeDataManager is never the one an activity
     * receives.
     */
    private RealtimeDataManager realtimeDataManager() {
      return new RealtimeDataManager(appComponentImpl.provideContextProvider.get(), appComponentImpl.vendorService(), appComponentImpl.deviceInfoHelper(), xMLReportConverter(), appComponentImpl.tSReportManager());
    }

    /**
     * Services get no dispatching injector. UserManager and TestManager come from the root cache,
     * and the RealtimeDataManager is new for each injection.
     */
    private FileListenerService injectFileListenerService(FileListenerService instance) {
      FileListenerService_MembersInjector.injectUserManager(instance, appComponentImpl.userManagerProvider.get());
      FileListenerService_MembersInjector.injectTestManager(instance, appComponentImpl.testManagerProvider.get());
      FileListenerService_MembersInjector.injectRttmManager(instance, realtimeDataManager());
      return instance;
    }
  }

  private static final class FragmentCompatibleTaskRunnerServiceSubcomponentImpl implements FragmentCompatibleTaskRunnerServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FragmentCompatibleTaskRunnerServiceSubcomponentImpl fragmentCompatibleTaskRunnerServiceSubcomponentImpl = this;

    private FragmentCompatibleTaskRunnerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FragmentCompatibleTaskRunnerService serviceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FragmentCompatibleTaskRunnerService service) {
      injectFragmentCompatibleTaskRunnerService(service);
    }

    private FragmentCompatibleTaskRunnerService injectFragmentCompatibleTaskRunnerService(
        FragmentCompatibleTaskRunnerService instance) {
      // The same cached TestManager that the activities and the file listener service receive.
      FragmentCompatibleTaskRunnerService_MembersInjector.injectTestManager(instance, appComponentImpl.testManagerProvider.get());
      // The first get anywhere creates the single TestExecutorProvider; later injections reuse it.
      FragmentCompatibleTaskRunnerService_MembersInjector.injectTestExecutorProvider(instance, appComponentImpl.testExecutorProvider.get());
      return instance;
    }
  }
}
