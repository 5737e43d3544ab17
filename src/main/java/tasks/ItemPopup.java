package tasks;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.activity.ActionRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;

import app.adapter.PopupAdapter;
import app.drop.PopupDismissListener;
import app.launcher.model.HomeTarget;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;
import appbinding.PopupTarget;
import core.AppContext;
import util.ViewFinder;

/**
 * The menu of a long-pressed item: its app shortcuts and the actions that PopupAdapter picks for
 * the item and the place it was pressed in. The pressed view floats over the blurred home
 * (OverlayHome) and the menu sits below it, or above it when there is no room below. Kept apart
 * from TaskRunner, which only holds the popup of the moment.
 */
public final class ItemPopup {
    private ItemPopup() {
    }

    /**
     * longClick tells a press that came through View.OnLongClickListener, which the framework
     * already answered with haptic feedback; a press timed by the view itself (a widget) gets
     * the pulse here.
     */
    public static void showItemPopup(Home home, View view, Item item, HomeTarget target, boolean longClick) {
        // A new menu takes the place of any popup still open
        TaskRunner.closePopups(false);
        if (!longClick) {
            CommonUtils.vibrateHaptic();
        }
        BlurViewWallpaper content = new BlurViewWallpaper(home, null);
        content.cornerRadius = ViewFinder.dpToPx(home, 14);
        // Built in code, so the tint that blur views get from their layout attributes is set here
        if (LauncherSettings.getInstance().isDarkMode()) {
            content.setTintColor(ContextCompat.getColor(home, R.color.overlay_color_dialog_dark));
        } else {
            content.setOverlayColor(ContextCompat.getColor(home, R.color.overlay_color_default));
            // Light mode keeps the opaque backdrop of the layouts' blur views until the blur exists
            content.fallbackColor = Color.WHITE;
        }
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new PopupAdapter(home, item, target, new PopupTarget(home, item, view, target)));
        content.addView(list, new FrameLayout.LayoutParams(-1, -2));
        // The blur is cut for the place the menu is drawn at, so it is taken once it is shown
        content.post(content::showBlurredBackground);

        // 60% of the screen width, as the icon chooser
        int width = (int) (AppContext.instance.getScreenWidth() * 0.6f);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = content.getMeasuredHeight();

        int margin = ViewFinder.dpToPx(home, 8);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centred under the view, kept inside the screen
        int x = location[0] + view.getWidth() / 2 - width / 2;
        x = Math.max(margin, Math.min(x, AppContext.instance.getScreenWidth() - width - margin));
        int y = location[1] + view.getHeight() + margin;
        if (y + height > AppContext.instance.getScreenHeight() - margin) {
            y = Math.max(margin, location[1] - height - margin);
        }
        TaskRunner.popupX = x;
        TaskRunner.popupY = y;

        PopupWindow popup = new PopupWindow(home);
        popup.setWidth(width);
        popup.setHeight(-2);
        popup.setContentView(content);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Needed for a touch outside to dismiss it on older Android versions
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing the menu also puts the floating view away
        popup.setOnDismissListener(new PopupDismissListener(1));
        TaskRunner.popupWindow = popup;
        // ActionRunnable#16 shows the overlay with the view, then the menu at popupX/popupY
        ((ConstraintLayout) home.views.clContent).post(new ActionRunnable(16, view));
    }

    public static void handleLongPress(Home home, View view, Item item, HomeTarget target, boolean longClick) {
        showItemPopup(home, view, item, target, longClick);
    }
}
