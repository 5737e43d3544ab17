/*
 * Holds the single AppWidgetManager and AppWidgetHost pair for the launcher and takes a widget
 * from picking to placement. pickWidget opens the picker; bindWidget allocates an id and binds it,
 * asking the user when direct binding is refused; configureWidget opens the provider's
 * configuration screen if there is one; and createWidget builds the item, sizes it and places it
 * in the slide menu or on the desktop. If a step fails, removeWidget releases the id. When
 * replaceItem and replaceView are set, createWidget swaps the new widget in for them instead of
 * placing it.
 */
package com.bo.ios.launcher.manager;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SixViewBinding;

import core.AppContext;
import app.launcher.model.LauncherSettings;
import app.home.view.CellLayout;
import logging.Logger2;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.future.ios.launcher.R;

public class  WidgetManager {
    /**
     * Created on the first call to get and reused after that.
     */
    private static WidgetManager instance;
    /**
     * When non-null, the next createWidget replaces this item, and its view, instead of placing a
     * new one; both fields are cleared once that is done.
     */
    public Item replaceItem = null;
    public View replaceView = null;
    private AppWidgetManager _appWidgetManager;
    private AppWidgetHost _appWidgetHost;

    public WidgetManager() {
        _appWidgetManager = AppWidgetManager.getInstance(AppContext.context);
        _appWidgetHost = new AppWidgetHost(AppContext.context, 1024 /* hostId */);
        // The host listens from construction onward, so widget views get provider updates as soon
        // as they exist.
        _appWidgetHost.startListening();
    }

    public static WidgetManager get() {
        if (instance == null) instance = new WidgetManager();
        return instance;
    }

    public AppWidgetHost getAppWidgetHost() {
        return _appWidgetHost;
    }

    public AppWidgetManager getAppWidgetManager() {
        return _appWidgetManager;
    }

    public void pickWidget() {
        if (Home.instance == null) return;
        Intent intent = new Intent(Home.instance, PickWidgetActivity.class);
        Home.instance.startActivity(intent);
        Home.instance.overridePendingTransition(R.anim.alpha_in, 0);
    }

