package app.di2;

import app.viewmodel2.MedicalRecordBottomSheet;

public interface MedicalRecordBottomSheetSubcomponent
        extends ww.b_2<MedicalRecordBottomSheet> {
    abstract class Factory extends ww.b_2.a_2<MedicalRecordBottomSheet> {
    }
}
