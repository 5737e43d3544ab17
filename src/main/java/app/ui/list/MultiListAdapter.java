/*
 * One RecyclerView adapter serves six unrelated lists, chosen by a mode fixed at construction:
 * clock-city strings (0), CategoryItem settings rows (1), icon packs (2), per-app icon entries
 * (3), locales (4) and history entries (5, also used for any other value). Every override switches
 * on that mode to pick the row layout, the binding and holder it builds, and how a row is filled
 * from the shared items list. Holders keep a reference back to this adapter, and ItemTouchListener
 * and moveItem reach the owning activity through host. Drag reordering enters through moveItem,
 * which in mode 0 also saves the new city order.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.emoji2.text.ScreenTaskRunnable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockActivity;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.google.android.gms.internal.measurement.HolderGroup;
import com.home.base.manager.BaseSettings;
import com.home.base.view.TextViewExt;

import holder.IconPackHolder;
import holder.IconStyleHolder;
import holder.LanguageHolder;
import holder.SettingsHolder;

import tasks.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import listbinding.IconListRowBinding;

import rowbinding.SettingsItemBinding;

import history.HistoryClickListener;
import history.HistoryEntry;
import history.HistoryHolder;
import history.HistoryLongClickListener;

import host.ItemHost;

import itembinding.AutocompleteItemBinding;
import itembinding.LanguageItemBinding;

import iconpack.AppIconEntry;
import iconpack.IconPackItem;

import core.AppContext;

import util.ViewFinder;

import app.utils.Intrinsics;

import app.launcher.model.LauncherSettings;

/**
 * getItemViewType is not overridden, so every row has type 0 and the mode alone decides the shape
 * of each row.
 */
public final class MultiListAdapter extends Adapter {

    /**
     * Values outside 0 to 5 behave like mode 5 in every method, including the plain in-memory swap
     * in moveItem.
     */
    public final int mode;

    /**
     * The element type must match the mode, because each bind branch casts elements to it; for
     * example, mode 4 expects Locale entries.
     */
    public final List items;

    /**
     * The mode-only constructor leaves this null. When it is set, moveItem and ItemTouchListener
     * cast it to HolderGroup and read the drag helper and the activity from its fields.
     */
    public Object host;

    /**
     * Builds a history (mode 5) adapter around a list the caller already holds; that same list
     * object is kept, so later changes to it appear after a notify.
     */
    public MultiListAdapter(ArrayList items, ItemHost host) {
        this.mode = 5;
        this.items = items;
        this.host = host;
    }

    /**
     * The list starts empty and host stays null, so no rows show until items are added and the
     * adapter is notified.
     */
    public MultiListAdapter(int mode) {
        this.mode = mode;
        // Each case gives the list the element type that onBindViewHolder casts to; generic types
        // are erased at run time, so the list itself does not reject other objects.
        switch(mode) {
            case 0:
                items = new ArrayList<String>();
                break;
            case 1:
                items = new ArrayList<CategoryItem>();
                break;
            case 2:
                items = new ArrayList<IconPackItem>();
                break;
            case 3:
                items = new ArrayList<AppIconEntry>();
                break;
            case 4:
                items = new ArrayList<Locale>();
                break;
            case 5:
                items = new ArrayList<HistoryEntry>();
                break;
            default:
                items = new ArrayList<>();
                break;
        }
    }
    /**
     * All cases return the size of the same list and differ only in the cast.
     */
    @Override
    public final int getItemCount() {
        switch(mode) {
            case 0:
                return ((ArrayList<String>) items).size();
            case 1:
                return ((ArrayList<CategoryItem>) items).size();
            case 2:
                return ((ArrayList<IconPackItem>) items).size();
            case 3:
                return ((ArrayList<AppIconEntry>) items).size();
            case 4:
                return ((ArrayList<Locale>) items).size();
            case 5:
            default:
                return items.size();
        }
    }

