/*
 * Stands in for a FileOutputStream constructor call. It logs the target file, opens the stream
 * itself, then passes the path and the new stream to CreativeInfoManager.a under the
 * "com.zendesk.belvedere" label and returns what that call gives back.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BelvedereFilesBridge {

	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
		
		Logger.d("BelvedereFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BelvedereFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
		
		// The log step is guarded so a logging failure never blocks opening the file; an open
		// failure is not caught and reaches the caller as FileNotFoundException.
		try {
			Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file !=null ? file.getPath() : "NA"));
		} catch (Throwable e) { Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage()); }
    	FileOutputStream fos = new FileOutputStream(file);
    	return CreativeInfoManager.a("com.zendesk.belvedere", file.getPath(), fos);
	}
	
}
