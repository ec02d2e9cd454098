package com.google.firebase.events;

/** Stand-in for Firebase's event handler, which no registry serves. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
