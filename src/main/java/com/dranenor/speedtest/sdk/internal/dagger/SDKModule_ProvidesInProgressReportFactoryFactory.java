/*
 * Adapts SDKModule's providesInProgressReportFactory method to Dagger's Factory interface so the
 * component can obtain an InProgressReportFactory. The constructor or create stores the module and
 * three providers. get() pulls an Executor, an ActiveReportFactory and a ReportPipeline from those
 * providers and passes them to the static helper, which calls the module and rejects a null
 * result. Nothing is cached here, so each get() asks the module again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.ReportPipeline;
import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModule_ProvidesInProgressReportFactoryFactory implements Factory<InProgressReportFactory> {
	private final SDKModule module;

	/**
	 * Supplies the Executor that is handed to the module as serialBackgroundWorker; it is resolved
	 * on each get(), not at construction.
	 */
	private final Provider<Executor> serialBackgroundWorkerProvider;

	private final Provider<ActiveReportFactory> activeReportFactoryProvider;

	private final Provider<ReportPipeline> reportPipelineProvider;

	public SDKModule_ProvidesInProgressReportFactoryFactory(SDKModule module,
			Provider<Executor> serialBackgroundWorkerProvider,
			Provider<ActiveReportFactory> activeReportFactoryProvider,
			Provider<ReportPipeline> reportPipelineProvider) {
		this.module = module;
		this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
		this.activeReportFactoryProvider = activeReportFactoryProvider;
		this.reportPipelineProvider = reportPipelineProvider;
	}

	@Override
	public InProgressReportFactory get() {
		return providesInProgressReportFactory(module, serialBackgroundWorkerProvider.get(), activeReportFactoryProvider.get(), reportPipelineProvider.get());
	}

	public static SDKModule_ProvidesInProgressReportFactoryFactory create(SDKModule module,
			Provider<Executor> serialBackgroundWorkerProvider,
			Provider<ActiveReportFactory> activeReportFactoryProvider,
			Provider<ReportPipeline> reportPipelineProvider) {
		return new SDKModule_ProvidesInProgressReportFactoryFactory(module, serialBackgroundWorkerProvider, activeReportFactoryProvider, reportPipelineProvider);
	}

	public static InProgressReportFactory providesInProgressReportFactory(SDKModule instance,
			Executor serialBackgroundWorker, ActiveReportFactory activeReportFactory,
			ReportPipeline reportPipeline) {
		// checkNotNullFromProvides throws NullPointerException when the module method returns
		// null, so callers never receive null from this path.
		return Preconditions.checkNotNullFromProvides(instance.providesInProgressReportFactory(serialBackgroundWorker, activeReportFactory, reportPipeline));
	}
}
