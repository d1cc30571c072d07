package app.di2

import dagger.Module

/**
 * Included by AppModule. The app keeps one preferences file per feature ("tokens", "social",
 * "fcm", ...), each provided by that feature's module; DaggerAppComponent hands each consumer
 * the file of the module that names it.
 */
@Module
class SharedPreferencesModule
