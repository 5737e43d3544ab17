/*
 * Packs one of several deferred jobs into a Runnable: kind chooses the branch, and target, payload
 * and index carry its inputs. Kinds 0 and 1 forward a result to a LoadCallback. Kind 2 fetches an
 * icon-pack image into local storage and then posts a kind 3 task to the settings activity's UI
 * thread, which reports the outcome. Any other kind lays out widget items in a SlideMenu. The two
 * constructors take payload and index in opposite orders, so a caller must match the signature it
 * means to use.
 */
package app.download;

import app.compat.ErrorLogger;

import android.graphics.Point;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView.Adapter;


import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.future.ios.launcher.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.task.GenericHandler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.home.view.CellLayout;


import app.launcher.model.ItemKind;

import core.AppContext;
import util.ViewFinder;
import logging.Logger2;
import settingsviews.IconStyleViews;
import iconpack.AppIconEntry;

public final class IconDownloadTask implements Runnable {

    // Selects which of the tasks below this runnable performs.
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    /**
     * Used here to build the kind 3 follow-up; payload comes before index in this form.
     */
    public IconDownloadTask(GenericHandler handler, Object payload, int index, int kind) {
        super();
        this.kind = kind;
        this.target = handler;
        this.payload = payload;
        this.index = index;
    }

    /**
     * AssetFileLoader.postCallback uses this form with kind 0; index comes before payload here.
     */
    public IconDownloadTask(Object target, int index, Serializable payload, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch(kind) {
            // target is an AssetFileLoader, and index reaches its callback as the result code.
            case 0: {
                ((AssetFileLoader)target).callback.onResult(index, payload);
                return;
            }
            case 1: {
                ((LoadCallback)target).onResult(index, payload);
                return;
            }
            case 2: {
                GenericHandler handler = (GenericHandler)target;

                AppIconEntry entry = (AppIconEntry)payload;
                // The folder must exist before the copy or the write, or creating iconFile fails;
                // mkdirs does nothing when the folder is already there.
                String folder = AppContext.context.getFilesDir() + "/icons/iconPacks/";
                new File(folder).mkdirs();
                File iconFile = new File(new StringBuilder(folder).append(entry.fileName()).append(".png").toString());
                File downloadedFile = new File(AppContext.context.getFilesDir() + "/icons/iconDownload/" + entry.fileName() + ".png");
                // A copy already present in iconDownload is reused to avoid a network fetch; if
                // the copy fails it is only logged, and the download below still runs.
                if(downloadedFile.exists()) {
                    Logger2.info("fileDownload đã tồn tại. copy sang là được");
                    try {
                        ViewFinder.copyFile(downloadedFile, iconFile);
                    }
                    catch(Exception e) {
                        Logger2.error(e);
                    }
                }

                // Checked after the copy, so the network is used only when neither an existing
                // icon nor the copy produced the file.
                if(!iconFile.exists()) {
                    Logger2.info("file vẫn không tồn tại, phải download");
                    try {
                        String url = entry.url;
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        Request request = builder.build();
                        OkHttpClient client = new OkHttpClient();
                        // try-with-resources closes the response, and the inner one the sink, even
                        // when reading or writing throws.
                        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                        Logger2.verbose(url + " response " + response.isSuccessful() + "  " + response.code());
                        // An unsuccessful response writes nothing, so iconFile stays missing and kind
                        // 3 reports failure.
                        if(response.isSuccessful()) {
                                byte[] bytes = response.body().bytes();
                                try (BufferedSink sink = Okio.buffer(Okio.sink(iconFile))) {
                                    sink.write(bytes);
                                }
                            Logger2.info("tải xong " + iconFile.getPath() + "  " + iconFile.exists());
                        }
                        }
                    }
                    catch(Exception e) {
                        // Errors are swallowed here. The outcome reaches the UI only through
                        // whether iconFile exists.
                        ErrorLogger.log(e, new StringBuilder("downloadFile "));
                    }
                }

                // The result always goes to the activity's UI thread, whether the file was copied,
                // downloaded, already present or still missing, carrying iconFile and the same
                // index.
                SettingsIconStyle activity = (SettingsIconStyle)handler.target;
                activity.runOnUiThread(new IconDownloadTask(handler, iconFile, index, 3));
                return;
            }
            case 3: {
                GenericHandler handler = (GenericHandler)target;
                File iconFile = (File)payload;
                SettingsIconStyle activity = (SettingsIconStyle)handler.target;
                IconStyleViews binding = activity.binding;
                // The progress bar is hidden on both outcomes; a null binding skips only this
                // step.
                if(binding != null) {
                    ((ProgressBar)binding.pb).setVisibility(View.GONE);
                }

                // On success the adapter row at index is refreshed and, if Home is running, its
                // needsRecreate flag is set.
                if(iconFile.exists()) {
                    Adapter adapter = activity.iconPackAdapter;
                    if(adapter != null) {
                        adapter.notifyItemChanged(index);
                    }

                    Toast.makeText(activity, R.string.download_success, Toast.LENGTH_SHORT).show();
                    Home home = Home.instance;
                    if(home != null) {
                            home.needsRecreate = true;
                    }
                }
                else {
                    Toast.makeText(activity, R.string.download_fail, Toast.LENGTH_SHORT).show();
                }

                return;
            }
            // Any kind other than 0 to 3 lands here, with target a SlideMenu and payload a list of
            // ItemExt.
            default: {
                SlideMenu menu = (SlideMenu)target;
                ArrayList items = (ArrayList)payload;
                ((CellContainerScroll)menu.binding.y).setGridSize(menu.columnCount, index);
                ((CellContainerScroll)menu.binding.y).removeAllViews();
                // Before this loop the grid has been sized from menu.columnCount and index and
                // emptied, so each run rebuilds the layout from the list alone.
                Iterator i = (items).iterator();
                while(i.hasNext()) {
                    ItemExt element = (ItemExt)i.next();

                    Item item = element.getItem();
                    // Items at or past the column count fall outside the grid and are skipped;
                    // with 4 columns an item at x=4 is dropped.
                    if(item.getX() >= menu.columnCount) {
                        continue;
                    }

                    View view = element.getView();
                    // Only WGC and WIDGET items are placed; every other type is ignored.
                    if(item.getType() != ItemKind.WGC && item.getType() != ItemKind.WIDGET) {
                        continue;
                    }

                    CellLayout cellContainer = (CellContainerScroll)menu.binding.y;
                    Point point = new Point(item.getX(), item.getY());
                    // An item whose span overlaps one already placed is logged and left out, so
                    // earlier items in the list keep a contested cell.
                    if(cellContainer.isAreaOccupied(item.getSpanX(), item.getSpanY(), point)) {
                        Logger2.warn("SMChild addItemInit đã có item không add được " + item);
                    }
                    else{
                        ((CellContainerScroll)menu.binding.y).addViewInCell(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
                    }
                }

                // compactCells runs once, after every item has been placed, and only then is the
                // progress bar hidden.
                menu.compactCells();
                ((ProgressBar)menu.binding.A).setVisibility(View.GONE);
                return;
            }
        }
    }
}
