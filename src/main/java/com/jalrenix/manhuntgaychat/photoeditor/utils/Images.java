/*
 * Loads image files as bitmaps whose longer side is capped at a given size, then turns or mirrors
 * JPEG results to match their EXIF orientation tag. loadScaledBitmap reads the bounds first,
 * decodes with a sample size, rescales exactly, and passes the result through rotateBitmapByExif,
 * which calls readExifOrientation. Methods that build a new bitmap recycle the bitmap they were
 * given, so callers must use only the returned one. All methods are static and share no state.
 */
package com.jalrenix.manhuntgaychat.photoeditor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Images {

	/**
	 * Returns null when the file cannot be opened, read or decoded, and the result may be smaller
	 * than maxSize because sampling is coarse.
	 */
	public static Bitmap loadScaledBitmap(String path, int maxSize){
		// The first pass fills only outWidth and outHeight, so the sample size can be chosen
		// without allocating pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		try {
			InputStream is = new FileInputStream(path);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (IOException e) {
			return null;
		}

		int orgMax = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
		// For a 4000 px longer side and maxSize 1000, 4000 / 1000 + 1 gives 5; the extra 1 pushes
		// the sampled size toward or below maxSize, and the exact rescale below handles anything
		// the decoder leaves larger.
		int sampleSize = orgMax > maxSize ? orgMax / maxSize + 1 : 1;

		Bitmap imageBm;
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		// Zero densities turn off density scaling, so the decoded pixel size depends only on
		// inSampleSize.
		options.inDensity = 0;
		options.inTargetDensity = 0;
		options.inScreenDensity = 0;
		try {
			InputStream is = new FileInputStream(path);
			imageBm = BitmapFactory.decodeStream(is, null, options);
			is.close();
			if (imageBm == null)
				return null;
		} catch (IOException e) {
			return null;
		}

		int width = (imageBm.getWidth() > imageBm.getHeight())
				? imageBm.getWidth() : imageBm.getHeight();

		// A 1600 x 1200 bitmap with maxSize 1000 gives scale 1.6 and is resized to 1000 x 750,
		// keeping the aspect ratio.
		float scale = (float) width / (float) maxSize;
		if (width > maxSize) {
			Bitmap bm = Bitmap.createScaledBitmap(imageBm, (int) (imageBm.getWidth() / scale),
					(int) (imageBm.getHeight() / scale), true);
			// The unscaled bitmap is freed only when a separate copy was made.
			if (imageBm != bm)
				imageBm.recycle();
			return rotateBitmapByExif(path, bm);
		}
		return rotateBitmapByExif(path, imageBm);
	}

	public static int readExifOrientation(String path) throws IOException {
		// Any reflection failure below is only printed, leaving this default as the result.
		int r = ExifInterface.ORIENTATION_NORMAL;
		try {
			// ExifInterface is accessed through reflection
			Class<?> exifClz = Class.forName("android.media.ExifInterface");
			Constructor<?> init = exifClz.getConstructor(String.class);
			Object exif = init.newInstance(path);
			Method getOrient = exifClz.getMethod("getAttributeInt", String.class, Integer.TYPE);
			Field tagOrient = exifClz.getField("TAG_ORIENTATION");
			r = (Integer) getOrient.invoke(exif, (String) tagOrient.get(null),
					ExifInterface.ORIENTATION_NORMAL);
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		} catch (final SecurityException e) {
			e.printStackTrace();
		} catch (final NoSuchMethodException e) {
			e.printStackTrace();
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
		} catch (final InstantiationException e) {
			e.printStackTrace();
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		} catch (final InvocationTargetException e) {
			e.printStackTrace();
		} catch (final NoSuchFieldException e) {
			e.printStackTrace();
		}
		return r;
	}

	public static Point readImageSize(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		try {
			InputStream is = new FileInputStream(path);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (IOException e) {
			return null;
		}
		return new Point(options.outWidth, options.outHeight);
	}

	/**
	 * Returns the input unchanged when the orientation is normal or unknown, the path does not end
	 * in jpg or jpeg, or the copy runs out of memory; otherwise the input is recycled and the new
	 * bitmap returned.
	 */
	public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
		try {
			int orientation = readExifOrientation(path);

			if (orientation == ExifInterface.ORIENTATION_NORMAL) {
				return bitmap;
			} else if (!(path.endsWith("jpg") || path.endsWith("jpeg"))) {
				// only JPEG files are reoriented
				return bitmap;
			}

			Matrix matrix = new Matrix();
			switch (orientation) {
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					matrix.setRotate(180);
					matrix.postScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					matrix.setScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.setRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.setRotate(180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					// Rotating by -90 degrees equals the 270 degree turn.
					matrix.setRotate(-90);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					// Transpose is a 90 degree turn followed by a horizontal mirror.
					matrix.setRotate(90);
					matrix.postScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					matrix.setRotate(-90);
					matrix.postScale(-1, 1);
					break;
				default:
					return bitmap;
			}

			try {
				Bitmap oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
				if (bitmap != oriented) {
					bitmap.recycle();
				}
				return oriented;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * CENTER scaling keeps the aspect ratio, so 400 x 200 fitted to 100 x 100 becomes 100 x 50;
	 * the input bitmap is not recycled.
	 */
	public static Bitmap fitBitmapToSize(Bitmap bitmap, int width, int height) {
		Matrix m = new Matrix();
		m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0,
				width, height), Matrix.ScaleToFit.CENTER);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
}
