// Stand-in for an internal of Firebase Crashlytics, renamed UserMetadataStore here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class UserMetadataStore {
    public final java.util.concurrent.atomic.AtomicMarkableReference<String> userId = new java.util.concurrent.atomic.AtomicMarkableReference<>(null, false);
}
