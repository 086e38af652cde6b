/* Stand-in for okhttputils (hongyang, not served on Maven Central): saves the response body to destFileDir/destFileName,
 * reporting progress, and gives the file. */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long sum = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                // Progress goes out only when the whole percent changes, plus once at 1 after the
                // copy; the okhttputils FileCallBack posts inProgress after every chunk it reads.
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    report(percent / 100f, total, id);
                }
            }
        }
        report(1f, total > 0 ? total : sum, id);
        return file;
    }

    private void report(float progress, long total, int id) {
        OkHttpUtils.getInstance().post(() -> inProgress(progress, total, id));
    }
}
