package app.core

/** The same one-shot event stream as [EventLiveData], under the name some view models use. */
class LiveEvent<T> : EventLiveData<T>()
