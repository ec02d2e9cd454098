package com.google.firebase;

/** Stand-in for Firebase's data-collection default change event, which no registry serves. */
public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
