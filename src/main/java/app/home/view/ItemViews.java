package app.home.view;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

import app.drop.ClickHandler;
import app.drop.ItemDropTarget;
import app.home.weather.CellView;
import app.launcher.model.ItemKind;

/**
 * Makes the view that shows one launcher item in a desktop page, the dock, the slide menu or a
 * folder, with the click and long-press handling of its kind.
 */
public final class ItemViews {
    private ItemViews() {
    }

    /**
     * Apps, shortcuts and folders get an icon view; system widgets a host view and built-in cards
     * (WGC) their CellView, both framed by a ResizableItemView. Returns null for a widget the
     * system no longer knows and for a card type without a view.
     */
    public static View createItemView(Context context, ItemDropTarget dropTarget, Item item, boolean showLabel) {
        ItemKind type = item.getType();
        if (type == ItemKind.WIDGET) {
            AppWidgetProviderInfo info = WidgetManager.get().getAppWidgetManager().getAppWidgetInfo(item.getWidgetValue());
            if (info == null) {
                return null;
            }
            AppWidgetHostView hostView = WidgetManager.get().getAppWidgetHost().createView(context, item.getWidgetValue(), info);
            ResizableItemView view = new ResizableItemView(context, hostView, item, dropTarget, showLabel);
            view.setTag(item);
            return view;
        }
        if (type == ItemKind.WGC) {
            CellView card = CellView.create(context, item);
            if (card == null) {
                return null;
            }
            ResizableItemView view = new ResizableItemView(context, card, item, dropTarget, showLabel);
            view.setTag(item);
            return view;
        }
        AppItemHolder holder = new AppItemHolder();
        holder.iconView = new AppItemView(context);
        holder.iconView.showLabel = showLabel;
        holder.bindItem(item);
        // bindItem launches the item on a click; folders open and shortcuts start their own way
        if (type == ItemKind.FOLDER) {
            holder.iconView.setOnClickListener(new ClickHandler(holder, item, dropTarget));
        } else if (type == ItemKind.SHORTCUT) {
            holder.iconView.setOnClickListener(new ShortcutClickListener(holder, item, 1));
        }
        holder.iconView.setOnLongClickListener(new ItemLongClickListener(holder, item, dropTarget));
        return holder.iconView;
    }

    public static View createView(Context context, ItemDropTarget dropTarget, Item item, boolean showLabel) {
        return createItemView(context, dropTarget, item, showLabel);
    }

    /**
     * A plain icon of an installed app at the given size, for pickers; the caller sets its click.
     */
    public static AppItemViewLite createItemView(Context context, ItemDropTarget dropTarget, App app, int iconSize) {
        AppItemViewLite view = new AppItemViewLite(context, null);
        view.setIconSize(iconSize);
        view.setLabel(app.getLabel());
        view.setIcon(app.getIconApp(false));
        view.setTag(app);
        return view;
    }

    /**
     * An App Library icon: a tap opens the item, a long press shows its menu.
     */
    public static AppItemViewLite createAppItemView(Context context, Item item, ItemDropTarget dropTarget, int iconSize) {
        AppItemHolder holder = new AppItemHolder();
        holder.iconView = new AppItemView(context);
        holder.iconView.setIconSize(iconSize);
        holder.bindItemLite(item);
        holder.iconView.setOnLongClickListener(new ItemMenuLongClickListener(holder, item));
        return holder.iconView;
    }
}
