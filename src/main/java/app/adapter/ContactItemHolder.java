package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.contact.ContactItemBinding;
import app.task.ContactActionListener;

/**
 * Row holder for SearchResultAdapter's contacts. The call and SMS buttons act on the contact bound
 * at the moment of the tap.
 */
public final class ContactItemHolder extends ViewHolder {
    public final SearchResultAdapter adapter;
    public final ContactItemBinding binding;

    public ContactItemHolder(SearchResultAdapter adapter, ContactItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.ivPhoneCall.setOnClickListener(new ContactActionListener(this, true));
        binding.ivSms.setOnClickListener(new ContactActionListener(this, false));
    }
}
