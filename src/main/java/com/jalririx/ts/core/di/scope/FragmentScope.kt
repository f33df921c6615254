package com.jalririx.ts.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Using for fragments.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
