/*
 * Loads the image at url into imageView through the Glide library, scoped to the lifecycle of
 * context.
 */
package com.briverex.tool;

import android.content.Context;
import android.widget.ImageView;

/**
 * 网络图片加载，交给Glide库
 */
public class Glide {
    public static void loadImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }
}
