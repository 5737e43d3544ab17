package app.home.weather;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.model.Item;
import com.future.ios.launcher.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;
import app.utils.CommonUtils;
import events.ActionEvent;
import util.ViewFinder;

/**
 * Base of the built-in widget cards (WGC items) that a ResizableItemView frames on the desktop or
 * in the slide menu. A card builds its views when it is first attached and listens to EventBus
 * while it is attached.
 */
public abstract class CellView extends FrameLayout {
    // The card's item; its id keys the card's own preferences
    public final Item widget;
    public boolean viewsBuilt = false;

    public CellView(Context context, Item widget) {
        super(context);
        this.widget = widget;
    }

    /**
     * The card for a WGC item, by the WidgetType stored as its widget value; null for a type
     * without a card (the calendar sizes, which the picker never offers).
     */
    public static CellView create(Context context, Item item) {
        int value = item.getWidgetValue();
        if (value < 0 || value >= WidgetType.values().length) {
            return null;
        }
        switch (WidgetType.values()[value]) {
            case Weather22:
                return new WeatherCardView(context, item);
            case Weather42:
                return new WeatherHourlyCardView(context, item);
            case Weather44:
                return new TimeDialogG(context, item);
            case Photo:
            case Photo42:
            case Photo44:
                return new TimeDialogD(context, item);
            case Battery22:
                return new TimeDialogA(context, item);
            case ClockCurrent:
            case ClockCity22:
                return new TimeDialogB(context, item);
            case ClockWorld42:
            case ClockWorld22:
                return new TimeDialogC(context, item);
            default:
                return null;
        }
    }

    // Builds the card's content; subclasses call this first and then add their own views
    public void initViews() {
        removeAllViews();
    }

    /**
     * The rounded card the built cards draw on, like the weather layouts' CardView (20 dp corners),
     * dark or white with the theme, added to fill this view.
     */
    public CardView addCard() {
        CardView card = new CardView(getContext());
        card.setRadius(ViewFinder.dpToPx(getContext(), 20f));
        card.setCardElevation(0f);
        card.setCardBackgroundColor(LauncherSettings.getInstance().isDarkMode()
                ? ContextCompat.getColor(getContext(), R.color.settings_background_block_dark)
                : Color.WHITE);
        addView(card, new FrameLayout.LayoutParams(-1, -1));
        return card;
    }

    // Lets go of what the card holds while it is off the window (receivers, pending redraws)
    public abstract void onRecycle();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!viewsBuilt) {
            viewsBuilt = true;
            initViews();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        onRecycle();
        super.onDetachedFromWindow();
    }

    /**
     * A tap acts after the press animation (shrink and back), so the card visibly answers first.
     */
    public void postWhenReady(Runnable action) {
        CommonUtils.animatePress(this, action);
    }

    // A drag lifts the card as it is: a running press animation is dropped
    public void onDragStarted() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
    }

    // The frame changed the card's span; its content lays itself out again
    public void onResized() {
        requestLayout();
        invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if ("action_home_resume".equals(event.action)) {
            onHomeResume();
        }
    }

    // Home is back in front: the card redraws, so times and levels are current
    public void onHomeResume() {
        invalidate();
    }
}
