// Stand-in for Amplify's StorageListResult: the files a storage listing found.
package com.amplifyframework.storage.result;

import com.amplifyframework.storage.StorageItem;
import java.util.List;

public class StorageListResult {
    private final List<StorageItem> items;

    public StorageListResult(List<StorageItem> items) {
        this.items = items;
    }

    public List<StorageItem> getItems() {
        return items;
    }
}