    /**
     * Inflates the row layout for the mode and looks up each required child; a binding and holder
     * are built only when every lookup succeeds. Otherwise missingId, updated as lookups pass,
     * names the first child not found in the thrown NullPointerException.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(mode) {
            case 0: {
                View itemView = RowHelpers.inflateRow(parent, R.layout.activity_edit_wgc_clock_item, parent, false);
                int missingId = R.id.ivDrag;
                ImageView ivDrag = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivDrag);
                if (ivDrag != null) {
                    ViewLine line = (ViewLine) ViewFinder.findChildViewById(itemView, R.id.line);
                    if (line != null) {
                        missingId = R.id.tvFullName;
                        TextViewExt tvFullName = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvFullName);
                        if (tvFullName != null) {
                            AutocompleteItemBinding binding = new AutocompleteItemBinding((RelativeLayout) itemView, ivDrag, line, tvFullName, 0);
                            return new ClockItemHolder(this, binding);
                        }
                    } else {
                        missingId = R.id.line;
                    }
                }
                // getResourceName gives the full resource name, so the message reads like "Missing
                // required view with ID: <package>:id/line".
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 1: {
                View itemView = RowHelpers.inflateRow(parent, R.layout.activity_settings_al_item, parent, false);
                int missingId = R.id.ivDrag;
                ImageView ivDrag = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivDrag);
                if (ivDrag != null) {
                    missingId = R.id.ivEdit;
                    ImageView ivEdit = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivEdit);
                    if (ivEdit != null) {
                        missingId = R.id.ivVisible;
                        ImageView ivVisible = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivVisible);
                        if (ivVisible != null) {
                            ViewLine line = (ViewLine) ViewFinder.findChildViewById(itemView, R.id.line);
                            if (line != null) {
                                missingId = R.id.tvName;
                                TextViewExt tvName = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvName);
                                if (tvName != null) {
                                    SettingsItemBinding binding = new SettingsItemBinding((RelativeLayout) itemView, ivDrag, ivEdit, ivVisible, line, tvName, 4);
                                    return new SettingsHolder(this, binding);
                                }
                            } else {
                                missingId = R.id.line;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 2: {
                View itemView = RowHelpers.inflateRow(parent, R.layout.activity_settings_icon_packs_item, parent, false);
                // tvLabel is the id left in place when only the last lookup fails; earlier
                // failures overwrite it in the else branches.
                int missingId = R.id.tvLabel;
                ImageView ivCheck = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivCheck);
                if (ivCheck != null) {
                    ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivIcon);
                    if (ivIcon != null) {
                        ViewLine line = (ViewLine) ViewFinder.findChildViewById(itemView, R.id.line);
                        if (line != null) {
                            TextViewExt tvLabel = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvLabel);
                            if (tvLabel != null) {
                                IconListRowBinding binding = new IconListRowBinding((RelativeLayout) itemView, ivCheck, ivIcon, line, tvLabel, 5);
                                return new IconPackHolder(this, binding);
                            }
                        } else {
                            missingId = R.id.line;
                        }
                    } else {
                        missingId = R.id.ivIcon;
                    }
                } else {
                    missingId = R.id.ivCheck;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 3: {
                View itemView = RowHelpers.inflateRow(parent, R.layout.activity_settings_icon_style_item, parent, false);
                int missingId = R.id.tvLabel;
                AppItemViewLite aivlCustom = (AppItemViewLite) ViewFinder.findChildViewById(itemView, R.id.aivlCustom);
                if (aivlCustom != null) {
                    AppItemViewLite aivlDefault = (AppItemViewLite) ViewFinder.findChildViewById(itemView, R.id.aivlDefault);
                    if (aivlDefault != null) {
                        LinearLayout llIcon = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.llIcon);
                        if (llIcon != null) {
                            TextViewExt tvLabel = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvLabel);
                            if (tvLabel != null) {
                                // The icon-style row reuses IconListRowBinding and puts the two
                                // AppItemViewLite views in the argument slots that mode 2 fills
                                // with ivCheck and ivIcon.
                                IconListRowBinding binding = new IconListRowBinding((RelativeLayout) itemView, aivlCustom, aivlDefault, llIcon, tvLabel, 6);
                                return new IconStyleHolder(this, binding);
                            }
                        } else {
                            missingId = R.id.llIcon;
                        }
                    } else {
                        missingId = R.id.aivlDefault;
                    }
                } else {
                    missingId = R.id.aivlCustom;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 4: {
                View itemView = RowHelpers.inflateRow(parent, R.layout.activity_settings_language_item, parent, false);
                int missingId = R.id.ivCheck;
                ImageView ivCheck = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivCheck);
                if (ivCheck != null) {
                    ViewLine line = (ViewLine) ViewFinder.findChildViewById(itemView, R.id.line);
                    if (line != null) {
                        missingId = R.id.tvDetail;
                        TextViewExt tvDetail = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvDetail);
                        if (tvDetail != null) {
                            missingId = R.id.tvTitle;
                            TextViewExt tvTitle = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvTitle);
                            if (tvTitle != null) {
                                LanguageItemBinding binding = new LanguageItemBinding((RelativeLayout) itemView, ivCheck, line, tvDetail, tvTitle, 0);
                                return new LanguageHolder(this, binding);
                            }
                        }
                    } else {
                        missingId = R.id.line;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 5:
            default: {
                // History rows skip the per-child lookup, and the inflated view goes straight to
                // HistoryHolder.
                Intrinsics.checkNotNullParameter("parent", parent);
                // The parent is passed for layout params with attachToRoot false, because
                // RecyclerView attaches the row itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
                Intrinsics.checkNotNull(itemView);
                return new HistoryHolder(this, itemView);
            }
        }
    }

    /**
     * Fills a recycled holder from the entry at position. Most branches set visibility both ways
     * because the holder may last have shown another position.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch(mode) {
            case 0:
                ClockItemHolder clockHolder = (ClockItemHolder)holder;
                // Each entry must contain "__". The text before and after it are joined by " - ",
                // so "x__y__z" shows "x - y" and anything after a second "__" is dropped.
                String[] str = ((ArrayList<String>)items).get(position).split("__");
                clockHolder.binding.text.setText(str[0] + " - " + str[1]);
                break;
            case 1:
                SettingsHolder settingsHolder = (SettingsHolder)holder;
                ArrayList<CategoryItem> categoryItems = (ArrayList<CategoryItem>)items;
                CategoryItem categoryItem = categoryItems.get(position);
                ((TextViewExt) settingsHolder.binding.name).setText(categoryItem.getName());
                // State 1 shows the visible icon with its tint cleared; any other state shows the
                // invisible icon, tinted white in dark mode.
                if (categoryItem.getState() == 1) {
                    ((ImageView) settingsHolder.binding.visibleIcon).clearColorFilter();
                    ((ImageView) settingsHolder.binding.visibleIcon).setImageResource(R.drawable.settings_al_ic_visible_24);
                } else {
                    if (LauncherSettings.getInstance().isDarkMode()) {
                        ((ImageView) settingsHolder.binding.visibleIcon).setColorFilter(Color.WHITE);
                    }
                    ((ImageView) settingsHolder.binding.visibleIcon).setImageResource(R.drawable.settings_al_ic_invisible_24);
                }
                // The divider under the last row is hidden. With 3 items, position 2 hides it and
                // positions 0 and 1 show it.
                if (position == categoryItems.size() - 1) {
                    ((ViewLine) settingsHolder.binding.divider).setVisibility(View.GONE);
                } else {
                    ((ViewLine) settingsHolder.binding.divider).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                IconPackHolder iconPackHolder = (IconPackHolder)holder;
                ArrayList<IconPackItem> iconPackItems = (ArrayList<IconPackItem>)items;
                IconPackItem iconPackItem = iconPackItems.get(position);
                ((TextViewExt) iconPackHolder.binding.labelView).setText(iconPackItem.label);
                ((ImageView) iconPackHolder.binding.iconView).setImageDrawable(iconPackItem.icon);
                // The check mark shows only on the pack whose package name equals the one stored
                // in LauncherSettings.
                if (LauncherSettings.getInstance().getIconPackPackage().equals(iconPackItem.packageName)) {
                    ((ImageView) iconPackHolder.binding.accessoryView).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) iconPackHolder.binding.accessoryView).setVisibility(View.GONE);
                }
                // Uses the same last-row rule as mode 1, applied to extraView.
                if (position == iconPackItems.size() - 1) {
                    ((ViewLine) iconPackHolder.binding.extraView).setVisibility(View.GONE);
                } else {
                    ((ViewLine) iconPackHolder.binding.extraView).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                IconStyleHolder iconStyleHolder = (IconStyleHolder)holder;
                AppIconEntry appIconEntry = ((ArrayList<AppIconEntry>)items).get(position);
                App app = appIconEntry.app;
                ((AppItemViewLite) iconStyleHolder.binding.iconView).setIcon(IconPackManager.get().getIconIP(app.getIconAppDefault(false)));
                TaskRunner.execute(new ScreenTaskRunnable(3, this, appIconEntry, iconStyleHolder));
                ((TextViewExt) iconStyleHolder.binding.labelView).setText(app.getLabel());
                // A saved PNG named by the entry's icon key under files/icons/iconPacks decides
                // which view is drawn round. With the file, iconView is not round and
                // accessoryView is round; without it, the reverse.
                boolean exist = new File(AppContext.instance.getFilesDir() + "/icons/iconPacks/" + appIconEntry.getIconKey() + ".png").exists();
                if (exist) {
                    ((AppItemViewLite) iconStyleHolder.binding.iconView).setRound(false);
                    ((AppItemViewLite) iconStyleHolder.binding.accessoryView).setRound(true);
                } else {
                    ((AppItemViewLite) iconStyleHolder.binding.iconView).setRound(true);
                    ((AppItemViewLite) iconStyleHolder.binding.accessoryView).setRound(false);
                }
                break;
            case 4:
                LanguageHolder languageHolder = (LanguageHolder)holder;
                ArrayList<Locale> locales = (ArrayList<Locale>)items;
                Locale locale = locales.get(position);
                // The title names the language in that language and the detail names it in
                // English, so a German locale gives "Deutsch" and "German".
                languageHolder.binding.title.setText(locale.getDisplayLanguage(locale));
                languageHolder.binding.detail.setText(locale.getDisplayLanguage(new Locale("en")));
                // Locale.equals needs the whole locale to match, so en_US is not checked when the
                // setting is plain en.
                if (locale.equals(BaseSettings.get().locale())) {
                    languageHolder.binding.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    languageHolder.binding.checkIcon.setVisibility(View.GONE);
                }
                if (position == locales.size() - 1) {
                    languageHolder.binding.divider.setVisibility(View.GONE);
                } else {
                    languageHolder.binding.divider.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
            default:
                HistoryHolder historyHolder = (HistoryHolder)holder;
                HistoryEntry historyElement = (HistoryEntry)items.get(position);
                Intrinsics.checkNotNullParameter("historyElement", historyElement);
                String title = historyElement.getTitle();
                historyHolder.title.setText(title);
                String detail = historyElement.getDetail();
                historyHolder.detail.setText(detail);
                List historyItems = historyHolder.adapter.items;
                // An entry with no time hides its header and leaves fullLine and shortLine as they
                // were. Any other time must be a decimal string of epoch milliseconds, because it
                // goes to Long.parseLong.
                if (historyElement.getTime() == null || historyElement.getTime().length() == 0) {
                    historyHolder.time.setVisibility(View.GONE);
                } else {
                    // Day resolution with the abbreviated form is used, and the header and line
                    // logic below compares these texts rather than raw times.
                    historyHolder.time.setText(DateUtils.getRelativeTimeSpanString(Long.parseLong(historyElement.getTime()), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
                    // the date header is shown only when it differs from the previous entry's
                    if (position > 0 && (((HistoryEntry) historyItems.get(position - 1)).getTime() == null || ((HistoryEntry) historyItems.get(position - 1)).getTime().length() == 0 || !Intrinsics.areEqual(DateUtils.getRelativeTimeSpanString(Long.parseLong(((HistoryEntry) historyItems.get(position - 1)).getTime()), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE), historyHolder.time.getText()))) {
                        historyHolder.time.setVisibility(View.VISIBLE);
                    } else if (position > 0) {
                        historyHolder.time.setVisibility(View.GONE);
                    } else {
                        // Position 0 shows its header whenever it has a time, because nothing
                        // precedes it.
                        historyHolder.time.setVisibility(View.VISIBLE);
                    }
                    // nextTime is null for the last row, which then gets the full line.
                    String nextTime = position + 1 < historyItems.size() ? ((HistoryEntry) historyItems.get(position + 1)).getTime() : null;
                    // A next entry with matching text gets the short line, and the end of a group
                    // gets the full line. With texts A, A, B at positions 0 to 2, headers show at
                    // 0 and 2, row 0 gets the short line, and rows 1 and 2 get the full line.
                    if (nextTime != null && nextTime.length() != 0 && Intrinsics.areEqual(DateUtils.getRelativeTimeSpanString(Long.parseLong(nextTime), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE), historyHolder.time.getText())) {
                        historyHolder.fullLine.setVisibility(View.GONE);
                        historyHolder.shortLine.setVisibility(View.VISIBLE);
                    } else {
                        historyHolder.fullLine.setVisibility(View.VISIBLE);
                        historyHolder.shortLine.setVisibility(View.GONE);
                    }
                }
                // Listeners are rebuilt on every bind so they hold this row's entry rather than
                // the one the holder showed before. The title and detail listeners differ only in
                // their last argument.
                historyHolder.title.setOnClickListener(new HistoryClickListener(historyHolder, historyElement, historyHolder.adapter, 0));
                historyHolder.detail.setOnClickListener(new HistoryClickListener(historyHolder, historyElement, historyHolder.adapter, 1));
                historyHolder.title.setOnLongClickListener(new HistoryLongClickListener(historyHolder, historyElement, 0));
                historyHolder.detail.setOnLongClickListener(new HistoryLongClickListener(historyHolder, historyElement, 1));
                break;
        }
    }

    /**
     * Returns items itself in every mode, not a copy, so edits made through it change the
     * adapter's data and need a notify to show.
     */
    public final ArrayList getItems() {
        switch(mode) {
            case 0:
                return (ArrayList)items;
            case 1:
                return (ArrayList)items;
            case 2:
                return (ArrayList)items;
            case 3:
                return (ArrayList)items;
            case 4:
            case 5:
            default:
                return (ArrayList)items;
        }
    }

