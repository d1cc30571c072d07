package app.res;

import com.bralator.melmeno.R;

/**
 * View ids of the adapter rows that TextIds names (item_count_row and avatar_row).
 */
public final class Ids
{
    public static final int idText = R.id.idText;
    public static final int countText = R.id.countText;
    public static final int avatarImage = R.id.avatarImage;
    public static final int progress = R.id.progress;
    public static final int nameText = R.id.nameText;
    public static final int detailText = R.id.detailText;
}
