package app.di2

import javax.inject.Scope

/** The application component's scope: one instance of a @CoreScope binding per component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreScope
