package com.google.firebase.events;

/** Stand-in for Firebase's event publisher, which no registry serves. */
public interface Publisher {
    void publish(Event<?> event);
}
