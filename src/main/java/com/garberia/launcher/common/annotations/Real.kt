package com.garberia.launcher.common.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifier marking the real implementation of an injected dependency.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Real
