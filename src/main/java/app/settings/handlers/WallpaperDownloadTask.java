/*
 * Background work for the wallpaper detail screen. Kind 0 fetches the wallpaper URL to measure it
 * and posts the formatted size to the UI thread with DispatchRunnable code 15. Any other kind
 * opens the system app details screen for this package.
 */
package app.settings.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;

import app.compat.ErrorLogger;
import app.task.DispatchRunnable;
import util.ViewFinder;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WallpaperDownloadTask implements Runnable {
  public final SettingsWallpapersDetail detail;
  public final int kind;

  public WallpaperDownloadTask(SettingsWallpapersDetail detail, int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final void run() {
    SettingsWallpapersDetail detail;
    switch (this.kind) {
      case 0:
        detail  = this.detail;
        try {
          Request.Builder requestBuilder
                  = new Request.Builder();
          requestBuilder.url(detail.wallpaperUrl);
          Request request = requestBuilder.build();
          // The whole body is read into memory to count its length, so the size comes from the
          // bytes received, not from a header.
          Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
          // A response that is not successful posts nothing.
          if (response.isSuccessful()) {
            // The detail's "File" row shows the wallpaper's download size, not its bytes.
            String fileSize = Formatter.formatShortFileSize(detail, response.body().bytes().length);
            detail.runOnUiThread(new DispatchRunnable(detail, 15, fileSize));
          }
          response.close();
        } catch (Exception e) {
          ErrorLogger.log(e, new StringBuilder("downloadFile wallpaper detail "));
        }
        break;
      default:
        detail  = this.detail;
        // On API levels below 23 this does nothing. The resolveActivity check skips devices that
        // have no matching settings screen.
        if (Build.VERSION.SDK_INT >= 23) {
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(Uri.fromParts("package", detail.getPackageName(), null));
          if (intent.resolveActivity(detail.getPackageManager()) != null) {
            detail.startActivity(intent);
          }
        }
        break;
    }
  }
}
