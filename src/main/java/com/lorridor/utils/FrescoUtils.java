package com.lorridor.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtils {

    /**
     * Loads url into the view through Fresco's pipeline; an empty url clears the view.
     */
    public static void loadSimpleDraweeView(String url, SimpleDraweeView view) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
