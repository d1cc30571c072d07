package app.di2;

import cyrinex.CyriNexListDialog;

/**
 * Targets CyriNexListDialog; the Base type argument has to match the interface's.
 */
public interface CyriNexListDialogInjector extends ww.b_2<CyriNexListDialog> {
    abstract class Base extends ww.b_2.a_2<CyriNexListDialog> {
    }
}
