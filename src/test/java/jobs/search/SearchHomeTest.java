/*
 * Tests the home screen's pull-down search. Before each test the state is reset, two apps are
 * installed, a fake address book is registered under the contacts authority, Home is started and
 * the search panel opened; SearchPanel.stop ends each test. Tests type queries and read the
 * panel's adapters and views: app matches, contacts, web suggestions, the dictionary card, file
 * results and cached answers. Taps start intents, which are read back from Home's shadow;
 * SearchPanel.handler registers something to receive an action and scheme so those starts can
 * resolve. Contacts answers both the name search and the phone number lookup.
 */
package jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.FileSearch;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;

import example.DeviceApps;
import localservices.LocalServices;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The pull-down search of the home screen. */
@RunWith(RobolectricTestRunner.class)
// Native graphics: LauncherActivityInfo.getLabel drops labels whose glyphs Paint cannot find
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SearchHomeTest {
    private Context context;
    private Home home;
    private SearchHome search;

    @Before
    public void openSearch() throws Exception {
        SearchPanel.freshStart();
        context = ApplicationProvider.getApplicationContext();
        // The package does not contain "run" but the label does, so matching is by label.
        DeviceApps.install(context, "com.example.jog", "Runner", false);
        DeviceApps.install(context, "com.example.notes", "Notes", false);
        // Registered before Home starts, so contact queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        home = SearchPanel.startHome(context);
        search = SearchPanel.open(home);
    }

    @After
    public void stop() {
        SearchPanel.stop();
    }

    @Test
    public void typedQueryShowsAppsContactsSuggestionsAndDictionary() throws Exception {
        // The first open asks for the contacts; granting it switches contact search on
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The same request code is handed back to onRequestPermissionsResult below.
        assertEquals(12351, asked.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(12351, asked.requestedPermissions, new int[]{0});

        type("run");
        assertEquals("Runner", ((App) search.appsAdapter.items.get(0)).getLabel());
        // Notes does not match "run", so Runner is the only app.
        assertEquals(1, search.appsAdapter.items.size());
        List<String> shown = SearchPanel.texts(search, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Runa Smith"));
        // "bob jones" does not contain "run", so only Runa is shown.
        assertTrue(shown.toString(), !shown.contains("Bob Jones"));
        assertTrue(shown.toString(), shown.containsAll(List.of("run", "running shoes", "running tips")));
        // The dictionary line is word, phonetics and part of speech, joined by "  |  ".
        assertTrue(shown.toString(), shown.contains("run  |  /rʌn/  |  verb"));

        // A suggestion goes to web search; "Search with Google" hands the query to the browser
        SearchPanel.handler(context, Intent.ACTION_WEB_SEARCH, null);
        // Position 1 is "running shoes", the second suggestion.
        search.views.autoComplete_rcView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("running shoes", shadowOf(home).getNextStartedActivity().getStringExtra("query"));
        SearchPanel.handler(context, Intent.ACTION_VIEW, "https");
        search.views.ext_llGG.performClick();
        // The typed query, not the suggestion, goes into the search URL.
        assertEquals("https://www.google.com/search?q=run", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactRowDialsOrTexts() throws Exception {
        // Permission and setting are switched on directly instead of through the request dialog.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS);
        LauncherSettings.getInstance().put(R.string.pref_key__search_contact, true);
        // Receivers for dialling and for sms: links, so both taps can start something.
        SearchPanel.handler(context, Intent.ACTION_DIAL, "tel");
        SearchPanel.handler(context, Intent.ACTION_VIEW, "sms");
        type("runa");
        // "runa" matches only Runa Smith, who has one number, so both taps go straight to it.
        View row = search.views.contacts_rcView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ivPhoneCall).performClick();
        assertEquals("tel:555-0101", shadowOf(home).getNextStartedActivity().getDataString());
        row.findViewById(R.id.ivSms).performClick();
        assertEquals("sms:555-0101", shadowOf(home).getNextStartedActivity().getDataString());

        // With two numbers the message goes to the one picked from the list
        type("bob");
        search.views.contacts_rcView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSms).performClick();
        // The number picker is a RecyclerView in the dialog; it is measured and laid out so that
        // its row holders exist.
        RecyclerView numbers = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        numbers.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        numbers.layout(0, 0, 800, 800);
        // Row 1 is Bob's second number, 555-0203.
        numbers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("sms:555-0203", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void fileSearchFindsFilesByNameUpToThree() throws Exception {
        LauncherSettings.getInstance().put(R.string.pref_key__search_files, true);
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        // Four names contain "report" and one does not.
        for (String name : new String[]{"report1.txt", "report2.txt", "report3.txt", "report4.txt", "notes.txt"}) {
            try (FileWriter out = new FileWriter(new File(docs, name))) {
                out.write(name);
            }
        }
        type("report");
        assertEquals(View.VISIBLE, search.views.llFiles.getVisibility());
        // Four files match but only three are kept.
        assertEquals(3, search.autoCompleteAdapter.items.size());
        for (Object found : search.autoCompleteAdapter.items) {
            assertTrue(((FileSearch) found).getFile().getName().startsWith("report"));
            // Each .txt file is reported as text/plain.
            assertEquals("text/plain", ((FileSearch) found).getMimeType());
        }
        // A tap offers the file to the apps that open it
        search.views.files_rcView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is a chooser that wraps the view intent under EXTRA_INTENT.
        Intent chosen = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File first = ((FileSearch) search.autoCompleteAdapter.items.get(0)).getFile();
        // The file is handed over as a content URI under the app's provider, with the path
        // external/Documents/<name>.
        assertEquals("content://com.future.ios.launcher.provider/external/Documents/" + first.getName(), chosen.getDataString());
    }

    @Test
    public void unknownWordShowsNoDictionaryCard() throws Exception {
        type("run");
        assertEquals(View.VISIBLE, search.views.llDictionary.getVisibility());
        // "runx" has no dictionary entry, so the card hides again.
        type("runx");
        assertEquals(View.GONE, search.views.llDictionary.getVisibility());
    }

    @Test
    public void answersAreCachedForTheSameQuery() throws Exception {
        type("run");
        // The servers are gone; the suggestions and the dictionary card come from the cache
        LocalServices.stop();
        // Clearing the query first makes the next "run" a new search.
        type("");
        type("run");
        // filesAdapter holds the same three suggestions as before the servers stopped.
        assertEquals(List.of("run", "running shoes", "running tips"), search.filesAdapter.items);
        assertEquals(View.VISIBLE, search.views.llDictionary.getVisibility());
    }

    private void type(String text) throws InterruptedException {
        SearchPanel.type(search, text);
    }

    /** The phone's address book: two contacts, Runa with one number, Bob with two. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is id, name, photo URI, lookup key, has-phone flag and phone numbers.
         */
        private static final Object[][] PEOPLE = {{1, "Runa Smith", null, "runa", 1, new String[]{"555-0101"}}, {2, "Bob Jones", null, "bob", 1, new String[]{"555-0202", "555-0203"}}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A path under /data asks for phone numbers by lookup key; any other path asks for
            // contacts by name.
            boolean data = uri.getPath().startsWith("/data");
            MatrixCursor cursor = new MatrixCursor(data ? new String[]{Phone.NUMBER} : new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                    ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (Object[] p : PEOPLE) {
                // Numbers are listed for the contact whose lookup key equals the first argument.
                if (data && p[3].equals(args[0])) for (String number : (String[]) p[5]) cursor.addRow(new Object[]{number});
                // The LIKE pattern loses its % signs and is matched as a substring of the
                // lower-cased name, so "run" finds "runa smith".
                if (!data && ((String) p[1]).toLowerCase().contains(args[0].replace("%", ""))) cursor.addRow(new Object[]{p[0], p[1], p[2], p[3], p[4]});
            }
            return cursor;
        }

        /**
         * The provider only answers queries: it reports success on create, and has no types and no
         * writes.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