    public void bindWidget(AppWidgetProviderInfo providerInfo) {
        if (Home.instance == null) return;
        // Every later failure path must release this id through removeWidget, or the host keeps an
        // unused id.
        int widgetId = _appWidgetHost.allocateAppWidgetId();
        Logger2.log("bindWidget ------- " + widgetId);
        boolean bound = _appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, providerInfo.provider);
        // When direct binding is not allowed, the system bind dialog is started with request code
        // 1237, and the result comes back through Home's activity results.
        if (!bound) {
            Intent bindIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerInfo.provider);
            bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE,
                providerInfo.getProfile());
            Home.instance.startActivityForResult(bindIntent, 1237);
        } else { // Bind success
            configureWidget(widgetId);
        }
    }

    public void configureWidget(int widgetId) {
        if (Home.instance == null) return;
        Logger2.log("configureWidget ------- " + widgetId);
        AppWidgetProviderInfo awInfo = _appWidgetManager.getAppWidgetInfo(widgetId);
        if (awInfo.configure != null) {
            // Request code 1235 marks the result of the provider's configuration screen.
            _appWidgetHost.startAppWidgetConfigureActivityForResult(Home.instance, widgetId, 0,
                1235, null);
        } else { // No configuration activity, create the widget directly
            createWidget(widgetId);
        }
    }

    public void createWidget(int widgetId) {
        if (Home.instance != null && Home.instance.views != null) {
            Logger2.log("createWidget --------- " + widgetId);
            AppWidgetProviderInfo wInfo = _appWidgetManager.getAppWidgetInfo(widgetId);
            Item item = Item.newWidgetItem(wInfo.loadLabel(Home.instance.getPackageManager()),
                widgetId, wInfo.provider);

            // targetCellWidth and targetCellHeight exist only from Android 12 (S) on; on earlier
            // releases the spans stay 0 and are derived from the minimum size below.
            int defaultSpanX = 0, defaultSpanY = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                defaultSpanX = wInfo.targetCellWidth;
                defaultSpanY = wInfo.targetCellHeight;
            }

            // The slide menu is the target while it is visible; otherwise the widget goes on the
            // desktop.
            if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE) {
                SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                SixViewBinding cellHolder = slideMenu.binding;

                // Without a bound cell container there is nowhere to place the widget, so its id
                // is released.
                if (cellHolder == null) {
                    Toast.makeText(Home.instance, R.string.toast_not_add_widget, Toast.LENGTH_SHORT)
                        .show();
                    removeWidget(item.getWidgetValue());
                    return;
                } else if (replaceItem != null) {
                    slideMenu.replaceItem(item, replaceItem, replaceView);
                    replaceItem = null;
                    replaceView = null;
                    return;
                }

                // Initial x
                int spanX = Math.min(defaultSpanX, ((CellContainerScroll) cellHolder.y).cellCountX);
                // Finds the smallest column count whose width, less twice the side padding, fits
                // minWidth. For example, with cell width 100, padding 10 (20 consumed) and
                // minWidth 150: 1 gives 80, which is too small, and 2 gives 180, so the span is 2.
                if (spanX <= 0) {
                    LauncherSettings settings =
                        LauncherSettings.getInstance();
                    int consumedLength = settings.getSidePaddingPortrait() * 2;
                    int minW = wInfo.minWidth;
                    CellLayout l = ((CellContainerScroll) slideMenu.binding.y);
                    int ww;
                    for (ww = 1; ww < l.cellCountX; ++ww) {
                        int length = l.getCellWidth() * ww - consumedLength;
                        if (minW <= length) break;
                    }
                    spanX = Math.min(ww, l.cellCountX);
                }
                item.setSpanX(spanX);

                // Initial y
                int spanY = defaultSpanY;
                // The same search by height subtracts twice the row spacing and the label offset.
                // The loop stops at 6, so spanY is at most 6. The provider's target height here is
                // not clamped to the container, unlike spanX.
                if (spanY <= 0) {
                    LauncherSettings settings =
                        LauncherSettings.getInstance();
                    float consumedLength = settings.getRowSpacing() * 2.0F;
                    float labelOffset = settings.getLabelOffset();
                    int minH = wInfo.minHeight;
                    CellContainerScroll l = ((CellContainerScroll) slideMenu.binding.y);
                    int ww;
                    for (ww = 1; ww < 6; ++ww) {
                        float length = l.getCellHeight() * ww - consumedLength - labelOffset;
                        if (minH <= length) break;
                    }
                    spanY = ww;
                }
                item.setSpanY(spanY);

                if (item.getSpanX() == -1 || item.getSpanY() == -1) {
                    Toast.makeText(Home.instance, R.string.toast_not_add_widget, Toast.LENGTH_SHORT)
                        .show();
                    removeWidget(item.getWidgetValue());
                    return;
                }

                // placeItem returns false when the item could not be placed; the id is then
                // released.
                boolean insert = slideMenu.placeItem(item);
                if (!insert) {
                    Toast.makeText(Home.instance, R.string.toast_not_add_widget, Toast.LENGTH_SHORT)
                        .show();
                    removeWidget(item.getWidgetValue());
                }
            } else {
                Desktop desktop = (Desktop) Home.instance.views.desktop;

                if (replaceItem != null) {
                    desktop.replaceItem(item, replaceItem, replaceView);
                    replaceItem = null;
                    replaceView = null;
                    return;
                }

                // Target spans from the provider are capped at the desktop column and row counts.
                int spanX = Math.min(defaultSpanX, LauncherSettings.getInstance().getHomeColumnCount());
                int spanY = Math.min(defaultSpanY, LauncherSettings.getInstance().getDesktopRowCount());

                if (spanX <= 0) {
                    LauncherSettings settings =
                        LauncherSettings.getInstance();
                    int consumedLength = settings.getSidePaddingByColumns() * 2;
                    int minW = wInfo.minWidth;
                    CellLayout l = desktop.getCurrentPage();
                    if (l != null) {
                        int ww;
                        for (ww = 1; ww < l.cellCountX; ++ww) {
                            int length = l.getCellWidth() * ww - consumedLength;
                            if (minW <= length) break;
                        }
                        spanX = Math.min(ww, l.cellCountX);
                    } else spanX = LauncherSettings.getInstance().getHomeColumnCount();
                }
                item.setSpanX(spanX);

                // Height sizing subtracts twice the column spacing and, when desktop labels are
                // shown, the label spacing plus the label top margin; the span is capped at the
                // page's row count.
                if (spanY <= 0) {
                    LauncherSettings settings =
                        LauncherSettings.getInstance();
                    float consumedLength = settings.getColumnSpacing() * 2.0F;
                    float labelLength = 0.0F;
                    if (settings.isDesktopLabelShown()) {
                        Resources rs = AppContext.context.getResources();
                        float labelHeight = rs.getDimension(R.dimen.app_item_view_label_margin_top);
                        labelLength = settings.getLabelSpacing() + labelHeight;
                    }
                    int minH = wInfo.minHeight;
                    CellLayout l = desktop.getCurrentPage();
                    if (l != null) {
                        int ww;
                        for (ww = 1; ww < l.cellCountY; ++ww) {
                            float length = l.getCellHeight() * ww - consumedLength - labelLength;
                            if (minH <= length) break;
                        }
                        spanY = Math.min(ww, l.cellCountY);
                    } else spanY = LauncherSettings.getInstance().getDesktopRowCount();
                }
                item.setSpanY(spanY);

                if (item.getSpanX() == -1 || item.getSpanY() == -1) {
                    Toast.makeText(Home.instance, R.string.toast_not_add_widget, Toast.LENGTH_SHORT)
                        .show();
                    removeWidget(item.getWidgetValue());
                    return;
                }

                // Placement starts from the current page; a non-negative result is the page used,
                // and the desktop moves to it.
                int index = desktop.placeItemFrom(item, desktop.getCurrentItem());
                if (index >= 0) desktop.setCurrentItem(index);
            }
        }
    }

    public void removeWidget(int widget_id) {
        // Releases an id from allocateAppWidgetId so that the host no longer tracks it.
        _appWidgetHost.deleteAppWidgetId(widget_id);
    }

}
