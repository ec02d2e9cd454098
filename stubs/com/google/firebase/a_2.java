package com.google.firebase;

/** Stand-in for Firebase's data-collection default change event, which no registry serves. */
public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        a = enabled;
    }
}
