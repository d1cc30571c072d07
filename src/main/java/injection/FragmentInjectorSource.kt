package injection

// The dagger.android types under the names the app's files import from this package.
typealias FragmentInjectorSource<T> = dagger.android.AndroidInjector<T>

typealias DispatchingFragmentInjector<T> = dagger.android.DispatchingAndroidInjector<T>

typealias HasServiceInjector = dagger.android.HasServiceInjector

typealias AndroidInjection = dagger.android.AndroidInjection
