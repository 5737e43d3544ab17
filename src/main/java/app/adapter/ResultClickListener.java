/*
 * A single click listener shared by several row kinds, where the type number picks the branch and
 * owner and extra carry the objects that branch casts back. Types 0 and 1 pass a
 * SharedActionRunnable to a press animation. Type 2 starts a web search for a suggestion string,
 * type 3 offers apps to open a found file, and type 4 hides a home item and closes its dialog.
 * Every other value opens the choose-icon popup for a home item. The objects passed to the
 * constructor must match the type, or the casts in onClick throw ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SharedActionRunnable;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.FileSearch;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.measurement.HolderGroup;

import core.AppContext;
import itembinding.AutocompleteItemBinding;
import androidx.core.content.ContextCompat;
import app.drop.PopupDismissListener;
import app.file.FileItemBinding;
import app.home.actions.HomeActionClickListener;
import app.icon.AppIconItemBinding;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.LauncherSettings;
import app.library.AppLibraryHolder;
import logging.Logger2;
import tasks.TaskRunner;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.task.GenericHandler;
import app.utils.CommonUtils;

public final class ResultClickListener implements View.OnClickListener {

    /**
     * Values 0 to 4 have their own case; any other value takes the default branch.
     */
    public final  int type;
    /**
     * The first object for the branch: a row holder, an Item or an OverlayHome, depending on type.
     */
    public final Object owner;
    /**
     * The second object for the branch: a row binding, a dialog or an Item, depending on type.
     */
    public final Object extra;

    public   ResultClickListener(Object adap, int view, Object searchView) {
        this.type = view;
        this.owner = adap;
        this.extra = searchView;
    }
    @Override
    public final void onClick(View view_current) {
        switch (type) {
            case 0:
                AppResultHolder vh = (AppResultHolder) owner;
                AppIconItemBinding binding = (AppIconItemBinding) extra;
                // The runnable is handed to animatePress rather than run here, so when it runs is
                // decided by the animation helper.
                CommonUtils.animatePress((ImageView) binding.icon, new SharedActionRunnable(vh, 13, binding));
                break;
            case 1:
                AppItemViewHolder2 vh_2 = (AppItemViewHolder2) owner;
                HolderGroup binding_2 = (HolderGroup) extra;
                int viewType = AppItemViewHolder2.viewType;
                CommonUtils.animatePress((AppItemViewLite) binding_2.y, new SharedActionRunnable(vh_2, 14, binding_2));
                break;
            case 2:
                ListItemViewHolder viewHolder = (ListItemViewHolder) owner;
                final AutocompleteItemBinding binding2 = (AutocompleteItemBinding) extra;
                int i2 = ListItemViewHolder.viewType;
                // getAdapterPosition is -1 while the holder is unbound or its position is pending,
                // and it can exceed the list after the list shrinks. In those cases, or with no
                // handler in source, the click does nothing.
                if (viewHolder.getAdapterPosition() < 0 || viewHolder.adapter.items.size() <= viewHolder.getAdapterPosition() || viewHolder.adapter.source == null)
                    break;

                // For suggestion rows the adapter's source holds a GenericHandler whose target is
                // a SearchHome; that view's context supplies the package manager and starts the
                // activity.
                final GenericHandler handlerS = (GenericHandler) viewHolder.adapter.source;
                final RelativeLayout rel = binding2.root;
                String searchName;
                searchName=(String) viewHolder.adapter.items.get(viewHolder.getAdapterPosition());
                // WEB_SEARCH with a "query" extra is the platform's standard web-search intent,
                // carrying the tapped suggestion text.
                Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                intent.putExtra("query", searchName);
                // resolveActivity returns null when no installed app handles the intent; the
                // search is then skipped instead of failing with ActivityNotFoundException.
                if (intent.resolveActivity(((SearchHome) handlerS.target).getContext().getPackageManager()) != null) {
                    ((SearchHome) handlerS.target).getContext().startActivity(intent, CommonUtils.getActivityOptionsBundle(rel));
                }
                break;
            case 3:
                FileItemHolder viewHolder1 = (FileItemHolder) owner;
                FileItemBinding binding_1 = (FileItemBinding) extra;
                int fileViewType = FileItemHolder.viewType;
                // The same stale-position and missing-handler guards as type 2, here leaving
                // onClick directly.
                if (viewHolder1.getAdapterPosition() < 0 || viewHolder1.adapter.items.size() <= viewHolder1.getAdapterPosition() || viewHolder1.adapter.source == null)
                    return;
                // click for open in any file opener
                final AppLibraryHolder libraryHolder = (AppLibraryHolder) viewHolder1.adapter.source;
                // The FileSearch is read by the holder's current position, so it matches the row
                // at the moment of the tap.
                final FileSearch f = (FileSearch) viewHolder1.adapter.getItems().get(viewHolder1.getAdapterPosition());
                try {
                    Intent intentopenfile = new Intent();
                    intentopenfile.setAction(Intent.ACTION_VIEW);
                    // Data and type are set together because setting one alone on an Intent clears
                    // the other.
                    intentopenfile.setDataAndType(f.getUri(), f.getMimeType());
                    // Lets the app that is picked read a content URI it would otherwise have no
                    // permission for.
                    intentopenfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser always asks the user, with the open_with string as its title.
                    Intent chooser = Intent.createChooser(intentopenfile, ((SearchHome) libraryHolder.target).getContext().getString(R.string.open_with));
                    // setFlags replaces every flag on the chooser with NEW_TASK, which lets it
                    // start from a context that is not an activity.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((SearchHome) libraryHolder.target).getContext().startActivity(chooser);
                } catch (Exception e) {
                    // Any failure to build or start the chooser is logged, and a short toast shows
                    // the failure text plus the file's name, e.g. "<open_file_fail> notes.txt".
                    Logger2.logException(e);
                    Toast.makeText(((SearchHome) libraryHolder.target).getContext(), ((SearchHome) libraryHolder.target).getContext().getString(R.string.open_file_fail) + " " + f.getFile().getName(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                Item itemR = (Item) owner;
                AppCompatDialog dialogR = (AlertDialog) extra;
                // The item is marked HiddenHome and saved in the background before being taken off
                // the home screen. When Home.instance is null, only the stored state changes.
                itemR.setState(AppVisibility.HiddenHome);
                DatabaseManager.get().saveItemAsync(itemR);
                if (Home.instance != null) {
                    Home.instance.removeItem(itemR);
                }
                // The confirming dialog closes only after the item has been hidden and removed.
                dialogR.dismiss();
                break;
            default:

                OverlayHome hh1 = (OverlayHome) owner;
                Item itemR1 = (Item) extra;
                // Folders, WGC and WIDGET items, and the item whose package equals the configured
                // clock package, each get their own toast and stop here. Only other items reach
                // the popup.
                if (itemR1.getType() == ItemKind.FOLDER) {
                    Toast.makeText(hh1.getContext(), R.string.home_dialog_edit_toast_change_folder_icon, Toast.LENGTH_SHORT).show();
                    return;
                } else if (itemR1.getType() == ItemKind.WGC || itemR1.getType() == ItemKind.WIDGET) {
                    Toast.makeText(hh1.getContext(), R.string.home_dialog_edit_toast_change_widget_icon, Toast.LENGTH_SHORT).show();
                    return;
                } else if (itemR1.getPackageName().equals(LauncherSettings.getInstance().getClockPackageName())) {
                    Toast.makeText(hh1.getContext(), R.string.home_dialog_edit_toast_change_clock_icon, Toast.LENGTH_SHORT).show();
                    return;
                }

                ImageView icon1 = (ImageView) hh1.binding.iconView;
                Logger2.log("popupChooseIcon 0");
                // Earlier popups are closed first because TaskRunner.popupWindow is a single
                // shared slot that is replaced on the next line.
                TaskRunner.closePopups(false);
                TaskRunner.popupWindow = new PopupWindow(Home.instance);
                final View view3 = Home.instance.getLayoutInflater().inflate(R.layout.popup_choose_icon, null);

                // In dark mode the blurred background gets the dark overlay tint and the four
                // option icons get the dark text colour.
                if (LauncherSettings.getInstance().isDarkMode()) {
                    ((BlurViewWallpaper) view3.findViewById(R.id.bvWallpaper)).setTintColor(ContextCompat.getColor(Home.instance, R.color.overlay_color_dialog_dark));
                    ((ImageView) view3.findViewById(R.id.takeIvIcon)).setColorFilter(ContextCompat.getColor(Home.instance, R.color.Dark_TextColor));
                    ((ImageView) view3.findViewById(R.id.fileIvIcon)).setColorFilter(ContextCompat.getColor(Home.instance, R.color.Dark_TextColor));
                    ((ImageView) view3.findViewById(R.id.appIvIcon)).setColorFilter(ContextCompat.getColor(Home.instance, R.color.Dark_TextColor));
                    ((ImageView) view3.findViewById(R.id.defaultIvIcon)).setColorFilter(ContextCompat.getColor(Home.instance, R.color.Dark_TextColor));
                }
                // -2 is WRAP_CONTENT, so the popup sizes itself to its content in both directions.
                TaskRunner.popupWindow.setHeight(-2);
                TaskRunner.popupWindow.setWidth(-2);
                TaskRunner.popupWindow.setContentView(view3);
                TaskRunner.popupWindow.setOutsideTouchable(true);
                TaskRunner.popupWindow.setFocusable(true);
                // A background drawable is set together with outside-touchable and focusable so
                // that touches outside the popup can dismiss it.
                TaskRunner.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                LinearLayout llContent = (LinearLayout) view3.findViewById(R.id.llContent);
                FrameLayout.LayoutParams lp_view3 = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                // The content is 60% of the screen width, e.g. 1080 px gives 648 px. The cast
                // expects llContent's parent to be a FrameLayout.
                lp_view3.width = (int) (AppContext.instance.getScreenWidth() * 0.6f);
                llContent.setLayoutParams(lp_view3);
                // Each option row gets its own HomeActionClickListener number, 3 to 6; the
                // listener decides what each number does.
                view3.findViewById(R.id.rlTake).setOnClickListener(new HomeActionClickListener(3));
                view3.findViewById(R.id.rlFile).setOnClickListener(new HomeActionClickListener(4));
                view3.findViewById(R.id.rlApp).setOnClickListener(new HomeActionClickListener(5));
                // The default-icon option is offered only for APP items. For other items it is
                // hidden together with the divider above it.
                if (itemR1.getType() == ItemKind.APP) {
                    view3.findViewById(R.id.rlDefault).setOnClickListener(new HomeActionClickListener(6));
                } else {
                    view3.findViewById(R.id.rlDefault).setVisibility(View.GONE);
                    view3.findViewById(R.id.line2).setVisibility(View.GONE);
                }
                // PopupDismissListener type 3 runs whenever the popup closes, by an option or by
                // an outside touch.
                TaskRunner.popupWindow.setOnDismissListener(new PopupDismissListener(3));
                Logger2.log("popupChooseIcon 1");
                // The popup opens just below the icon view of the edited item.
                TaskRunner.popupWindow.showAsDropDown(icon1);
                Logger2.log("popupChooseIcon 2");
                break;
        }
    }

}
