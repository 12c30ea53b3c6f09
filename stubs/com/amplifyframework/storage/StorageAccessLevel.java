// Stand-in for Amplify's StorageAccessLevel: which part of the storage a call works on. The app
// only uses the user's private part.
package com.amplifyframework.storage;

public enum StorageAccessLevel {
    /**
     * Only PRIVATE here; the library also has GUEST and PROTECTED.
     */
    PRIVATE
}
