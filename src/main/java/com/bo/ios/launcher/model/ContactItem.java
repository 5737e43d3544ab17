/*
 * Builds a contact from the current row of a contacts cursor. It reads id, name, thumbnail URI,
 * lookup key and the has-phone flag, and derives a lookup Uri from id and key. Phone numbers are
 * not read from the row. They are queried from the Data table by lookup key when first asked for.
 */
package com.bo.ios.launcher.model;

import static android.provider.ContactsContract.Contacts.DISPLAY_NAME;
import static android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER;
import static android.provider.ContactsContract.Contacts.LOOKUP_KEY;
import static android.provider.ContactsContract.Contacts.PHOTO_THUMBNAIL_URI;
import static android.provider.ContactsContract.Contacts._ID;
import static android.provider.ContactsContract.Contacts.getLookupUri;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import core.AppContext;

import java.util.ArrayList;

public class ContactItem {
  private int id;
  private String displayName = "";
  private boolean hasPhoneNumber = false;
  private String thumbnailUri;
  private Uri uri = null;
  private String lookupKey;
  private ArrayList<String> phoneNumbers = new ArrayList<>();

  public ContactItem(Cursor cursor) {
    id = cursor.getInt(cursor.getColumnIndex(_ID));
    displayName = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
    thumbnailUri = cursor.getString(cursor.getColumnIndex(PHOTO_THUMBNAIL_URI));
    lookupKey = cursor.getString(cursor.getColumnIndex(LOOKUP_KEY));
    // The lookup Uri combines the numeric id with the lookup key.
    uri = getLookupUri(id, lookupKey);
    int hasPhoneNumberRaw = cursor.getInt(cursor.getColumnIndex(HAS_PHONE_NUMBER));
    // The provider stores the flag as an integer; any value above 0 counts as true.
    hasPhoneNumber = hasPhoneNumberRaw > 0;
  }

  public String getDisplayName() {
    // Returns "N" when the name is null or empty.
    return TextUtils.isEmpty(displayName) ? "N" : displayName;
  }

  public int getId() {
    return id;
  }

  public ArrayList<String> getPhoneNumbers() {
    // The empty list is the trigger for the query, so a contact with no numbers queries again on
    // every call.
    if (uri != null && phoneNumbers.size() == 0) {
      String[] projection = {Phone.NUMBER};
      // Rows are limited to phone entries by MIME type; the lookup key is bound through the ?
      // argument.
      String selection =
          ContactsContract.Data.LOOKUP_KEY
              + " = ? AND "
              + ContactsContract.Data.MIMETYPE
              + " = '"
              + Phone.CONTENT_ITEM_TYPE
              + "'";
      String[] selectionArgs = {lookupKey};
      Cursor dataCursor =
          AppContext.context
              .getContentResolver()
              .query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);
      // A null cursor leaves the list empty; the cursor is closed once all rows are read.
      if (dataCursor != null) {
        if (dataCursor.moveToFirst()) {
          do {
            String number = dataCursor.getString(dataCursor.getColumnIndex(Phone.NUMBER));

            phoneNumbers.add(number);
          } while (dataCursor.moveToNext());
        }

        dataCursor.close();
      }
    }

    return phoneNumbers;
  }

  public String getThumbnailUri() {
    return thumbnailUri;
  }

  public Uri getUri() {
    return uri;
  }

  public boolean hasPhoneNumber() {
    return hasPhoneNumber;
  }
}
