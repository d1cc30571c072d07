/*
 * Binds one pet row. setItem stores the PetInfo, then bindItem and applyState fill the name,
 * message icon, distance indicator, action buttons, background and avatar from it. Taps on the
 * row's views, and walk-state changes from the action buttons view, all go to one PetItemListener.
 * Most of them carry the stored item or its id. The item field stays null until setItem runs, and
 * every handler that needs it throws an uninitialized-property exception before then, so setItem
 * must precede any interaction.
 */
package app.petlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.binding.BeaconHolderBinding;

import com.bralator.melmeno.models.PetInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ui.adapter.SelectableViewHolder;

import beacon.Beacon;

import transform.AvatarTransformation;

import kotlin.jvm.internal.Intrinsics;

import app.selection.ItemActionListener;

import util.BitmapUtils;
import app.location2.DimensionUtils;

import walk.WalkStateCallback;

public final class PetItemViewHolder extends SelectableViewHolder implements WalkStateCallback {
    private final BeaconHolderBinding binding;
    private final Picasso picasso;
    private final PetItemListener listener;
    /**
     * Passed to the distance indicator on each bind; this holder never calls it itself.
     */
    private final ItemActionListener distanceCallback;

    private final View view;

    private final Context context;
    /**
     * Null until setItem runs. applyState and onShareClicked read it as a Beacon, so PetInfo is
     * assignable to Beacon.
     */
    private PetInfo item;

    public PetItemViewHolder(BeaconHolderBinding binding, Picasso mPicasso, PetItemListener listener, ItemActionListener distanceIndicatorCallback, View view) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(mPicasso, "mPicasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(distanceIndicatorCallback, "distanceIndicatorCallback");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
        this.picasso = mPicasso;
        this.listener = listener;
        this.distanceCallback = distanceIndicatorCallback;
        this.view = view;
        // The row's context loads the placeholder and background drawables. It is captured once
        // because the holder keeps the same item view.
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        // A tap on the whole row reports the bound item through onItemSelected.
        binding.container.setOnClickListener((View v) -> {
            onDetailsClicked(this, v);
        });
        // The map image reports the bound item through onItemEdit.
        binding.mapImage.setOnClickListener((View v) -> {
            onFollowClicked(this, v);
        });
        // This holder receives the action buttons' walk-state callbacks and forwards them with the
        // bound item.
        binding.actionsButtonsView.setCallback(this);
        // The low battery image calls onAddPressed without any item, so it works even before
        // setItem.
        binding.lowBatteryImage.setOnClickListener((View v) -> {
            onDismissClicked(this, v);
        });
        // The message image reports only the bound item's id.
        binding.messageImage.setOnClickListener((View v) -> {
            onShareClicked(this, v);
        });
    }

