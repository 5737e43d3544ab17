/*
 * Builds, downloads and shows the extended icon list for SettingsIconStyle, with one stage per
 * kind. Kind 0 parses two bundled app filter XML files into component-to-drawable maps, matches
 * every app from AppManager against them and hands the matches back through runOnUiThread. Kind 1
 * makes sure each listed icon exists as a PNG under the icon pack folder, copying it from the
 * download folder or fetching its URL, then posts kind 2 to the UI thread. Kind 2 hides the
 * progress bar, refreshes the adapter and flags Home for recreation.
 */
package app.settings.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.list.MultiListAdapter;
import core.AppContext;
import settingsviews.IconStyleViews;
import app.compat.ErrorLogger;
import iconpack.AppIconEntry;
import logging.Logger2;
import app.task.DispatchRunnable;
import util.ViewFinder;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.future.ios.launcher.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class IconStyleLoadTask implements Runnable {
  public final SettingsIconStyle activity;
  public final int kind;

  public IconStyleLoadTask(SettingsIconStyle activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    SettingsIconStyle activity;
    switch (this.kind) {
      case 0:
        activity  = this.activity;
        HashMap<String, String> iconPackMap1 = new HashMap<>();
        try {
          // Attributes are read by position, so each item tag must list its component first and
          // its drawable second. A parse error ends the loop and keeps the entries read so far.
          XmlPullParser xpp = activity.getResources().getXml(R.xml.appfilter1);
          while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
              if (xpp.getName().equals("item")) {
                String component = xpp.getAttributeValue(0);
                String drawable = xpp.getAttributeValue(1);
                iconPackMap1.put(component, drawable);
              }
            }
            xpp.next();
          }
        } catch (Exception e) {
          Logger2.logError(e);
        }
        // The second filter is parsed the same way into its own map, so a failure in one file
        // leaves the other map intact.
        HashMap<String, String> iconPackMap2 = new HashMap<>();
        try {
          XmlPullParser xpp = activity.getResources().getXml(R.xml.appfilter2);
          while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
              if (xpp.getName().equals("item")) {
                String component = xpp.getAttributeValue(0);
                String drawable = xpp.getAttributeValue(1);
                iconPackMap2.put(component, drawable);
              }
            }
            xpp.next();
          }
        } catch (Exception e) {
          Logger2.logError(e);
        }
        ArrayList<AppIconEntry> entryList = new ArrayList<>();
        for(App app : AppManager.get().getAllApps()) {
          // Apps for which checkExtended returns null or an empty name are left out of the list.
          String iconName = IconPackManager.get().checkExtended(app, iconPackMap1, iconPackMap2);
          if(!TextUtils.isEmpty(iconName)) {
            entryList.add(new AppIconEntry(app, iconName));
          }
        }
        // DispatchRunnable with code 13 carries the list to the activity on the UI thread.
        activity.runOnUiThread(new DispatchRunnable(
                activity, 13, entryList
        ));
        break;
      case 1:
        activity  = this.activity;
        String iconDir = AppContext.context.getFilesDir() + "/icons/iconPacks/";
        new File(iconDir).mkdirs();
        // With no adapter the loop is skipped, but the finishing step is still posted.
        MultiListAdapter iconAdapter = activity.iconPackAdapter;
        if (iconAdapter != null) {
          for (AppIconEntry entry : (ArrayList<AppIconEntry>) iconAdapter.getItems()) {
            StringBuilder iconPathBuilder = new StringBuilder(iconDir);
            iconPathBuilder.append(entry.getIconName());
            iconPathBuilder.append(".png");
            File toFile = new File(iconPathBuilder.toString());
            // An icon already in the pack folder is neither copied nor downloaded again.
            if (!toFile.exists()) {
              File fileDownload = new File(AppContext.context.getFilesDir() + "/icons/iconDownload/" + entry.getIconName() + ".png");
              if (fileDownload.exists()) {
                Logger2.logDebug("fileDownload đã tồn tại. copy sang là được");
                try {
                  ViewFinder.copyFile(fileDownload, toFile);
                } catch (Exception e) {
                  Logger2.logError(e);
                }
              }
              // Checked again so that a successful copy skips the network. A failed copy falls
              // through to the download.
              if (!toFile.exists()) {
                //thì download về
                Logger2.logDebug("file vẫn không tồn tại, phải download");
                try {
                  Request.Builder requestBuilder = new Request.Builder();
                  requestBuilder.url(entry.iconUrl);
                  Request request = requestBuilder.build();
                  try (Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request))) {
                  Logger2.logVerbose(entry.iconUrl + " response " + response.isSuccessful() + "  " + response.code());
                  // A response that is not successful creates no file, so the next run tries that
                  // icon again.
                  if (response.isSuccessful()) {
                    byte[] bytes = response.body().bytes();
                    try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(toFile))) {
                      bufferedSink.write(bytes);
                    }

                    Logger2.logDebug("tải xong " + toFile.getPath() + "  " + toFile.exists());
                  }
                  }
                } catch (Exception e) {
                  // Logged per icon, so one failed download does not stop the remaining icons.
                  ErrorLogger.log(e, new StringBuilder("downloadFile "));
                }
              }
            }
          }
        }
        // Kind 2 is posted after every icon has been tried, whether or not each one succeeded.
        activity.runOnUiThread(new IconStyleLoadTask(activity, 2));
    break;
      default:
        activity = this.activity;
        IconStyleViews binding = activity.binding;
        if (binding != null) {
          ((ProgressBar) binding.pb).setVisibility(View.GONE);
        }
        MultiListAdapter adapter = activity.iconPackAdapter;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        // Flags the live Home, if any, for recreation.
        if (Home.instance != null) {
          Home.instance.needsRecreate = true;
        }
        break;
    }
  }
}
