// Stand-in for Amplify's StorageListOptions: the options of a storage listing; here only the
// access level, which picks the folder that Amplify.Storage.list reads.
package com.amplifyframework.storage.options;

import com.amplifyframework.storage.StorageAccessLevel;

public class StorageListOptions {
    private final StorageAccessLevel accessLevel;

    private StorageListOptions(StorageAccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    public StorageAccessLevel getAccessLevel() {
        return accessLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private StorageAccessLevel accessLevel = StorageAccessLevel.PRIVATE;

        public Builder accessLevel(StorageAccessLevel accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        public StorageListOptions build() {
            return new StorageListOptions(accessLevel);
        }
    }
}
