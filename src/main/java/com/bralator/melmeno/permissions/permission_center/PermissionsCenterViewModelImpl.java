/*
 * Backs the permissions screen with two lazily created event streams. refresh asks the
 * PermissionItemsBuilder for the current items, stores them in a plain MutableLiveData, reads them
 * back and posts them on the list stream that getPermissions returns. onPermissionSelected posts
 * the chosen PageState on the command stream that getCommands returns. Each stream is built on its
 * first access, by getter, refresh or selection. onViewReady runs the first refresh, so observers
 * should already be attached then.
 */
package com.bralator.melmeno.permissions.permission_center;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import permissions.PageState;
import permissions.PermissionItem;
import permissions.PermissionItemsBuilder;
import permissions.PermissionsCenterView;

/**
 * View model for the permissions center. Observers receive the item list and the selected rows
 * through event streams, never through the backing live data.
 */
public final class PermissionsCenterViewModelImpl extends BaseViewModel implements PermissionsCenterView {
    private final PermissionItemsBuilder dataSource;
    private final MutableLiveData<List<PermissionItem>> permissionsLiveData;
    private final Lazy commandEvents;
    private final Lazy permissionsEvents;

    public PermissionsCenterViewModelImpl(PermissionItemsBuilder permissionsDataSource) {
        super();
        // A null builder fails here with a NullPointerException rather than later inside refresh.
        Intrinsics.checkNotNullParameter(permissionsDataSource, "permissionsDataSource");
        this.dataSource = permissionsDataSource;
        this.permissionsLiveData = new MutableLiveData<>();
        // Each Lazy runs its factory's invoke once, on the first getValue, and then returns that
        // same stream.
        this.commandEvents = LazyKt.lazy(CommandEventFactory.instance);
        this.permissionsEvents = LazyKt.lazy(PermissionsListFactory.instance);
    }

    @Override
    public LiveData<PageState> getCommands() {
        return this.getCommandEvents();
    }

    @Override
    public LiveData<List<PermissionItem>> getPermissions() {
        return this.getPermissionsEvents();
    }

    @Override
    public void onPermissionSelected(PageState type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Every selection is forwarded unchanged; no filtering or de-duplication happens here.
        this.getCommandEvents().postValue(type);
    }

    /** The first list is built once the screen's observers are bound; refresh rebuilds it on every stop. */
    @Override
    public void onViewReady() {
        refresh();
    }

    @Override
    public void refresh() {
        // setValue is LiveData's main-thread setter, so refresh must run on the main thread.
        this.permissionsLiveData.setValue(this.dataSource.buildPermissionItems());
        List<PermissionItem> value = this.permissionsLiveData.getValue();
        // If the builder returned null, nothing is posted and observers keep the previous list.
        if (value != null) {
            this.getPermissionsEvents().postValue(value);
        }
    }

    private final EventLiveData<PageState> getCommandEvents() {
        // Lazy.getValue returns Object, so the stream is cast back to its event type here.
        return (EventLiveData) this.commandEvents.getValue();
    }

    private final EventLiveData<List<PermissionItem>> getPermissionsEvents() {
        return (EventLiveData) this.permissionsEvents.getValue();
    }
}
