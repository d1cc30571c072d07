/*
 * Builds a new, empty EventLiveData for permission item lists on each invoke, and the view model
 * hands its single instance to LazyKt.lazy to create its list stream once.
 */
package com.bralator.melmeno.permissions.permission_center;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import permissions.PermissionItem;

final class PermissionsListFactory extends Lambda<EventLiveData<List<? extends PermissionItem>>>
        implements Function0<EventLiveData<List<? extends PermissionItem>>> {
    public static final PermissionsListFactory instance = new PermissionsListFactory();

    PermissionsListFactory() {
        // Arity 0, as invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends PermissionItem>> invoke() {
        return new EventLiveData<>();
    }
}
