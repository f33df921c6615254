package com.jalririx.ts.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Using during test startup.
 * All root dependencies that shared across test cycle.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TestScope
