package app.social.author;

import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData;

import kotlin.jvm.internal.Intrinsics;

public final class PostAuthorDataKt {
    // "notSet" and "userId" are placeholder ids, not a real author
    public static final boolean isValid(PostAuthorData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        // The comparison is exact. Any other id, including null, counts as a real author.
        if (!Intrinsics.areEqual(data.getId(), "notSet") && !Intrinsics.areEqual(data.getId(), "userId")) {
            return true;
        }
        return false;
    }
}
