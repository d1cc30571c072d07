/*
 * Holds the flag, name and dial-code TextViews of one country row, so they are looked up once per
 * inflated view rather than on each bind.
 */
package countries;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    private TextView dialCodeView;

    private TextView flagView;

    private TextView nameView;

    /**
     * A missing id fails the Kotlin null check, and a view that is not a TextView fails the cast,
     * both while the holder is being constructed.
     */
    public CountryViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View flag = view.findViewById(R.id.countryFlag);
        Intrinsics.checkNotNullExpressionValue(flag, "findViewById(...)");
        this.flagView = (TextView) flag;
        View name = view.findViewById(R.id.countryName);
        Intrinsics.checkNotNullExpressionValue(name, "findViewById(...)");
        this.nameView = (TextView) name;
        View dialCode = view.findViewById(R.id.countryDialCode);
        Intrinsics.checkNotNullExpressionValue(dialCode, "findViewById(...)");
        this.dialCodeView = (TextView) dialCode;
    }

    public final TextView getDialCodeView() {
        return this.dialCodeView;
    }

    public final TextView getFlagView() {
        return this.flagView;
    }

    public final TextView getNameView() {
        return this.nameView;
    }
}
