package com.google.firebase.a;

/** Stand-in for Firebase's event publisher, which no registry serves. */
public interface c_2 {
    void a(a_2<?> event);
}
