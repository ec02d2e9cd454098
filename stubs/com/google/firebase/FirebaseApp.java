package com.google.firebase;

/**
 * Stand-in for Firebase's app, which no registry serves: it tells whether it is the default app,
 * and it holds the data-collection default it was made with.
 */
public class FirebaseApp {
    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    public FirebaseApp(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean isDefaultApp() {
        return defaultApp;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
