/*
 * Orders notification DTOs by timestamp, largest first.
 */
package com.bralator.melmeno.notification.ui.list;

import com.bralator.melmeno.notification.data.model.remote.NotificationDto;

import java.util.Comparator;

/**
 * Sort so newest notifications are first
 */
public final class NotificationListViewModelImpl$NewestFirstComparator<T> implements Comparator {

    @Override
    public final int compare(Object b, Object a) {
        // With first timestamp 5 and second 9, compareValues(9, 5) is positive, so 9 sorts ahead;
        // compareValues ranks null lowest, so null timestamps go last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((NotificationDto) a).getTs(), ((NotificationDto) b).getTs());
    }
}
