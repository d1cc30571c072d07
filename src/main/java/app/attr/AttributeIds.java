package app.attr;

import com.bralator.melmeno.R;

/**
 * Attribute arrays of the app's custom views (res/values/attrs.xml). Each view reads its
 * TypedArray by position, so the positions of these arrays are fixed there.
 */
public final class AttributeIds {
    public static final int[] GENERAL_INFO_LABEL_VIEW = R.styleable.GeneralInfoLabelView;
    public static final int[] addCommentEditText = R.styleable.AddCommentEditText;
    public static final int[] extendableButton = R.styleable.ExtendableButton;
    public static final int[] pickItemView = R.styleable.PickItemView;
    public static final int[] progressToolbarAttrs = R.styleable.ProgressToolbar;
    public static final int[] safetyNumberInput = R.styleable.SafetyNumberInput;
    public static final int[] toolbarAttrs = R.styleable.MelmenoToolbar;
}
