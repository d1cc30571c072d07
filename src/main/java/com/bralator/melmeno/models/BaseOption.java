package com.bralator.melmeno.models;

/**
 * Base of the selectable options of the pet forms (breeds, colours, behaviours, diseases,
 * medications): the option's shown name and whether it is selected.
 */
public abstract class BaseOption {
    private final String name;
    protected boolean isSelected;

    protected BaseOption(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }
}
