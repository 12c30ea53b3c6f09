// Stand-in for Amplify's StorageItem: one stored file, by key (its path below the listed
// storage) and size in bytes.
package com.amplifyframework.storage;

public class StorageItem {
    private final String key;
    private final long size;

    public StorageItem(String key, long size) {
        this.key = key;
        this.size = size;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }
}
