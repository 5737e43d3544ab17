/*
 * Drives one of two lists, chosen by the constructor. With a GenericHandler it lists widgets to
 * pick: a header row offers the four widget groups held in data, followed by caller-supplied
 * PickWidgetItem rows in items, and header taps reach the handler through WidgetHeaderViewHolder
 * and PickWidgetClickListener. With a Home it lists the strings in items as contact rows and uses
 * the Home as the Context for colours. mode decides which branch getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder take, so the view types produced and consumed must
 * agree.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;
import app.task.GenericHandler;

import binding.FourViewRowBinding;

import androidx.core.content.ContextCompat;

import itembinding.IconTextRowBinding;

import util.ViewFinder;

import java.util.ArrayList;

public final class PickWidgetAdapter extends Adapter {
    // 0: widget picker list, 1: contact list
    public final int mode;
    /**
     * In picker mode this is a list of the four header PickWidgetItems, read by index 0 to 3 in
     * PickWidgetClickListener; in contact mode it is the Home, cast to Context in
     * onBindViewHolder.
     */
    public final Object data;
    /**
     * Set only by the picker constructor. Header clicks cast it to PickWidgetAdapterHolder and
     * then to GenericHandler, and they do nothing while it is null.
     */
    public Object listener;
    public final ArrayList items;
    /**
     * In picker mode this removes the header row and the one-position offset it causes; in contact
     * mode it instead picks the phone icon when true and the SMS icon when false.
     */
    public boolean headerHidden;

    /**
     * Contact mode: items start empty and listener stays null.
     */
    public PickWidgetAdapter(Home home) {
        this.mode = 1;
        this.items = new ArrayList();
        this.headerHidden = false;
        this.data = home;
    }

    /**
     * Picker mode: the header groups are built in a fixed order (weather, photo, clock, battery),
     * because PickWidgetClickListener looks them up by index.
     */
    public PickWidgetAdapter(GenericHandler callback) {
        this.mode = 0;
        this.headerHidden = false;
        this.items = new ArrayList();
        this.data = new ArrayList();
        this.listener = callback;
        ((ArrayList) this.data).clear();

        // Each group is created from one WidgetType and then given the variants it offers through
        // getListWgcs.
        PickWidgetItem weatherWidget = new PickWidgetItem(WidgetType.Weather22);
        weatherWidget.getListWgcs().add(WidgetType.Weather22);
        weatherWidget.getListWgcs().add(WidgetType.Weather42);
        weatherWidget.getListWgcs().add(WidgetType.Weather44);
        ((ArrayList) this.data).add(weatherWidget);

        PickWidgetItem photoWidget = new PickWidgetItem(WidgetType.Photo);
        photoWidget.getListWgcs().add(WidgetType.Photo);
        ((ArrayList) this.data).add(photoWidget);

        PickWidgetItem clockWidget = new PickWidgetItem(WidgetType.ClockCurrent);
        clockWidget.getListWgcs().add(WidgetType.ClockCity22);
        clockWidget.getListWgcs().add(WidgetType.ClockWorld22);
        clockWidget.getListWgcs().add(WidgetType.ClockWorld42);
        clockWidget.getListWgcs().add(WidgetType.ClockCurrent);
        ((ArrayList) this.data).add(clockWidget);

        PickWidgetItem batteryWidget = new PickWidgetItem(WidgetType.Battery22);
        batteryWidget.getListWgcs().add(WidgetType.Battery22);
        ((ArrayList) this.data).add(batteryWidget);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        if (this.mode == 0) {
            // The header takes one extra position unless it is hidden: 5 items give 6 rows, or 5
            // rows with headerHidden.
            return this.items.size() + (this.headerHidden ? 0 : 1);
        }
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        if (this.mode != 0) {
            return 0;
        }
        // Type 0 is the header and occurs only at position 0 while the header is shown; all other
        // picker rows are type 1, and contact mode uses type 0 for every row.
        return (this.headerHidden || i != 0) ? 1 : 0;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int i) {
        int i2 = this.mode;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                // Header rows have nothing to bind here; their padding and listeners are set once
                // in WidgetHeaderViewHolder.
                if (getItemViewType(i) != 0) {
                    SearchItemHolder searchItemHolder = (SearchItemHolder) holder;
                    // Shifts past the header: with it shown, position 3 reads items[2]; with it
                    // hidden, position 3 reads items[3].
                    int size = i - (this.headerHidden ? 0 : 1);
                    PickWidgetItem pickWidgetItem = (PickWidgetItem) arrayList.get(size);
                    FourViewRowBinding fileItemBinding = searchItemHolder.binding;
                    ((ImageView) fileItemBinding.firstView).setImageDrawable(pickWidgetItem.getIcon());
                    ((TextViewExt) fileItemBinding.fourthView).setText(pickWidgetItem.getLabel());
                    // The last widget row hides its separator line and every other row shows it
                    // again, since holders are recycled.
                    if (size == arrayList.size() - 1) {
                        ((ViewLine) fileItemBinding.secondView).setVisibility(View.GONE);
                        return;
                    }
                    ((ViewLine) fileItemBinding.secondView).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                IconTextRowBinding contactItemBinding = ((ContactViewHolder) holder).binding;
                // Contact rows expect CharSequence entries in items; any other type fails this
                // cast.
                contactItemBinding.label.setText((CharSequence) arrayList.get(i));
                contactItemBinding.icon.setImageResource(this.headerHidden ? R.drawable.search_home_contact_ic_phone_24_black : R.drawable.search_home_contact_ic_sms_24_black);
                // The tint takes data as a Context, which only the Home constructor supplies.
                if (LauncherSettings.getInstance().isDarkMode()) {
                    contactItemBinding.icon.setColorFilter(ContextCompat.getColor((Context) this.data, R.color.Dark_TextColor));
                    return;
                }
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        int i2 = this.mode;
        // Starts as the first id looked up, so the exception below names ivIcon if that is the
        // view that is missing.
        int i3 = R.id.ivIcon;
        switch (i2) {
            case 0:
                // Picker header: each lookup first records its id in i4, so when one returns null
                // the thrown message names the missing view.
                if (i == 0) {
                    View headerView = RowHelpers.inflateRow(recyclerView, R.layout.activity_pick_widget_item_header, recyclerView, false);
                    int i4 = R.id.ivPhotos;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(headerView, R.id.ivPhotos);
                    if (roundedImageView != null) {
                        i4 = R.id.ivWeather;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(headerView, R.id.ivWeather);
                        if (imageView != null) {
                            i4 = R.id.llBattery;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(headerView, R.id.llBattery);
                            if (linearLayout != null) {
                                i4 = R.id.llClock;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(headerView, R.id.llClock);
                                if (linearLayout2 != null) {
                                    // The binding puts ivPhotos first, ivWeather second, llBattery
                                    // third and llClock fourth; WidgetHeaderViewHolder relies on
                                    // this order when it wires the clicks.
                                    return new WidgetHeaderViewHolder(this, new FourViewRowBinding((LinearLayout) headerView, roundedImageView, imageView, linearLayout, linearLayout2, 4));
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(i4)));
                }
                View itemView = RowHelpers.inflateRow(recyclerView, R.layout.activity_pick_widget_item, recyclerView, false);
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivIcon);
                if (imageView2 != null) {
                    i3 = R.id.line0;
                    ViewLine viewLine = (ViewLine) ViewFinder.findChildViewById(itemView, R.id.line0);
                    if (viewLine != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) itemView;
                        i3 = R.id.tvLabel;
                        TextViewExt textViewExt = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvLabel);
                        if (textViewExt != null) {
                            // The root is passed both as the root and as the third view;
                            // onBindViewHolder reads only the first, second and fourth views.
                            return new SearchItemHolder(this, new FourViewRowBinding(relativeLayout, imageView2, viewLine, relativeLayout, textViewExt, 3));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i3)));
            default:
                // Contact mode takes this branch for every view type.
                View contactView = RowHelpers.inflateRow(recyclerView, R.layout.popup_contact_item, recyclerView, false);
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(contactView, R.id.ivIcon);
                if (imageView3 != null) {
                    i3 = R.id.tvPhoneNumber;
                    TextViewExt textViewExt2 = (TextViewExt) ViewFinder.findChildViewById(contactView, R.id.tvPhoneNumber);
                    if (textViewExt2 != null) {
                        return new ContactViewHolder(this, new IconTextRowBinding((RelativeLayout) contactView, imageView3, textViewExt2, 1));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(contactView.getResources().getResourceName(i3)));
        }
    }
}
