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
import androidx.appcompat.widget.k4_2;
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

/**
 * Serves many unrelated callback interfaces. kind selects the behaviour, and each method casts
 * target to the type its caller supplied.
 */
public class GenericHandler implements PickWidgetAdapterHolder, AppOpenUnavailableListener, IndexListener,
        NumberPicker.OnValueChangeListener, SimpleCallback, CategoryFolderListener {

    public int kind;
    public final Object target;

    /**
     * Kind 11 gets a HashMap, kind 25 an ActivityRef, and every other kind an n0 object chosen by
     * API level (j_2 from 26, i_2 below).
     */
    public GenericHandler(int kind) {
        this.kind = kind;
        if (kind == 11) {
            target = new HashMap();
        } else if (kind != 25) {
            if (Build.VERSION.SDK_INT >= 26) {
                target = new n0.j_2(this);
            } else {
                target = new n0.i_2(this);
            }
        } else {
            target = new ActivityRef(29, this);
        }
    }

    public GenericHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public GenericHandler(Context context, GestureDetector.OnGestureListener listener) {
        kind = 7;
        target = new GestureDetector(context, listener);
    }

    /**
     * The int argument is not stored, and kind stays 7.
     */
    public GenericHandler(Context context, GestureDetector.OnGestureListener listener, int i) {
        this(context, listener);
        kind = 7;
    }

    public void a(int i) {
    }

    public final Class b() {
        return ByteBuffer.class;
    }

    public final Object c() {
        switch (this.kind) {
            // Kind 22 expects a k4_2 whose fields x through D hold the seven parts in this order.
            case 22:
                k4_2 parts = (k4_2) this.target;
                return new a4.u_2((d4.d_2) parts.x, (d4.d_2) parts.y,
                        (d4.d_2) parts.z, (d4.d_2) parts.A, (a4.v_2) parts.B,
                        (a4.x_2) parts.C, (l0.d_2) parts.D);

            default:
                try {
                    // Java platforms must provide SHA-256, so this exception is not expected; it
                    // is rethrown unchecked.
                    return new c4.j_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void onComplete() {
        // target must be a j_2 whose x is the PageTransformerType and whose y holds the
        // SettingsTransformers activity.
        Logger2.log("onUserEarnedReward " + Thread.currentThread());
        LauncherSettings.getInstance()
                .setAdsTransformerEnabled(
                        ((PageTransformerType) ((androidx.appcompat.widget.j_2) this.target).x).typeId);
        Toast.makeText(
                (SettingsTransformers) ((AppLibraryHolder) ((androidx.appcompat.widget.j_2) this.target).y).target,
                R.string.rewarded_user_earned, 0).show();
        SettingsTransformers.applyTransformer(
                (SettingsTransformers) ((AppLibraryHolder) ((androidx.appcompat.widget.j_2) this.target).y).target,
                (PageTransformerType) ((androidx.appcompat.widget.j_2) this.target).x, false);
    }

    public final boolean e(Object obj, File file, com.bumptech.glide.load.Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // The 65536-byte buffer is borrowed from the pool in target and returned to it in finally
        // on every path.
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
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside try means a failure while closing also yields false; the close in
            // finally covers the paths that skipped this one.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    public final int f(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    public final Object get() {
        String packageName = ((Context) ((ta.a_2) this.target).get()).getPackageName();
        // A null package name throws instead of being returned, following the non-null provider
        // contract.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public final DataFetcher h(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    public final void i(Object obj) {
        ErrorLogger.report(obj);
        throw null;
    }

    public final boolean j(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    public final void l(MenuBuilder menuBuilder) {
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.m_2 presenter = toolbar.w.P;
        // Providers get d() only when there is no presenter or its f() is false; the toolbar's own
        // n0 callback is always told.
        if (!(presenter != null && presenter.f()))
            for (m0.s provider : (CopyOnWriteArrayList<m0.s>) toolbar.f0_3.y) {
                provider.d(menuBuilder);
            }
        j.m_2 callback = toolbar.n0;
        if (callback != null) {
            callback.l(menuBuilder);
        }
    }

    public final Object m(byte[] bArr) {
        // wrap shares the array rather than copying it, so later writes to bArr show in the
        // buffer.
        return ByteBuffer.wrap(bArr);
    }

    public final boolean n(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns false when no n0 callback is set.
        return ((Toolbar) this.target).n0 != null && ((Toolbar) this.target).n0.n(menuBuilder,
                menuItem);
    }

    public final void o(Object obj) {
        ErrorLogger.report(obj);
        throw null;
    }

    public final void onOverlayEvent(cu0 event) {
        p5.k_2 overlay = (p5.k_2) this.target;
        overlay.getClass();
        String str = event.b;
        // A non-empty event.b replaces overlay.x unless the ce.o9 flag is on; a null or empty
        // value leaves x unchanged.
        if (!TextUtils.isEmpty(str)) {
            if (!((Boolean) o5.q_2.d.c.a(ce.o9)).booleanValue()) {
                overlay.x = str;
            }
        }
        switch (event.a) {
            case 8152:
                overlay.b("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                overlay.b("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                overlay.b("onLMDOverlayClose", new HashMap());
                break;
            // This code clears x, y and w. Codes not listed here are ignored.
            case 8157:
                overlay.x = null;
                overlay.y = null;
                overlay.w = false;
                break;
            case 8160:
            // These three codes are reported as one failure, with the numeric code as the "error"
            // value.
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                map.put("error", String.valueOf(event.a));
                overlay.b("onLMDOverlayFailedToOpen", map);
                break;
        }
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int value) {
        // A new column count invalidates the preview, asks a running Home to recreate, and
        // requests another desktop auto-arrange.
        LauncherSettings.getInstance().put(R.string.pref_key__home_column, Integer.valueOf(value));
        ((SettingsHomeScreen) target).views.dhs.invalidate();
        Home instance = Home.instance;
        // When Home.instance is null, only the flag update is skipped.
        if (instance != null) {
            instance.needsRecreate = true;
        }
        LauncherSettings.getInstance()
                .put(R.string.pref_key__auto_arrange_init_desktop, Boolean.TRUE);
    }

    public void q(int i) {
    }

    /**
     * Kind 25 wraps the ActivityRef built by the one-int constructor; factory is not used.
     */
    public final e4.x_2 r(e4.c0_2 factory) {
        switch (this.kind) {
            case 25:
                return new e4.e_2(1, (ActivityRef) this.target);
            default:
                return new e4.h0_2(this);
        }
    }

    public final void t(LifecycleOwner owner) {
    }

    public AccessibilityNodeInfoCompat resolveSpec(int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat resolveFallbackSpec(int id) {
        return null;
    }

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
        // Nothing happens while binding is null.
        if (((CalculatorActivityExt) this.target).binding != null) {
            ((CalculatorActivityExt) this.target).binding.adContainer.setVisibility(8);
        }
    }

    public final void applyPickWidget(PickWidgetItem item) {
        ((PickWidgetActivity) this.target).selectedItem = item;
        // Only a call that finds isDetailClosed false builds the detail page, and it sets the flag
        // so repeats stop.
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
                new androidx.appcompat.widget.d_2(5, this)).start();
    }

    public final void populateFolder(ALCategoryFolder folder,
            CategoryItem categoryItem) {
        // Taps while isAnimating is set are ignored, and the flag is set before the folder is
        // built.
        if (((AppLibrary) this.target).isAnimating) {
            return;
        }
        ((AppLibrary) this.target).isAnimating = true;
        ((AppLibrary) this.target).binding.tvCategoryName.setText(categoryItem.getName());
        ((AppLibrary) this.target).binding.folderView.setAlpha(0f);
        ((AppLibrary) this.target).binding.folderView.setVisibility(View.VISIBLE);
        ((AppLibrary) this.target).binding.folderGrid
                .setGridSize(4, (int) Math.ceil(categoryItem.getList().size() / 4f));
        // x starts at -1 so the first app lands at (0,0), and after column 3 it wraps to the next
        // row. With 9 apps the grid is 4 by ceil(9/4)=3, and the ninth app sits at (0,2).
        int x = -1;
        int y = 0;
        for (App app : categoryItem.getList()) {
            if (x < 3) {
                x++;
            } else {
                y++;
                x = 0;
            }
            Item item = Item.newAppItem(app);
            AppItemViewLite view = ItemViews.createAppItemView(((AppLibrary) this.target).getContext(), item, null,
                    LauncherSettings.getInstance().getIconSize());
            ((AppLibrary) this.target).binding.folderGrid.addViewInCell(view, x, y, 1, 1);
        }
        ((AppLibrary) this.target).binding.folderView.setScaleX(0f);
        ((AppLibrary) this.target).binding.folderView.setScaleY(0f);
        // The pivot is the tile's screen position plus three quarters of its size; a 200 px tile
        // at (100, 400) gives (250, 550).
        final int[] location = new int[2];
        folder.getLocationOnScreen(location);
        // Grow the folder view out of the tapped category tile
        float px = location[0];
        ((AppLibrary) this.target).binding.folderView.setPivotX(px +
                (float) folder.getWidth() * 3f / 4f);
        float py = location[1];
        ((AppLibrary) this.target).binding.folderView.setPivotY(py +
                (float) folder.getHeight() * 3f / 4f);
        ((AppLibrary) this.target).binding.folderView.post(
                new AppLibraryAction(((AppLibrary) this.target), 3));
    }
}
