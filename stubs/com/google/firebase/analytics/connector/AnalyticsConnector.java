package com.google.firebase.analytics.connector;

/** Stand-in for Firebase's analytics connector type, which no registry serves. */
public interface AnalyticsConnector {
}
