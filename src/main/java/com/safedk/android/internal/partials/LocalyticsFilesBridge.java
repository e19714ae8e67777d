/*
 * Wraps three file stream constructors under the "com.localytics.android" label. Each one logs the
 * target, opens the stream itself and then calls CreativeInfoManager.a. The two output variants
 * return what CreativeInfoManager.a gives back for the new stream. The input variant passes its
 * stream in but returns the original FileInputStream and ignores any result.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class LocalyticsFilesBridge {

	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
		
		Logger.d("LocalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/LocalyticsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
		
		// The log step is guarded so a logging failure cannot block opening the file; a failure to
		// open is not caught and reaches the caller.
		try {
			Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file !=null ? file.getPath() : "NA"));
		} catch (Throwable e) { Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage()); }
    	FileOutputStream fos = new FileOutputStream(file);
    	return CreativeInfoManager.a("com.localytics.android", file.getPath(), fos);
	}

	/**
	 * Same flow as the File overload, but the path string is logged and labelled exactly as given,
	 * without being resolved to a File first.
	 */
	public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
		
		Logger.d("LocalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/LocalyticsFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
		
		try {
			Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + path);
		} catch (Throwable e) { Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage()); }
    	FileOutputStream fos = new FileOutputStream(path);
    	return CreativeInfoManager.a("com.localytics.android", path, fos);
	}
	
	public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
		
		Logger.d("LocalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/LocalyticsFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
		
		Logger.d("SafeDKFiles", "fileInputStreamCtor started, path = " + path);
		FileInputStream fis = new FileInputStream(path);
		
		// The stream already exists before this call, and fis itself is returned afterwards, so
		// callers read the file stream opened here.
		CreativeInfoManager.a("com.localytics.android", fis, path);
		return fis;
	}
	
}
