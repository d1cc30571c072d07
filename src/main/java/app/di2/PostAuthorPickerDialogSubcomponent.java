package app.di2;

import dialog.PostAuthorPickerDialog;

public interface PostAuthorPickerDialogSubcomponent
        extends ww.b_2<PostAuthorPickerDialog> {
    abstract class Factory extends ww.b_2.a_2<PostAuthorPickerDialog> {
    }
}
