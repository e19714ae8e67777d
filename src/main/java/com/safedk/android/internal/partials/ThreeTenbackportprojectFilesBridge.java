/*
 * Wraps a FileInputStream constructor. It logs the path, opens the file, passes the stream and
 * path to CreativeInfoManager.a with the "org.threeten.bp" label, and returns the stream it opened
 * itself.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ThreeTenbackportprojectFilesBridge {

	public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
		
		Logger.d("ThreeTenbackportprojectFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ThreeTenbackportprojectFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
		
		Logger.d("SafeDKFiles", "fileInputStreamCtor started, path = " + path);
		// A missing file throws FileNotFoundException here, before CreativeInfoManager.a runs.
		FileInputStream fis = new FileInputStream(path);
		
		CreativeInfoManager.a("org.threeten.bp", fis, path);
		return fis;
	}
}
