package com.bralator.melmeno.app;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import androidx.viewbinding.ViewBinding;

// Binds the fragment's view on first access and drops the binding when the view lifecycle is destroyed.
public final class FragmentAutoClearedValueBinding<T extends ViewBinding> implements DefaultLifecycleObserver {
    private T value;
    private final Function1<View, T> binder;
    
    public FragmentAutoClearedValueBinding(Function1<? super View, ? extends T> binder) {
        this.binder = (Function1<View, T>) (Function1) binder;
    }
    
    private final void bindValue(Fragment thisRef, T value) {
        // Removing first keeps this observer registered only once when the same view lifecycle
        // owner is bound again.
        thisRef.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        this.value = value;
        thisRef.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }
    
    public T getValue(Fragment thisRef, KProperty<?> property) {
        T value = this.value;
        if (value == null) {
            View view = thisRef.getView();
            // With no view yet, the binder gets a freshly created View instead of null.
            value = binder.invoke(view == null ? new View(thisRef.getContext()) : view);
            // A view being torn down (in onDestroyView its lifecycle is already destroyed) is bound
            // for this call only, so the next view gets its own binding.
            if (view != null && thisRef.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                bindValue(thisRef, value);
        }
        return value;
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // After this, the next getValue binds again against the current view.
        value = null;
    }
}
