// Stand-in for Amplify's StorageException: the error a storage call hands to its error callback.
package com.amplifyframework.storage;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
