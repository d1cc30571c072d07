/*
 * Holds the state of one image load: the request, the cache key, the tag used to group actions and
 * a weakly held target. Subclasses deliver either a bitmap or an error to that target through
 * complete and error. The cancelled flag is set only through cancel, while complete is read
 * through isComplete.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class Action<T> {
    boolean cancelled;
    boolean complete;
    final boolean noFade;
    final Picasso dispatcher;
    final int errorResourceId;
    final String key;
    final int memoryPolicy;
    final Drawable placeholder;
    final Request2 request;
    final int resourceId;
    final Object tag;
    final WeakReference<T> targetReference;

    abstract void complete(Bitmap result, Picasso.LoadedFrom from);

    abstract void error(Exception e);

    Action(Picasso picasso, T target, Request2 request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.dispatcher = picasso;
        this.request = request;
        // The target is held weakly and registered with the dispatcher's reference queue, so once
        // the target is collected the TargetReference, which keeps the action, is enqueued there;
        // a null target keeps the reference null.
        this.targetReference = target == null ? null : new TargetReference(this, target, picasso.referenceQueue);
        this.resourceId = networkPolicy;
        this.errorResourceId = errorResId;
        this.noFade = noFade;
        this.memoryPolicy = memoryPolicy;
        this.placeholder = errorDrawable;
        this.key = key;
        // Without an explicit tag the action uses itself, so each untagged action forms its own
        // group.
        this.tag = tag != null ? tag : this;
    }

    // Weak reference to the target that remembers the action it belongs to.
    static class TargetReference<M> extends WeakReference<M> {
        final Action action;

        TargetReference(Action action, M target, ReferenceQueue<? super M> q) {
            super(target, q);
            this.action = action;
        }
    }

    void cancel() {
        this.cancelled = true;
    }

    String getKey() {
        return this.key;
    }

    int getResourceId() {
        return this.resourceId;
    }

    int getErrorResourceId() {
        return this.errorResourceId;
    }

    Picasso getDispatcher() {
        return this.dispatcher;
    }

    Object getTag() {
        return this.tag;
    }

    /**
     * Returns null both when no target was given and when the target has been garbage collected.
     */
    T getTarget() {
        WeakReference<T> weakReference = this.targetReference;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    boolean isComplete() {
        return this.complete;
    }

    boolean isCancelled() {
        return this.cancelled;
    }

    Picasso.Priority getPriority() {
        return this.request.priority;
    }

    Request2 getRequest() {
        return this.request;
    }
}
