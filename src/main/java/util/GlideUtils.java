/*
 * Passes the model straight to Glide with default options, tied to the given context, and loads
 * the result into the ImageView.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载: 网络地址、文件路径或资源id.
 */
public class GlideUtils {

    public static void loadImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
