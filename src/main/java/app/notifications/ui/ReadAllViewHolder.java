/*
 * Renders a notification section header with its name and a read-all control, shown only for the
 * NEW section and hidden for RECENT. Clicking the control calls onSectionClick only when the bound
 * item's type is NEW and a listener was given. The listener may be null, because the constructor
 * does not check it.
 */
package app.notifications.ui;

import android.view.View;

import app.binding.NotificationSectionBinding;
import app.notification.model.NotificationItem;
import app.notification.model.SortOrder;
import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import notifications2.SectionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReadAllViewHolder extends BaseViewHolder<NotificationItem.NamedTypeItem, SectionClickListener> {

    private final NotificationSectionBinding binding;

    public ReadAllViewHolder(NotificationSectionBinding binding, SectionClickListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The press-alpha effect is applied once, when the holder is created.
        ViewExtensionsKt.setPressAlphaEffect(binding.allReadActionContainer);
        binding.allReadActionContainer.setOnClickListener(v-> dispatchReadAllClick(this, listener, v));
    }

    private static void dispatchReadAllClick(ReadAllViewHolder readAllViewHolder, SectionClickListener sectionClickListener, View view) {
        Intrinsics.checkNotNullParameter(readAllViewHolder, "this$0");
        NotificationItem.NamedTypeItem namedTypeItem =  readAllViewHolder.item;
        if ((namedTypeItem != null ? namedTypeItem.getType() : null) == SortOrder.NEW && sectionClickListener != null) {
            sectionClickListener.onSectionClick();
        }
    }

    @Override
    public void bind(NotificationItem.NamedTypeItem item, int position) {
        super.bind(item, position);
        if (item != null) {
            // 0 and 8 are View.VISIBLE and View.GONE; the switch covers NEW and RECENT with no
            // default, so SortOrder has only these two values.
            this.binding.allReadActionContainer.setVisibility(switch (item.getType()) {
                case NEW -> 0;
                case RECENT -> 8;
            });
            this.binding.sectionTitleTextView.setText(item.getName());
        }
    }
}
