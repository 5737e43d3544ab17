/*
 * A multi-purpose callback object: each method casts the shared target field to the type it needs,
 * so an instance works only for the role its target was built for, and calling another role's
 * method fails on the cast or dereference. Roles here include copying a stream into a file with a
 * pooled buffer, making a content-URI fetcher, reading font info, saving the home column count
 * from a number picker, applying a rewarded page transformer, hiding an ad container, opening a
 * widget detail pager and filling an App Library category folder.
 */
package app.task;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.shawnlin.numberpicker.NumberPicker;

import app.adapter.PickWidgetAdapterHolder;
import app.ads.AppOpenUnavailableListener;
import app.ads.SimpleCallback;
import refs.ActivityRef;
import app.compat.ErrorLogger;
import app.library.AppLibraryHolder;
import app.home.view.CategoryFolderListener;
import app.launcher.model.IndexListener;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import applibrary.AppLibraryAction;
import logging.Logger2;
import app.pager.PickWidgetPagerAdapter;
import app.callback.StorageSettingsCallback;
import util.ViewFinder;
import app.home.view.ItemViews;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cu0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GenericHandler implements PickWidgetAdapterHolder, AppOpenUnavailableListener, IndexListener,
        NumberPicker.OnValueChangeListener, SimpleCallback, CategoryFolderListener {

    public int kind;
    /**
     * Its type depends on the role; every method reads it through a cast, and none checks the type
     * first.
     */
    public final Object target;

    public GenericHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public GenericHandler(Context context, GestureDetector.OnGestureListener listener) {
        kind = 7;
        // The gesture constructors keep a new GestureDetector as target.
        target = new GestureDetector(context, listener);
    }

    /**
     * The int argument has no effect; kind ends as 7, as in the two-argument form.
     */
    public GenericHandler(Context context, GestureDetector.OnGestureListener listener, int i) {
        this(context, listener);
        kind = 7;
    }

    public void a(int i) {
    }

    /**
     * b() names ByteBuffer, the type m() returns.
     */
    public final Class b() {
        return ByteBuffer.class;
    }

    @Override
    public final void onComplete() {
        // target must be a SharedActionRunnable whose argument is the PageTransformerType and whose owner holds the
        // SettingsTransformers activity.
        Logger2.log("onUserEarnedReward " + Thread.currentThread());
        // The chosen type's typeId is saved as the ads-enabled transformer before the toast, and
        // applyTransformer then gets false as its third argument.
        LauncherSettings.getInstance()
                .setAdsTransformerEnabled(
                        ((PageTransformerType) ((androidx.appcompat.widget.SharedActionRunnable) this.target).argument).typeId);
        Toast.makeText(
                (SettingsTransformers) ((AppLibraryHolder) ((androidx.appcompat.widget.SharedActionRunnable) this.target).owner).target,
                R.string.rewarded_user_earned, 0).show();
        SettingsTransformers.applyTransformer(
                (SettingsTransformers) ((AppLibraryHolder) ((androidx.appcompat.widget.SharedActionRunnable) this.target).owner).target,
                (PageTransformerType) ((androidx.appcompat.widget.SharedActionRunnable) this.target).argument, false);
    }

    /**
     * Copies the InputStream in obj into file and returns true only if every write and the close
     * inside the try succeeded. The input stream is read to its end but not closed here.
     */
    public final boolean e(Object obj, File file, com.bumptech.glide.load.Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 65536-byte array from the pool in target; a 150000-byte stream takes reads of
        // 65536, 65536 and 18928 bytes before read returns -1.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the read count is written, so a short last chunk adds no stale bytes from
                // the reused buffer.
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so the failure is logged only when that tag allows debug output; the
            // method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the failure path; after a successful close, closing a
            // FileOutputStream again has no effect.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on success and failure alike.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * f() and j() read the weight and italic flag of a FontInfo.
     */
    public final int f(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    public final DataFetcher h(Uri uri) {
        // target must be the ContentResolver the fetcher opens uri with.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    public final void i(Object obj) {
        ErrorLogger.report(obj);
        // throw null raises NullPointerException, so i() never returns normally after reporting
        // obj; o() does the same.
        throw null;
    }

    public final boolean j(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    public final Object m(byte[] bArr) {
        // wrap shares bArr rather than copying it, so later changes to the array show through the
        // buffer.
        return ByteBuffer.wrap(bArr);
    }

    public final void o(Object obj) {
        ErrorLogger.report(obj);
        throw null;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int value) {
        // Saves the picked value as the home column count; oldValue is not used.
        LauncherSettings.getInstance().put(R.string.pref_key__home_column, Integer.valueOf(value));
        ((SettingsHomeScreen) target).views.dhs.invalidate();
        // Home.instance is null when no Home activity is registered; then only the preferences and
        // the preview change.
        Home instance = Home.instance;
        if (instance != null) {
            instance.needsRecreate = true;
        }
        // The auto-arrange-init-desktop preference is set to true on every change.
        LauncherSettings.getInstance()
                .put(R.string.pref_key__auto_arrange_init_desktop, Boolean.TRUE);
    }

    public void q(int i) {
    }

    public final void t(LifecycleOwner owner) {
    }

    public AccessibilityNodeInfoCompat resolveSpec(int id) {
        // Both resolve methods return null for every id.
        return null;
    }

    public AccessibilityNodeInfoCompat resolveFallbackSpec(int id) {
        return null;
    }

    /**
     * Posts a kind-5 StorageSettingsCallback with the selected position; runOnUiThread runs it at
     * once when already on the UI thread.
     */
    @Override
    public final void onPageSelected(int position) {
        ((SettingsActivity) this.target).runOnUiThread(
                new StorageSettingsCallback(this, position, 5));
    }

    public boolean onExtraCommand(int what, int arg1, Bundle obj) {
        return false;
    }

    @Override
    public final void onUnavailable() {
        // binding can be null, so the ad container is hidden only once it exists.
        if (((CalculatorActivityExt) this.target).binding != null) {
            ((CalculatorActivityExt) this.target).binding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores item as selectedItem on every call but builds the detail only while isDetailClosed is
     * false; the flag is then set to true, so a second call stores the new item without rebuilding
     * the pager.
     */
    public final void applyPickWidget(PickWidgetItem item) {
        ((PickWidgetActivity) this.target).selectedItem = item;
        if (((PickWidgetActivity) this.target).isDetailClosed) {
            return;
        }
        ((PickWidgetActivity) this.target).isDetailClosed = true;
        ((PickWidgetActivity) this.target).binding.detailIvIcon
                .setImageDrawable(((PickWidgetActivity) this.target).selectedItem.getIcon());
        ((PickWidgetActivity) this.target).binding.detailTvLabel
                .setText(((PickWidgetActivity) this.target).selectedItem.getLabel());
        // Below, the pager gets 48 dp side padding and 32 dp page margin. The list shrinks to 0.96
        // and rises by half the 4% height lost plus topOffset; a 1000 px list moves by -20 px -
        // topOffset.
        PickWidgetPagerAdapter adapter = new PickWidgetPagerAdapter(
                ((PickWidgetActivity) this.target).getSupportFragmentManager());
        // Widgets and wgcs go into separate lists of the adapter, each copied only when non-empty.
        if (((PickWidgetActivity) this.target).selectedItem.getList().size() > 0) {
            adapter.widgetList.addAll(((PickWidgetActivity) this.target).selectedItem.getList());
        }
        if (((PickWidgetActivity) this.target).selectedItem.getListWgcs().size() > 0) {
            adapter.wgcList.addAll(((PickWidgetActivity) this.target).selectedItem.getListWgcs());
        }
        ((PickWidgetActivity) this.target).binding.vpDetail.setAdapter(adapter);
        ((PickWidgetActivity) this.target).binding.pagerIndicator
                .setViewPager(((PickWidgetActivity) this.target).binding.vpDetail);
        ((PickWidgetActivity) this.target).binding.vpDetail
                .setPadding(ViewFinder.dpToPx((PickWidgetActivity) this.target, 48), 0,
                        ViewFinder.dpToPx((PickWidgetActivity) this.target, 48), 0);
        ((PickWidgetActivity) this.target).binding.vpDetail
                .setPageMargin(ViewFinder.dpToPx((PickWidgetActivity) this.target, 32));
        ((PickWidgetActivity) this.target).binding.llList.animate()
                .translationY(-((PickWidgetActivity) this.target).binding.llList.getHeight() *
                        0.04000002f / 2f - ((PickWidgetActivity) this.target).topOffset)
                .scaleX(0.96f).scaleY(0.96f).alpha(0.9f).setListener(null).start();
        ((PickWidgetActivity) this.target).binding.rlDetail.animate().translationY(0f).setListener(
                new androidx.appcompat.widget.AnimationEndActionListener(5, this)).start();
    }

    public final void populateFolder(ALCategoryFolder folder,
            CategoryItem categoryItem) {
        // isAnimating blocks reentry; it is set to true here and not reset in this method.
        if (((AppLibrary) this.target).isAnimating) {
            return;
        }
        ((AppLibrary) this.target).isAnimating = true;
        ((AppLibrary) this.target).binding.tvCategoryName.setText(categoryItem.getName());
        ((AppLibrary) this.target).binding.folderView.setAlpha(0f);
        ((AppLibrary) this.target).binding.folderView.setVisibility(View.VISIBLE);
        ((AppLibrary) this.target).binding.folderGrid
                .setGridSize(4, (int) Math.ceil(categoryItem.getList().size() / 4f));
        // x starts at -1 so the first app lands in cell (0,0); cells then fill rows of four. Six
        // apps give (0,0) through (3,0), then (0,1) and (1,1), matching the ceil(6/4) = 2 rows set
        // above.
        int x = -1;
        int y = 0;
        for (App app : categoryItem.getList()) {
            if (x < 3) {
                x++;
            } else {
                y++;
                x = 0;
            }
            // Each app gets a new item view at the current icon size.
            Item item = Item.newAppItem(app);
            AppItemViewLite view = ItemViews.createAppItemView(((AppLibrary) this.target).getContext(), item, null,
                    LauncherSettings.getInstance().getIconSize());
            ((AppLibrary) this.target).binding.folderGrid.addViewInCell(view, x, y, 1, 1);
        }
        ((AppLibrary) this.target).binding.folderView.setScaleX(0f);
        ((AppLibrary) this.target).binding.folderView.setScaleY(0f);
        // location receives the tile's x and y on screen.
        final int[] location = new int[2];
        folder.getLocationOnScreen(location);
        // Grow the folder view out of the tapped category tile
        float px = location[0];
        ((AppLibrary) this.target).binding.folderView.setPivotX(px +
                (float) folder.getWidth() * 3f / 4f);
        // Both pivots sit three quarters into the tile: for a tile at screen (100, 200) sized 80
        // by 80, the pivot is (160, 260).
        float py = location[1];
        ((AppLibrary) this.target).binding.folderView.setPivotY(py +
                (float) folder.getHeight() * 3f / 4f);
        ((AppLibrary) this.target).binding.folderView.post(
                new AppLibraryAction(((AppLibrary) this.target), 3));
    }
}
