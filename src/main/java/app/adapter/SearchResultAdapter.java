/*
 * One adapter class that serves five row kinds, fixed per instance by viewType: 0 is an app list,
 * 1 text suggestions, 2 contacts and 3 found files. Any other value is a hidden-apps list, which,
 * like type 0, ends with an add entry. The field, not the type RecyclerView passes in, drives
 * getItemCount, onCreateViewHolder and onBindViewHolder, so every row in one instance uses the
 * same layout and holder class. Callers fill items with the objects the mode expects (App,
 * CharSequence, ContactItem or FileSearch). Holders and ResultClickListener read them back by
 * adapter position, together with source for suggestion and file taps.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.ContactItem;
import com.bo.ios.launcher.model.FileSearch;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.ContactThumbnail;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import app.databinding.AppItemBinding;
import itembinding.AutocompleteItemBinding;
import app.contact.ContactItemBinding;
import app.file.FileItemBinding;
import util.ViewFinder;
import app.hideapp.HideAppItemBinding;
import app.launcher.model.LauncherSettings;
import app.library.AppLibraryHolder;
import app.task.GenericHandler;

import java.io.File;
import java.util.ArrayList;

public final class SearchResultAdapter extends Adapter {
    /**
     * Set only by the constructors: 3 by the AppLibraryHolder constructor, 1 by the GenericHandler
     * constructor, and any value by the int constructor.
     */
    public final int viewType;
    /**
     * The element type must match viewType, because each bind branch casts items to its own class.
     */
    public final ArrayList items = new ArrayList();
    public final Context context;
    /**
     * Holds a GenericHandler for type 1 or an AppLibraryHolder for type 3; ResultClickListener
     * casts it to those. It stays null after the int constructor, and suggestion and file taps
     * then do nothing.
     */
    public Object source;
    /** Hidden-apps mode: carries SettingsHideApp for the row clicks (app.hideapp.HideAppItemBinding). */
    public AppLibraryHolder itemListener;

    /**
     * File-search mode: the handler becomes source so file taps can reach its SearchHome context.
     */
    public SearchResultAdapter(Context context,AppLibraryHolder handler) {
        viewType=3;
        this.context=context;this.source=handler;
    }
    /**
     * Every branch stores the context in the same way; only viewType differs between instances
     * made here.
     */
    public SearchResultAdapter(Context context, int viewType) {
        this.viewType = viewType;
        switch (viewType){
            case 0:
                this.context = context;
                break;
            case 2:
                this.context = context;
                break;
            case 4:
                this.context = context;
                break;
            default:
                this.context = context;
                break;

        }
    }
    /**
     * Suggestion mode: the handler becomes source so suggestion taps can start the web search.
     */
    public SearchResultAdapter(Context context, GenericHandler handler){
        this.viewType=1;this.context=context;this.source=handler;
    }
    @Override
    public final int getItemCount() {
        // The app lists end with an extra "add" entry.
        switch (viewType){
            // With 3 apps this returns 4, and position 3, equal to items.size(), is bound as the
            // add entry.
            case 0:
                return items.size()+1;
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            default:
                return items.size()+1;
        }
    }
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, final int position) {
        switch (viewType){
            case 0:
                AppItemViewHolder vh = (AppItemViewHolder) viewHolder;
                // Only the extra last position equals items.size(). It shows an add icon in the
                // colour matching the theme, with an empty label and no remove button.
                if (position==items.size()){
                    vh.binding.ivRemove.setVisibility(View.GONE);
                    if (LauncherSettings.getInstance().isDarkMode()) {
                        vh.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_white));
                    }else {
                        vh.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_black));
                    }
                    vh.binding.appItemViewLite.setLabel("");
                }else{
                    // The remove button is made visible again explicitly because a recycled holder
                    // may have last shown the add entry.
                    vh.binding.ivRemove.setVisibility(View.VISIBLE);
                    App app = (App) items.get(position);
                    vh.binding.appItemViewLite.setIcon(app.getIconApp(true));
                    vh.binding.appItemViewLite.setLabel(app.getLabel());
                }
                break;
            case 1:
                ListItemViewHolder vh1 = (ListItemViewHolder) viewHolder;
                CharSequence txt = (CharSequence) items.get(position);
                vh1.binding.text.setText(txt);
                // The divider is hidden on the last row and shown on all others. Both states are
                // set because holders are recycled between positions.
                if (position == items.size() - 1)
                    vh1.binding.line.setVisibility(View.GONE);
                else
                    vh1.binding.line.setVisibility(View.VISIBLE);
                break;
            case 2:
                ContactItemHolder vh2 = (ContactItemHolder) viewHolder;
                final ContactItem contact = (ContactItem) items.get(position);
                ((TextViewExt) vh2.binding.displayName).setText(contact.getDisplayName());
                ((ContactThumbnail) vh2.binding.thumbnail).setData(contact);
                if (position == items.size() - 1)
                    ((ViewLine) vh2.binding.line).setVisibility(View.GONE);
                else
                    ((ViewLine) vh2.binding.line).setVisibility(View.VISIBLE);
                // Call and SMS buttons appear only for contacts with a phone number, and both are
                // reset on every bind.
                if (contact.hasPhoneNumber()) {
                    ((ImageView) vh2.binding.ivPhoneCall).setVisibility(View.VISIBLE);
                    ((ImageView) vh2.binding.ivSms).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) vh2.binding.ivPhoneCall).setVisibility(View.GONE);
                    ((ImageView) vh2.binding.ivSms).setVisibility(View.GONE);
                }
                break;
            case 3:
                FileItemHolder vh3 = (FileItemHolder) viewHolder;
                FileSearch fileItemSearch = (FileSearch) items.get(position);
                File f = fileItemSearch.getFile();
                ((TextViewExt) vh3.binding.name).setText(f.getName());
                ((TextViewExt) vh3.binding.description).setText(ViewFinder.formatFileSize(f.length()) + "  " + fileItemSearch.getMimeType());
                ((TextViewExt) vh3.binding.time).setText(context.getString(R.string.modified) + " " + ViewFinder
                        .formatDate("dd/MM/yyyy, HH:mm", f.lastModified()));
                // Checks run in this order with contains, so the first match wins: "image/png"
                // gives the image icon, and "application/pdf" matches none and gets the default
                // icon.
                if (fileItemSearch.getMimeType().contains("image")) {
                    ((ImageView) vh3.binding.icon).setImageResource(R.drawable.sh_files_ic_file_image);
                } else if (fileItemSearch.getMimeType().contains("audio")) {
                    ((ImageView) vh3.binding.icon).setImageResource(R.drawable.sh_files_ic_file_audio);
                } else if (fileItemSearch.getMimeType().contains("text")) {
                    ((ImageView) vh3.binding.icon).setImageResource(R.drawable.sh_files_ic_file_text);
                } else if (fileItemSearch.getMimeType().contains("video")) {
                    ((ImageView) vh3.binding.icon).setImageResource(R.drawable.sh_files_ic_file_video);
                } else {
                    ((ImageView) vh3.binding.icon).setImageResource(R.drawable.sh_files_ic_file_default);
                }
                break;
            default:
                // The same add-entry and app binding as type 0, applied to the hidden-apps holder.
                HideAppItemBinding vh4 = (HideAppItemBinding) viewHolder;
                if (position==items.size()){
                    vh4.binding.ivRemove.setVisibility(View.GONE);
                    if (LauncherSettings.getInstance().isDarkMode()) {
                        vh4.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_white));
                    }else {
                        vh4.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_black));
                    }
                    vh4.binding.appItemViewLite.setLabel("");
                }else {
                    vh4.binding.ivRemove.setVisibility(View.VISIBLE);
                    App app = (App) items.get(position);
                    vh4.binding.appItemViewLite.setIcon(app.getIconApp(true));
                    vh4.binding.appItemViewLite.setLabel(app.getLabel());
                }
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType1) {
        View root;
        int missingId;
        switch (viewType){
            case 0:
                root = RowHelpers.inflateRow(parent, R.layout.activity_settings_al_child_item, parent, false);
                // missingId starts at ivRemove and switches to appItemViewLite when that view is
                // absent, so the error names the first view that could not be found.
                missingId = R.id.ivRemove;
                AppItemViewLite appItemViewLite = (AppItemViewLite) ViewFinder.findChildViewById(root, R.id.appItemViewLite);
                if (appItemViewLite != null) {
                    ImageView ivRemove = (ImageView) ViewFinder.findChildViewById(root, R.id.ivRemove);
                    if (ivRemove != null) {
                        AppItemBinding binding = new AppItemBinding((RelativeLayout) root, appItemViewLite, ivRemove, 0);
                        return new AppItemViewHolder(this,binding);
                    }
                } else {
                    missingId = R.id.appItemViewLite;
                }
                // Reaching a break means a lookup failed, which leads to the exception at the end
                // of the method.
                break;
            case 1:
                root = RowHelpers.inflateRow(parent, R.layout.view_sh_item_autocomplete, parent, false);
                // Lookups run ivIcon, line, tvQ; missingId is moved to each view just before or
                // after its check, so it always names the one that failed.
                missingId = R.id.line;
                ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.ivIcon);
                if (ivIcon != null) {
                    ViewLine line = (ViewLine) ViewFinder.findChildViewById(root, R.id.line);
                    if (line != null) {
                        missingId = R.id.tvQ;
                        TextViewExt tvQ = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvQ);
                        if (tvQ != null) {
                            AutocompleteItemBinding binding1 = new AutocompleteItemBinding((RelativeLayout) root, ivIcon, line, tvQ, 1);
                            return new ListItemViewHolder(this,binding1);
                        }
                    }
                } else {
                    missingId = R.id.ivIcon;
                }
                break;
            case 2:
                root = RowHelpers.inflateRow(parent, R.layout.view_sh_item_contact, parent, false);
                // Lookups run ivPhoneCall, ivSms, line, thumbnail, tvDisplayName. The else
                // branches below set missingId for the first two, and the default value covers
                // line.
                missingId = R.id.line;
                ImageView ivPhoneCall = (ImageView) ViewFinder.findChildViewById(root, R.id.ivPhoneCall);
                if (ivPhoneCall != null) {
                    ImageView ivSms = (ImageView) ViewFinder.findChildViewById(root, R.id.ivSms);
                    if (ivSms != null) {
                        ViewLine line = (ViewLine) ViewFinder.findChildViewById(root, R.id.line);
                        if (line != null) {
                            missingId = R.id.thumbnail;
                            ContactThumbnail thumbnail = (ContactThumbnail) ViewFinder.findChildViewById(root, R.id.thumbnail);
                            if (thumbnail != null) {
                                missingId = R.id.tvDisplayName;
                                TextViewExt tvDisplayName = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvDisplayName);
                                if (tvDisplayName != null) {
                                    ContactItemBinding binding2 = new ContactItemBinding((RelativeLayout) root, ivPhoneCall, ivSms, line, thumbnail, tvDisplayName, 6);
                                    return new ContactItemHolder(this,binding2);
                                }
                            }
                        }
                    } else {
                        missingId = R.id.ivSms;
                    }
                } else {
                    missingId = R.id.ivPhoneCall;
                }
                break;
            case 3:
                root = RowHelpers.inflateRow(parent, R.layout.view_sh_item_file, parent, false);
                // Lookups run ivIcon, tvDes, tvName, tvTime, and missingId is set to each one just
                // before its check.
                missingId = R.id.ivIcon;
                ImageView fileIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.ivIcon);
                if (fileIcon != null) {
                    missingId = R.id.tvDes;
                    TextViewExt tvDes = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvDes);
                    if (tvDes != null) {
                        missingId = R.id.tvName;
                        TextViewExt tvName = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvName);
                        if (tvName != null) {
                            missingId = R.id.tvTime;
                            TextViewExt tvTime = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvTime);
                            if (tvTime != null) {
                                FileItemBinding binding3 = new FileItemBinding((RelativeLayout) root, fileIcon, tvDes, tvName, tvTime, 12);
                                return new FileItemHolder(this,binding3);
                            }
                        }
                    }
                }
                break;
            default:
                // The hidden-apps row uses its own layout but the same AppItemBinding shape as
                // type 0.
                root = RowHelpers.inflateRow(parent, R.layout.activity_settings_hide_app_item, parent, false);
                missingId = R.id.ivRemove;
                AppItemViewLite hideAppItemView = (AppItemViewLite) ViewFinder.findChildViewById(root, R.id.appItemViewLite);
                if (hideAppItemView != null) {
                    ImageView ivRemove = (ImageView) ViewFinder.findChildViewById(root, R.id.ivRemove);
                    if (ivRemove != null) {
                        AppItemBinding binding4 = new AppItemBinding((RelativeLayout) root, hideAppItemView, ivRemove, 1);
                        return new HideAppItemBinding(this,binding4);
                    }
                } else {
                    missingId = R.id.appItemViewLite;
                }
                break;
        }
        // Reached only when a required view is missing. getResourceName gives the full
        // "package:id/name" form of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));

    }

    /**
     * Returns the live list itself, so changes made through it change what the adapter shows once
     * a notify method is called.
     */
    public final ArrayList getItems() {
        return items;
    }

}
