/*
 * Declares a javax.inject scope annotation that is retained at runtime.
 */
package com.jalririx.ts.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
