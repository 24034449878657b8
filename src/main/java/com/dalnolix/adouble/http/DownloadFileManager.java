/*
 * Downloads a URL to the file name inside directory path on OkHttp's background thread, copying
 * the body in 2 KB chunks and reporting progress as a whole percentage through IDownFile. It
 * finishes with either the saved file's path or a failure message. Transport errors arrive in
 * onFailure, while HTTP error codes and read or write errors inside onResponse end in the same
 * onDownloadFailed callback.
 */
package com.dalnolix.adouble.http;

import com.dalnolix.adouble.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFileManager {
    /**
     * Builds a fresh client with default timeouts for every download; iDownFile must not be null
     * because every outcome calls it.
     */
    public static void downloadFile(String url, final String name, final String path, IDownFile iDownFile) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                iDownFile.onDownloadFailed(e.getMessage());
                MyLog.e("download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException caught below, so a 404 reaches the
                    // caller as "HTTP 404"; the body stream opened above is still closed in
                    // finally.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // below then suppresses every progress report, though success is still
                    // reported.
                    long total = response.body().contentLength();
                    MyLog.e("name:" + path);
                    File file = new File(path, name);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int progress = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float division then truncation: 2048 bytes of 10000 gives 0.2048 * 100 =
                        // 20.48, reported as 20.
                        int newProgress = (int) ((sum * 1.0f / total) * 100);
                        //不断更新当前进度，如果进度更新需要在主线程进行，不可在子线程
                        if (total > 0 && progress != newProgress) {
                            progress = newProgress;
                            iDownFile.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    iDownFile.onDownloadSuccess(file.getPath());
                    MyLog.e("download success");
                } catch (Exception e) {
                    e.printStackTrace();
                    iDownFile.onDownloadFailed(e.getMessage());
                    MyLog.e("download failed");
                } finally {
                    // Close errors are ignored so they cannot replace the success or failure
                    // already reported.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * All three callbacks run on OkHttp's worker thread, not the main thread.
     */
    public interface IDownFile {
        void onDownloading(int progress);

        void onDownloadSuccess(String filePath);

        void onDownloadFailed(String msg);
    }
}
