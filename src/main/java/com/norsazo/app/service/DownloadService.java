/*
 * Bound service that downloads an APK through the system DownloadManager and opens the package
 * installer when that download succeeds. A client binds, receives a DownBinder and calls
 * startDownload, which stores the enqueued id in mDownloadId. The completion receiver is
 * registered in onCreate and unregistered in onDestroy, so it only hears broadcasts while the
 * service exists. The APK path is the app name plus .apk under the app's external Downloads
 * directory. It is rebuilt in both the binder and the receiver and must stay identical in both
 * places.
 */
package com.norsazo.app.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.norsazo.app.R;
import com.norsazo.app.utils.ToastUtils;

import java.io.File;

public class DownloadService extends Service {
    private DownloadFinishReceiver mReceiver;
    /**
     * -1 means nothing has been enqueued yet, and onReceive rejects it. Each startDownload call
     * overwrites this value, so only the latest download leads to an install.
     */
    private long mDownloadId = -1;

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is an inner class, so its methods use this service's context and write
        // mDownloadId.
        return new DownBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mReceiver = new DownloadFinishReceiver();
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    public class DownBinder extends Binder {
        public void startDownload(Context context, String downUrl) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + ".apk");
            // A leftover APK is deleted so the fixed path the receiver installs from holds only
            // the new download.
            if (file.exists()) {
                file.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            request.setDestinationUri(Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + ".apk")));
            DownloadManager manger = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            mDownloadId = manger.enqueue(request);

            ToastUtils.getInstanc(context).showToast(getString(R.string.app_name) + ":正在下载......");
        }
    }

    private class DownloadFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts without an id, or for any download other than the one last enqueued, are
            // ignored.
            if (id == -1 || id != mDownloadId) {
                return;
            }
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Cursor c = manager.query(new DownloadManager.Query().setFilterById(id));
            boolean ok = false;
            if (c != null) {
                try {
                    // The status must be STATUS_SUCCESSFUL because the complete broadcast also
                    // fires for failed downloads. A null or empty cursor leaves ok false, so
                    // nothing is installed.
                    ok = c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                } finally {
                    c.close();
                }
            }
            if (!ok) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from a service context rather
            // than an activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(DownloadService.this, "com.norsazo.app.fileprovider",
                        new File(DownloadService.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + ".apk"));
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(new File(DownloadService.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + ".apk")),
                        "application/vnd.android.package-archive");
            }
            DownloadService.this.startActivity(install);
        }
    }
}
