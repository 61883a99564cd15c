/*
 * Downloads an image through Glide into its disk cache and returns the cached File, blocking until
 * it is ready. The two methods reach this through different Glide request calls, and both print
 * the error and return null on any failure.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {
	 public static File getCacheFileTo4x(Context context, String imageUrl) {  
	        try {  
	            FutureTarget<File> future = Glide.with(context)  
	                    .downloadOnly()  
	                    .load(imageUrl)
	                    .submit();  

	            // get blocks the calling thread until the download finishes, so this must run off
	            // the main thread.
	            return future.get();  
	        } catch (Exception e) {
				e.printStackTrace();
	        }  

	        return null;  
	    } 
	 public static File getCacheFileTo3x(Context context, String imageUrl) {
	
		 try {
			// Asks for the file at its original size instead of a resized copy.
			FutureTarget<File> future = Glide.
			                                    with(context).
			                                    load(imageUrl).
			                                    downloadOnly(
			                                            Target.SIZE_ORIGINAL,
			                                            Target.SIZE_ORIGINAL);

			                            return future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		  return null;
		 }
	
}
