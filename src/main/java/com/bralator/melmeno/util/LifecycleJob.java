/*
 * Ties a coroutine job's lifetime to an Android lifecycle: the constructor registers the object as
 * a lifecycle observer, and the destroy callback cancels the inner job. Every Job and
 * CoroutineContext member forwards to one CompletableJob, so state such as active, cancelled and
 * children lives only there. Construction must come first, since it both creates the inner job and
 * subscribes to the lifecycle. After that, cancellation can come from the lifecycle or from
 * callers.
 */
package com.bralator.melmeno.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

/**
 * Job that is cancelled as soon as the given lifecycle owner is destroyed.
 * All job operations are delegated to an internal job.
 */
public final class LifecycleJob implements Job, DefaultLifecycleObserver {
    /**
     * Holds all real job state; cancelling it also cancels each child coroutine attached to it.
     */
    private final CompletableJob delegate;
    
    public LifecycleJob(LifecycleOwner lifecycleOwner) {
        super();
        // Created with a null parent, so cancellation of any outer job does not reach it.
        delegate = JobKt.Job(null);
        // Runs after the delegate is assigned, because the lifecycle may call back into this
        // object as soon as it is registered.
        lifecycleOwner.getLifecycle().addObserver(this);
    }
    
    @Override()
    public boolean start() {
        return delegate.start();
    }
    
    @Override()
    public void onDestroy(LifecycleOwner owner) {
        // A null cause lets the coroutines library supply its default cancellation exception.
        cancel((CancellationException) null);
    }
    
    /**
     * Returns a context built from the delegate rather than this wrapper, so coroutines started in
     * it see the delegate as their Job unless the given context carries its own. Because cancel
     * also goes to the delegate, both paths stop the same coroutines.
     */
    @java.lang.Override()
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
    
    @java.lang.Override()
    public ChildHandle attachChild(ChildJob child) {
        return delegate.attachChild(child);
    }
    
    @java.lang.Override()
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately,
    Function1<? super java.lang.Throwable, Unit> handler) {
        return delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }
    
    @java.lang.Override()
    public boolean isActive() {
        return delegate.isActive();
    }
    
    @java.lang.Override()
    public void cancel(CancellationException cause) {
        delegate.cancel(cause);
    }
    
    @java.lang.Override()
    public <R> R fold(R initial,
    Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }
    
    @java.lang.Override()
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }
    
    @java.lang.Override()
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return delegate.minusKey(key);
    }
    
    @java.lang.Override()
    public CoroutineContext.Key<?> getKey() {
        return delegate.getKey();
    }
    
    @java.lang.Override()
    public DisposableHandle invokeOnCompletion(Function1<? super java.lang.Throwable, Unit> handler) {
        return delegate.invokeOnCompletion(handler);
    }
    
    @java.lang.Override()
    public CancellationException getCancellationException() {
        return delegate.getCancellationException();
    }

    @java.lang.Override()
    public Job getParent() {
        return delegate.getParent();
    }

    @java.lang.Override()
    public boolean isCompleted() {
        return delegate.isCompleted();
    }

    @java.lang.Override()
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @java.lang.Override()
    public kotlin.sequences.Sequence<Job> getChildren() {
        return delegate.getChildren();
    }

    @java.lang.Override()
    public java.lang.Object join(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return delegate.join(continuation);
    }

    @java.lang.Override()
    public kotlinx.coroutines.selects.SelectClause0 getOnJoin() {
        return delegate.getOnJoin();
    }

    @java.lang.Override()
    public Job plus(Job other) {
        return delegate.plus(other);
    }
}
