package app.di2;

import cyrinex.CyriNexListDialog;

/**
 * Targets CyriNexListDialog; the Base type argument has to match the interface's.
 */
public interface CyriNexListDialogInjector extends dagger.android.AndroidInjector<CyriNexListDialog> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<CyriNexListDialog> {
    }
}
