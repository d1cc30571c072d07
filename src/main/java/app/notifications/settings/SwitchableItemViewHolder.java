/*
 * Row holder for one switchable setting. bind fills the title, the optional description and the
 * switch state, and the switch listener reports user flips to the ItemToggleListener it was given.
 */
package app.notifications.settings;

import app.binding.SwitchableItemBinding;

import android.view.View;

import com.bralator.melmeno.manage_notifications.base.SwitchableListItem;

import kotlin.text.StringsKt;
import recycler.BaseViewHolder;

public final class SwitchableItemViewHolder extends BaseViewHolder<SwitchableListItem, ItemToggleListener> {

    private final SwitchableItemBinding binding;

    public SwitchableItemViewHolder(SwitchableItemBinding binding,
                                    ItemToggleListener listener) {
        super(binding, listener);
        this.binding = binding;
        // The listener is set once per holder and reads this.item when a flip happens rather than
        // capturing an item, so a reused holder reports the item it currently shows.
        binding.switchableItemSwitch.setOnCheckedChangeListener((button, b) -> {
            // only user-initiated toggles are reported
            if (button.isPressed()) {
                SwitchableListItem item = (SwitchableListItem) this.item;
                listener.onItemToggled(item);
            }
        });
    }

    @Override
    public void bind(SwitchableListItem item, int pos) {
        super.bind(item, pos);

        binding.switchableItemTitle.setText(item != null ? item.getTitle() : null);
        String desc = item != null ? item.getDesc() : null;
        // A null, empty or whitespace-only description such as "  " hides the line. Both branches
        // set visibility because holders are reused and an earlier row may have left it GONE.
        if ((desc == null || StringsKt.isBlank(desc)) ? true : false) {
            binding.switchableItemDesc.setVisibility(View.GONE);
        } else {
            binding.switchableItemDesc.setVisibility(View.VISIBLE);
            binding.switchableItemDesc.setText(item != null ? item.getDesc() : null);
        }
        // setChecked also fires the change listener, but the button is not pressed then, so
        // rebinding never reports a toggle.
        binding.switchableItemSwitch.setChecked(item != null ? item.getSet() : false);
    }

}
