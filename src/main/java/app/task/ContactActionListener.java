package app.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.model.ContactItem;
import com.bo.ios.launcher.ui.activity.Home;

import java.util.ArrayList;

import app.adapter.ContactItemHolder;
import app.adapter.PickWidgetAdapter;
import tasks.TaskRunner;

/**
 * Call (isCall) or SMS button of a contact row in the search results. A contact with one number
 * is dialled or messaged at once; with several, a dialog lists them and ClickActionListener#6
 * acts on the chosen one, reading isCall and contact from here.
 */
public final class ContactActionListener implements View.OnClickListener {
    public final ContactItemHolder holder;
    public final boolean isCall;
    // The contact of the last tap
    public Object contact;

    public ContactActionListener(ContactItemHolder holder, boolean isCall) {
        this.holder = holder;
        this.isCall = isCall;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= holder.adapter.items.size()) {
            return;
        }
        ContactItem item = (ContactItem) holder.adapter.items.get(position);
        contact = item;
        ArrayList<String> numbers = item.getPhoneNumbers();
        if (numbers.isEmpty()) {
            return;
        }
        Context context = view.getContext();
        if (numbers.size() == 1) {
            Intent intent = isCall ? new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers.get(0)))
                    : new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", numbers.get(0), null));
            // No dialer or messaging app: nothing happens
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
            return;
        }
        // Contact mode of the adapter: one row per number, phone or sms icon by headerHidden
        PickWidgetAdapter adapter = new PickWidgetAdapter(Home.instance);
        adapter.items.addAll(numbers);
        adapter.headerHidden = isCall;
        adapter.listener = this;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        TaskRunner.dialog = new AlertDialog.Builder(context).setTitle(item.getDisplayName()).setView(list).create();
        TaskRunner.dialog.show();
    }
}
