// Stand-in for Amplify's entry point: the cloud storage cannot be had here. Amplify.Storage.list
// lists the regular files under a local folder that stands for the user's storage,
// <java.io.tmpdir>/amplify/<access level>/<path> (on Android java.io.tmpdir is the app's cache
// dir), and answers at once on the caller's thread.
package com.amplifyframework.core;

import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.result.StorageListResult;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Amplify {
    public static final StorageCategory Storage = new StorageCategory();

    private Amplify() {
    }

    public static final class StorageCategory {
        private StorageCategory() {
        }

        public void list(String path, StorageListOptions options,
                Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
            File root = new File(System.getProperty("java.io.tmpdir"),
                    "amplify/" + options.getAccessLevel().name().toLowerCase(Locale.ROOT));
            File folder = new File(root, path);
            List<StorageItem> items = new ArrayList<>();
            // A missing folder reports an error here, whereas listing a path with no files in the
            // cloud storage succeeds with no items.
            if (!addFiles(folder, path.isEmpty() || path.endsWith("/") ? path : path + "/", items)) {
                onError.accept(new StorageException("Cannot list storage folder " + folder));
                return;
            }
            onSuccess.accept(new StorageListResult(items));
        }

        private static boolean addFiles(File folder, String prefix, List<StorageItem> items) {
            File[] files = folder.listFiles();
            if (files == null) {
                return false;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    if (!addFiles(file, prefix + file.getName() + "/", items)) {
                        return false;
                    }
                } else if (file.isFile()) {
                    items.add(new StorageItem(prefix + file.getName(), file.length()));
                }
            }
            return true;
        }
    }
}
