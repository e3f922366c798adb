package com.lorridor.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    // Fresco keeps its "images" disk cache in this folder.
    public static File getImageCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), "image_cache");
        dir.mkdirs();
        return dir;
    }
}
