/*
 * Builds and shows the action menu for a long-pressed launcher Item. The constructor fills items
 * once: system app shortcuts come first, then PopupItem actions chosen by the item's kind and by
 * whether the target is Home, SM or any other target. onCreateViewHolder inflates a single row
 * layout, and onBindViewHolder sets each row's icon, text colour and separator lines. Taps go
 * through PopupItemViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.PopupItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import app.home.actions.ShortcutUtils;
import app.launcher.model.AppVisibility;
import app.launcher.model.HomeTarget;
import app.launcher.model.ItemKind;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PopupAction;
import app.launcher.model.WidgetType;

import appbinding.PopupTarget;

import binding.FourViewRowBinding;

import androidx.core.content.ContextCompat;

import util.ViewFinder;

import java.util.ArrayList;

public final class PopupAdapter extends Adapter {
    public final PopupTarget listener;
    public final ArrayList items = new ArrayList();
    /**
     * Also used in onBindViewHolder to load shortcut icons, resolve colours and read the screen
     * density.
     */
    public final Context context;

    public PopupAdapter(Home home, Item item, HomeTarget target, PopupTarget callback) {
        this.context = home;
        this.listener = callback;
        ArrayList arrayList = this.items;
        // Only APP items get shortcut rows, and only on API 25 or later, where LauncherApps
        // shortcut queries are available.
        if (item.getType() == ItemKind.APP) {
            String packageName = item.getPackageName();
            ArrayList shortcuts = new ArrayList();
            if (Build.VERSION.SDK_INT >= 25) {
                try {
                    ShortcutUtils.prepareShortcutQuery();
                    LauncherApps.ShortcutQuery query = ShortcutUtils.newShortcutQuery();
                    ShortcutUtils.setQueryFlags(query);
                    ShortcutUtils.setPackage(query, packageName);
                    for (ShortcutInfo info : ((LauncherApps) home.getSystemService("launcherapps"))
                            .getShortcuts(query, android.os.Process.myUserHandle())) {
                        // Each shortcut is inserted at index 0, so the rows appear in the reverse
                        // of the order getShortcuts returned them.
                        shortcuts.add(0, new PopupItem(info, PopupAction.Shortcut));
                    }
                } catch (Exception ignored) {
                }
            }
            // Any exception ends the query, but shortcuts already collected are still added, ahead
            // of every action row.
            arrayList.addAll(shortcuts);
        }
        // Home target: folders get rename and edit-home actions, other non-widget items get the
        // app actions (HideApp only for APP), and widgets get the widget actions below.
        if (target == HomeTarget.Home) {
            if (item.getType() != ItemKind.WIDGET && item.getType() != ItemKind.WGC) {
                if (item.getType() == ItemKind.FOLDER) {
                    RowHelpers.addPopupItem(PopupAction.Rename, arrayList);
                    RowHelpers.addPopupItem(PopupAction.EditHome, arrayList);
                } else {
                    arrayList.add(new PopupItem(PopupAction.Edit));
                    RowHelpers.addPopupItem(PopupAction.EditHome, arrayList);
                    RowHelpers.addPopupItem(PopupAction.AppInfo, arrayList);
                    arrayList.add(new PopupItem(PopupAction.Share));
                    if (item.getType() == ItemKind.APP) {
                        arrayList.add(new PopupItem(PopupAction.HideApp));
                    }
                    RowHelpers.addPopupItem(PopupAction.Remove, arrayList);
                }
            } else {
                // WidgetType.values()[v].ordinal() equals v, so EditWgc appears only for stored
                // widget values 11, 12 and 13; a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                if (item.getType() == ItemKind.WGC) {
                    // these widget types can be edited
                    switch (WidgetType.values()[item.getWidgetValue()].ordinal()) {
                        case 11:
                        case 12:
                        case 13:
                            RowHelpers.addPopupItem(PopupAction.EditWgc, arrayList);
                            break;
                        default:
                            break;
                    }
                }
                RowHelpers.addPopupItem(PopupAction.Rename, arrayList);
                RowHelpers.addPopupItem(PopupAction.Resize, arrayList);
                RowHelpers.addPopupItem(PopupAction.ReplaceWidget, arrayList);
                arrayList.add(new PopupItem(PopupAction.EditHome));
                // AppInfo is added for WIDGET items but not for WGC items.
                if (item.getType() == ItemKind.WIDGET) {
                    RowHelpers.addPopupItem(PopupAction.AppInfo, arrayList);
                }
                RowHelpers.addPopupItem(PopupAction.Remove, arrayList);
            }
        } else if (target == HomeTarget.SM) {
            // In SM only widgets get actions, built the same way as on Home; an APP item there
            // shows only its shortcuts, and other kinds get an empty list.
            if (item.getType() == ItemKind.WIDGET || item.getType() == ItemKind.WGC) {
                if (item.getType() == ItemKind.WGC) {
                    // these widget types can be edited
                    switch (WidgetType.values()[item.getWidgetValue()].ordinal()) {
                        case 11:
                        case 12:
                        case 13:
                            RowHelpers.addPopupItem(PopupAction.EditWgc, arrayList);
                            break;
                        default:
                            break;
                    }
                }
                RowHelpers.addPopupItem(PopupAction.Rename, arrayList);
                RowHelpers.addPopupItem(PopupAction.Resize, arrayList);
                RowHelpers.addPopupItem(PopupAction.ReplaceWidget, arrayList);
                arrayList.add(new PopupItem(PopupAction.EditHome));
                if (item.getType() == ItemKind.WIDGET) {
                    RowHelpers.addPopupItem(PopupAction.AppInfo, arrayList);
                }
                RowHelpers.addPopupItem(PopupAction.Remove, arrayList);
            }
        } else {
            // Any other target offers AddToHome only when the item is hidden from home or
            // DatabaseManager has no record for its id, followed by Locate, AppInfo, Share and
            // Remove.
            if (item.getState() == AppVisibility.HiddenHome || DatabaseManager.get().getItem(item.getId().intValue()) == null) {
                arrayList.add(new PopupItem(PopupAction.AddToHome));
            }
            arrayList.add(new PopupItem(PopupAction.Locate));
            RowHelpers.addPopupItem(PopupAction.AppInfo, arrayList);
            RowHelpers.addPopupItem(PopupAction.Share, arrayList);
            RowHelpers.addPopupItem(PopupAction.Remove, arrayList);
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int i) {
        PopupItemViewHolder popupItemViewHolder = (PopupItemViewHolder) holder;
        ArrayList arrayList = this.items;
        PopupItem popupItem = (PopupItem) arrayList.get(i);
        // The text is set and the icon tint cleared before anything else, because a recycled
        // holder may still carry a tint from its previous row.
        FourViewRowBinding fileItemBinding = popupItemViewHolder.binding;
        ((TextViewExt) fileItemBinding.fourthView).setText(popupItem.getName());
        ((ImageView) fileItemBinding.firstView).clearColorFilter();
        Context context = this.context;
        if (popupItem.getType() == PopupAction.Shortcut) {
            // Shortcut icons come from LauncherApps at the screen's density. Below API 25 no icon
            // is set, though the constructor creates shortcut rows only from API 25 on.
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutInfo shortcutInfo = ((PopupItem) arrayList.get(i)).getShortcutInfo();
                LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
                int i2 = context.getResources().getDisplayMetrics().densityDpi;
                ((ImageView) fileItemBinding.firstView).setImageDrawable(launcherApps.getShortcutIconDrawable(shortcutInfo, i2));
            }
        } else {
            // Action icons are tinted in dark mode, except the Remove icon, which is left
            // untinted.
            if (popupItem.getType() != PopupAction.Remove && LauncherSettings.getInstance().isDarkMode()) {
                ((ImageView) fileItemBinding.firstView).setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
            }
            ((ImageView) fileItemBinding.firstView).setImageResource(popupItem.getType().iconRes);
        }
        // Remove text always uses one fixed colour; all other rows follow the dark or light text
        // colour.
        if (popupItem.getType() == PopupAction.Remove) {
            ((TextViewExt) fileItemBinding.fourthView).setTextColor(Color.parseColor("#F53634"));
        } else if (LauncherSettings.getInstance().isDarkMode()) {
            ((TextViewExt) fileItemBinding.fourthView).setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
        } else {
            ((TextViewExt) fileItemBinding.fourthView).setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
        }
        // The last row hides its bottom line; because holders are recycled, the line is set both
        // ways.
        if (i == getItemCount() - 1) {
            ((ViewLine) fileItemBinding.secondView).setVisibility(View.GONE);
        } else {
            ((ViewLine) fileItemBinding.secondView).setVisibility(View.VISIBLE);
        }
        // the last shortcut gets a separator before the regular actions
        if (popupItem.getType() == PopupAction.Shortcut && arrayList.size() > i + 1) {
            // When the next row is a regular action, the second line is swapped for the third.
            // With S1, S2, Edit, Remove, row S2 shows the third line, S1 and Edit show the second,
            // and Remove shows neither.
            if (((PopupItem) arrayList.get(i + 1)).getType() != PopupAction.Shortcut) {
                ((ViewLine) fileItemBinding.thirdView).setVisibility(View.VISIBLE);
                ((ViewLine) fileItemBinding.secondView).setVisibility(View.GONE);
                return;
            }
        }
        ((ViewLine) fileItemBinding.thirdView).setVisibility(View.GONE);
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = RowHelpers.inflateRow(recyclerView, R.layout.popup_item_row, recyclerView, false);
        // Each lookup records its id in i2 first, so the exception names the view that was
        // missing.
        int i2 = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.ivIcon);
        if (imageView != null) {
            i2 = R.id.line0;
            ViewLine viewLine = (ViewLine) ViewFinder.findChildViewById(view, R.id.line0);
            if (viewLine != null) {
                i2 = R.id.line1;
                ViewLine viewLine2 = (ViewLine) ViewFinder.findChildViewById(view, R.id.line1);
                if (viewLine2 != null) {
                    i2 = R.id.tvLabel;
                    TextViewExt textViewExt = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvLabel);
                    if (textViewExt != null) {
                        // Binding order: icon first, line0 second, line1 third and label fourth,
                        // matching what onBindViewHolder reads.
                        return new PopupItemViewHolder(this, new FourViewRowBinding((RelativeLayout) view, imageView, viewLine, viewLine2, textViewExt, 9));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
