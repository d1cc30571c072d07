/*
 * Keeps a view's scroll position, page index and zoom level across state saves by writing them
 * into a Parcel after the base state, then reading them back in the same order through CREATOR.
 */
package ui.layout.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedViewState extends View.BaseSavedState {
    private int zoomLevel;
    private int scrollPosition;
    private int pageIndex;

    public int getZoomLevel() {
        return zoomLevel;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public SavedViewState(Parcelable superState) {
        super(superState);
    }

    private SavedViewState(Parcel in) {
        super(in);
        // Reads must follow the write order in writeToParcel exactly; swapping two would silently
        // exchange their values.
        scrollPosition = in.readInt();
        pageIndex = in.readInt();
        zoomLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base state goes first so the super constructor finds it at the start of the Parcel.
        super.writeToParcel(out, flags);
        out.writeInt(scrollPosition);
        out.writeInt(pageIndex);
        out.writeInt(zoomLevel);
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances; it calls the private
     * Parcel constructor.
     */
    public static final Creator<SavedViewState> CREATOR = new Creator<SavedViewState>() {
        @Override
        public SavedViewState createFromParcel(Parcel in) {
            return new SavedViewState(in);
        }

        @Override
        public SavedViewState[] newArray(int size) {
            return new SavedViewState[size];
        }
    };
}
