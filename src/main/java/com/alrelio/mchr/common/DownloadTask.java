/*
 * Downloads one URL into a local file on a background thread and reports the result to a listener
 * on the main thread. The task is executed with the URL first and the destination path second, and
 * optional request headers can be supplied through the constructor. doInBackground opens an
 * HttpURLConnection and streams the response body into the file. It stores any exception in mError
 * instead of throwing. onPostExecute then reads mError to choose between onFailed and onSuccess.
 */
package com.alrelio.mchr.common;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadTask extends AsyncTask<String, Void, Void> {

    //下载任务的回调接口
    public interface OnTaskListener {
        //下载成功的回调方法
        public void onSuccess(String path);

        //下载失败的回调方法
        public void onFailed(Exception e);
    }

    private OnTaskListener mListener;
    /**
     * Null when the one-argument constructor is used, in which case no extra request properties
     * are set.
     */
    private Map<String, String> mHeader;
    private String mUrl;            //网络路径
    private String mPath;           //存储路径
    /**
     * A failure while closing the file in the finally block replaces any exception recorded
     * earlier.
     */
    private Exception mError;

    //下载任务的构造方法
    public DownloadTask(OnTaskListener listener) {
        this.mListener = listener;
    }

    public DownloadTask(Map<String, String> mHeader, OnTaskListener listener) {
        this.mHeader = mHeader;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(String... params) {
        // params must hold at least the URL and the path, in that order.
        mUrl = params[0];
        mPath = params[1];
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(mUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // 设置联网超时时间
            urlConnection.setConnectTimeout(15 * 1000);
            // 设置下载超时时间
            urlConnection.setReadTimeout(15 * 1000);

            if (mHeader != null) {
                for (Map.Entry<String, String> m : mHeader.entrySet()) {
                    urlConnection.setRequestProperty(m.getKey(),m.getValue());
                }
            }
            // When external storage is not mounted, nothing is read or written and the task fails.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // For an HTTP error status getInputStream throws an IOException, so failed
                // responses also end up in mError.
                InputStream input = urlConnection.getInputStream();
                outputStream = new FileOutputStream(mPath);
                // Copies in chunks of up to 10240 bytes, writing only len bytes each time so the
                // last, partial read adds no stale bytes.
                byte[] buffer = new byte[10240];
                int len;
                while ((len = input.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                input.close();
            } else {
                throw new IOException("External storage is not mounted");
            }
        } catch (Exception e) {
            // Kept for onPostExecute, which reports it on the main thread.
            mError = e;
        } finally {
            // Runs on both the success and the failure path, so the connection and the file are
            // released either way.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    mError = e;
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground returns: the error, or the path in params[1].
        if (mError != null) {
            mListener.onFailed(mError);
        } else {
            mListener.onSuccess(mPath);
        }
    }

}