    /**
     * Positions come from getAdapterPosition() on both holders and are read before the swap. Mode 0 then stores
     * entries 0 to 3 as the edited item's clock cities and sets RESULT_OK with its itemId. The
     * list must therefore hold at least four entries whenever host is set. Other modes only swap
     * in memory.
     */
    public final void moveItem(ViewHolder holder1, ViewHolder holder2) {
        switch(mode) {
            case 0:
                // notifyItemMoved runs first so RecyclerView moves the row on screen, and the list
                // swap below keeps the data in step with it.
                notifyItemMoved(holder1.getAdapterPosition(), holder2.getAdapterPosition());
                Collections.swap(items, holder1.getAdapterPosition(), holder2.getAdapterPosition());
                // Without a host, the new order exists only in memory and nothing is saved.
                HolderGroup mVar = (HolderGroup) host;
                if (mVar != null) {
                    // Reads the order back through the activity's own adapter. Each setClockCityAt
                    // call takes the city string, the edited item's id and a slot index from 0 to
                    // 3.
                    LauncherSettings.getInstance().setClockCityAt((String) ((EditWgcClockActivity)mVar.y).adapter.getItems().get(0), ((EditWgcClockActivity)mVar.y).item.getId(), 0);
                    LauncherSettings.getInstance().setClockCityAt((String) ((EditWgcClockActivity)mVar.y).adapter.getItems().get(1), ((EditWgcClockActivity)mVar.y).item.getId(), 1);
                    LauncherSettings.getInstance().setClockCityAt((String) ((EditWgcClockActivity)mVar.y).adapter.getItems().get(2), ((EditWgcClockActivity)mVar.y).item.getId(), 2);
                    LauncherSettings.getInstance().setClockCityAt((String) ((EditWgcClockActivity)mVar.y).adapter.getItems().get(3), ((EditWgcClockActivity)mVar.y).item.getId(), 3);
                    // The result is set again on every move, and only the last one set before the
                    // activity finishes reaches its caller.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("itemId", ((EditWgcClockActivity)mVar.y).item.getId());
                    ((EditWgcClockActivity)mVar.y).setResult(Activity.RESULT_OK, resultIntent);
                }
                break;
            case 1:
            default:
                notifyItemMoved(holder1.getAdapterPosition(), holder2.getAdapterPosition());
                Collections.swap(items, holder1.getAdapterPosition(), holder2.getAdapterPosition());
                break;
        }
    }
}
