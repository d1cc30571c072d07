package app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A stream of one-shot events (commands, messages, navigation) from a view model to its view.
 * Each observer gets only the values set after it started observing, each once: a view that is
 * recreated does not see the last event again. The last value stays readable through [getValue].
 * [post] (and its other names) delivers every value in order from any thread, where postValue
 * would keep only the last of several values posted before the main thread runs.
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
        wrappers.values.removeAll { it === observer }
    }

    override fun setValue(value: T?) {
        // The view models also set values from background coroutines: those go to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
            return
        }
        version++
        super.setValue(value)
    }

    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value)
        else Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    fun emit(value: T) = post(value)

    fun postEvent(value: T) = post(value)

    fun send(value: T) = post(value)

    fun setEventValue(value: T) = post(value)

    private fun wrap(observer: Observer<in T>): Observer<in T> {
        val since = version
        val wrapper = object : Observer<T> {
            private var seen = since
            override fun onChanged(value: T) {
                if (version > seen) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
