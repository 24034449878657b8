// Stand-in for Luban (top.zibin.luban): re-encodes an image smaller (downsampled JPEG in the cache dir) on a background thread, results on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    /** The longer side of a compressed image stays at or under this many pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private String mPath;
    private int mLeastCompressSize = 100;
    private CompressionPredicate mCompressionPredicate;
    private OnCompressListener mCompressListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPath = path;
        return this;
    }

    /** Files of at most this many KB are handed back as they are. */
    public Luban ignoreBy(int size) {
        mLeastCompressSize = size;
        return this;
    }

    public Luban filter(CompressionPredicate compressionPredicate) {
        mCompressionPredicate = compressionPredicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mCompressListener = listener;
        return this;
    }

    public void launch() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> mCompressListener.onStart());
        new Thread(() -> {
            try {
                File result = compress();
                handler.post(() -> mCompressListener.onSuccess(result));
            } catch (Exception e) {
                handler.post(() -> mCompressListener.onError(e));
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        File source = new File(mPath);
        if ((mCompressionPredicate != null && !mCompressionPredicate.apply(mPath))
                || source.length() <= mLeastCompressSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + mPath);
        }
        options.inSampleSize = 1;
        // This stub doubles the sample size until the longer side fits within 1280, so a 4000 px
        // side gets 4 (1000 px), whereas Luban picks its sample size with its own ratio-based
        // rule.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The bitmap is written without applying EXIF rotation, unlike Luban, which rotates JPEG
        // sources by their orientation tag.
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
