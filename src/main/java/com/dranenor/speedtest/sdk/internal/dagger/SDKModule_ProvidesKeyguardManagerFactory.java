/*
 * Supplies Android's KeyguardManager through Dagger by passing the Context from contextProvider to
 * SDKModule.providesKeyguardManager on each get(), and fails with NullPointerException if the
 * module yields null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesKeyguardManagerFactory implements Factory<KeyguardManager> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	public SDKModule_ProvidesKeyguardManagerFactory(SDKModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public KeyguardManager get() {
		return providesKeyguardManager(module, contextProvider.get());
	}

	public static SDKModule_ProvidesKeyguardManagerFactory create(SDKModule module,
			Provider<Context> contextProvider) {
		return new SDKModule_ProvidesKeyguardManagerFactory(module, contextProvider);
	}

	/**
	 * Shared by get() and by callers that already hold a Context; the null check applies on both
	 * paths.
	 */
	public static KeyguardManager providesKeyguardManager(SDKModule instance, Context context) {
		return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManager(context));
	}
}
