/*
 * Saves one cache entry as a key file and a value file on its own thread; all inputs are fixed at
 * construction and used once when run executes.
 */
package com.misaza.sold.core;

import android.content.Context;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.AppUtils.StorageFile;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

// Writes "key:extra" to <fileBaseName>_key and the value to <fileBaseName>_value in the app's file storage.
final class CacheFileWriter extends Thread {

	final String key;
	final String value;
	final String extra;
	final Context context;
    final String fileBaseName;

    CacheFileWriter(final String key, final String value, final String extra, final Context context, final String fileBaseName) {
		super();
		this.key = key;
		this.value = value;
        this.extra = extra;
        this.context = context;
        this.fileBaseName = fileBaseName;
	}

	@Override
	public void run() {
		// A null key, value or extra writes nothing and leaves any files from an earlier run in
		// place.
		if (key == null || value == null || extra == null) {
			return;
		}
		final String path = AppUtils.getPath(context, StorageFile.file);
		File keyFile = new File(path, fileBaseName + "_key");
		File valueFile = new File(path, fileBaseName + "_value");
		try {
			if (!keyFile.exists()) {
				keyFile.createNewFile();
			}
			if (!valueFile.exists()) {
				valueFile.createNewFile();
			}

            // Each write replaces the whole file in the platform default charset, so the pair only
            // ever holds the latest entry.
            FileUtils.writeStringToFile(keyFile, key + ":" + extra);
            FileUtils.writeStringToFile(valueFile, value);
		} catch (IOException e) {
			// Errors are only printed; if the second write fails, the key file can describe a
			// value that was never saved.
			e.printStackTrace();
		}
	}

}