    /**
     * Decodes the placeholder resource and adds a border in the HoldColors colour. A new bitmap is
     * decoded on each call, which happens once per applyState.
     */
    private final Drawable placeholderDrawable() {
        Resources resources = this.context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, com.bralator.melmeno.R.drawable.beacon_image_placeholder);
        Bitmap bitmapWithBorder = BitmapUtils.addBorder(bitmap, HoldColors.getColor());
        return new BitmapDrawable(resources, bitmapWithBorder);
    }

    private static final void onDetailsClicked(PetItemViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PetItemListener listener = this$0.listener;
        PetInfo item = this$0.item;
        // A null item means setItem never ran; the throw ends the method, so the null assignment
        // after it is never reached.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
        }
        listener.onItemSelected(item);
    }

    private static final void onFollowClicked(PetItemViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PetItemListener listener = this$0.listener;
        PetInfo item = this$0.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
        }
        listener.onItemEdit(item);
    }

    private static final void onDismissClicked(PetItemViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onAddPressed();
    }

    private static final void onShareClicked(PetItemViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PetItemListener listener = this$0.listener;
        // Same guard as above; the id must then be non-null before it reaches the listener.
        Beacon summary = this$0.item;
        if (summary == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            summary = null;
        }

        String id = summary.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        listener.onItemIdSelected(id);
    }

    /**
     * Called only from setItem after the field is set, because applyState reads this.item rather
     * than this argument.
     */
    private final void bindItem(PetInfo item) {
        ImageView lowBatteryImage = this.binding.lowBatteryImage;
        // Hidden first; applyState below always sets its visibility again, so a recycled row can't
        // keep the previous pet's icon state.
        lowBatteryImage.setVisibility(View.GONE);
        View distanceIndicator = this.binding.distanceIndicator;
        int distanceVisibility;
        // With no tags the indicator is always shown. With tags it is shown only if hasTelvoNia() is
        // true.
        if (item.getTagCount() != 0) {
            Boolean hasTelvoNia = item.hasTelvoNia();
            Intrinsics.checkNotNullExpressionValue(hasTelvoNia, "hasTelvoNia(...)");
            distanceVisibility = hasTelvoNia ? View.VISIBLE : View.GONE;
        } else {
            // 0 is View.VISIBLE.
            distanceVisibility = 0;
        }
        distanceIndicator.setVisibility(distanceVisibility);
        this.binding.nameText.setVisibility(View.VISIBLE);
        this.binding.nameText.setText(item.getName());
        // The message icon shows only when conversations are enabled. Its image is one of two
        // drawable ids chosen by getNewMessages, and a null from either getter fails the non-null
        // check.
        ImageView messageImage = this.binding.messageImage;
        Boolean conversationEnabled = item.getConversationEnabled();
        Intrinsics.checkNotNullExpressionValue(conversationEnabled, "getConversationEnabled(...)");
        messageImage.setVisibility(conversationEnabled ? View.VISIBLE : View.GONE);
        Boolean newMessages = item.getNewMessages();
        Intrinsics.checkNotNullExpressionValue(newMessages, "getNewMessages(...)");
        this.binding.messageImage.setImageResource(newMessages ? 2131231239 : 2131231240);
        this.applyState();

        // Both sub-views get the same item; the indicator also receives the distance callback
        // passed to the constructor.
        this.binding.distanceIndicator.setCallback(this.distanceCallback);
        this.binding.distanceIndicator.setup(item);
        this.binding.actionsButtonsView.setup(item);

    }

    /**
     * Derives the row's style from the stored item; each flag re-reads this.item behind the same
     * null guard.
     */
    private final void applyState() {

        Beacon beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        boolean isTracked = beacon.isTracked();
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        boolean hasLocation = beacon.hasLocation();
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        Beacon.DeviceSubtype subtype = beacon.getSubtype();
        boolean isOwned = subtype == Beacon.DeviceSubtype.owned;
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        boolean isShared = beacon.getSubtype() == Beacon.DeviceSubtype.shared;
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        boolean isLost = beacon.isLost();
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        boolean isFound = beacon.getSubtype() == Beacon.DeviceSubtype.found;
        BeaconHolderBinding holderBinding = this.binding;
        int backgroundRes;
        // Lost pets and found-subtype tags share the lost background; every other row gets the
        // normal shape.
        if (!isLost && !isFound) {
            backgroundRes = com.bralator.melmeno.R.drawable.beacon_holder_background_shape;
        } else {
            backgroundRes = com.bralator.melmeno.R.drawable.beacon_holder_lost_background_shape;
        }

        Drawable bgDrawable = ContextCompat.getDrawable(this.context, backgroundRes);
        holderBinding.container.setBackground(bgDrawable);
        // Lost rows get 2 dp of padding on each side and stop clipping children and padding, so
        // content can draw into that border. Other rows get 0 padding and clip as usual.
        int padding = DimensionUtils.dpToPx(isLost ? 2.0F : 0.0F);
        this.binding.container.setPadding(padding, padding, padding, padding);
        this.binding.container.setClipChildren(!isLost);
        this.binding.container.setClipToPadding(!isLost);
        // For example, a tracked, located, shared tag shows the icon; a found tag, or any tag
        // without a location, hides it.
        this.binding.lowBatteryImage.setVisibility(isTracked && hasLocation && (isOwned || isShared) ? View.VISIBLE : View.GONE);
        Picasso picasso = this.picasso;
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        // Picasso loads the image URL into a 40 dp square and shows the bordered placeholder until
        // the load finishes.
        RequestCreator request = picasso.load(beacon.getImageUrl()).placeholder(this.placeholderDrawable()).resize(DimensionUtils.dpToPx(40.0F), DimensionUtils.dpToPx(40.0F));
        beacon = this.item;
        if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            beacon = null;
        }

        String imageUrl = beacon.getImageUrl();
        int color = HoldColors.getColor();
        // The avatar transformation gets the same URL and border colour as the placeholder before
        // the result goes into holderImage.
        request.transform(new AvatarTransformation(imageUrl, color)).into(this.binding.holderImage);

    }

    /**
     * Both walk-state callbacks forward the same way: the bound item and the reported PetAction go
     * to onStateSelected.
     */
    @Override
    public void onWalkStateChanged(PetAction state) {
        Intrinsics.checkNotNullParameter(state, "state");
        PetItemListener itemListener = this.listener;
        PetInfo item = this.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
        }

        itemListener.onStateSelected(item, state);
    }

    /**
     * Entry point for binding. It stores the item first, since applyState inside bindItem and
     * every item-reading handler use the field.
     */
    public final void setItem(PetInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.bindItem(item);
    }

    @Override
    public void onWalkStateUpdated(PetAction state) {
        Intrinsics.checkNotNullParameter(state, "state");
        PetItemListener itemListener = this.listener;
        PetInfo item = this.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
        }

        itemListener.onStateSelected(item, state);
    }

    /**
     * Receives every user action from the row; only onAddPressed comes without the item or its id.
     */
    public interface PetItemListener {
        void onItemSelected(PetInfo item);

        void onItemEdit(PetInfo item);

        void onAddPressed();

        void onStateSelected(PetInfo item, PetAction state);

        void onItemIdSelected(String id);

    }
}
