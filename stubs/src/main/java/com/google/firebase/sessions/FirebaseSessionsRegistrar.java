/* Stand-in for Firebase's FirebaseSessionsRegistrar; c makes the sessions object bound to a container. */
package com.google.firebase.sessions;

import components.DependencyContainer;

public class FirebaseSessionsRegistrar {
    public final DependencyContainer container;

    FirebaseSessionsRegistrar(DependencyContainer container) {
        this.container = container;
    }

    public static Object c(DependencyContainer container) {
        return new FirebaseSessionsRegistrar(container);
    }
}
