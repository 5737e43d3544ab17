/*
 * Checks that the search settings screen's switches store their preference keys and decide whether
 * the desktop pull-down opens search. Before each test, SearchPanel.freshStart clears the settings
 * and starts the local suggestion/dictionary server, and the settings screen is then built; after
 * each test, stop shuts the server down. Tests click the switches and read the stored values back
 * through setting. The permission and all-files cases deny access first, so the switch is expected
 * to turn itself back off.
 */
package jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsSearch;
import com.future.ios.launcher.R;

import example.DeviceApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The search settings' switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SearchSettingsTest {
    /**
     * Built anew in openSettings for every test, so clicks in one test never see another test's
     * screen state.
     */
    private SettingsSearch screen;

    @Before
    public void openSettings() throws Exception {
        // Must run before the screen is built, so the screen fills its switches from cleared
        // preferences and not from values an earlier test left in the sandbox.
        SearchPanel.freshStart();
        screen = Robolectric.buildActivity(SettingsSearch.class).setup().get();
    }

    @After
    public void stop() {
        // Stops the server and clears the system property, so the next freshStart publishes a new
        // port.
        SearchPanel.stop();
    }

    @Test
    public void switchesStoreTheSearchSources() {
        Switch web = screen.findViewById(R.id.swWeb);
        // With cleared settings the web source starts on, so one click turns it off.
        assertTrue(web.isChecked());
        web.performClick();
        // The fallback true would be returned for a missing key, so reading false proves the click
        // stored false.
        assertFalse(setting(R.string.pref_key__search_web, true));
        screen.findViewById(R.id.swDictionary).performClick();
        assertFalse(setting(R.string.pref_key__search_dictionary, true));
        screen.findViewById(R.id.swApp).performClick();
        assertFalse(setting(R.string.pref_key__search_app, true));
    }

    @Test
    public void pullDownOpensSearchOnlyWhileItsSwitchIsOn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        DeviceApps.install(context, "com.example.jog", "Runner", false);
        Home home = SearchPanel.startHome(context);
        // Home is already running when the switch changes, so the two pull-downs show the setting
        // is read when the pull happens. For example, on a 1782-pixel-tall window the pull runs
        // from 594 through 792, 990 and 1188.
        screen.findViewById(R.id.swSearch).performClick();
        assertEquals(View.GONE, SearchPanel.pullDown(home).getVisibility());
        screen.findViewById(R.id.swSearch).performClick();
        assertEquals(View.VISIBLE, SearchPanel.pullDown(home).getVisibility());
    }

    @Test
    public void deniedContactsPermissionTurnsTheSwitchBackOff() {
        Switch contacts = screen.findViewById(R.id.swContact);
        contacts.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The same code is handed back below, so the screen matches the result to its own request.
        assertEquals(1241, asked.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.READ_CONTACTS);
        // -1 is PackageManager.PERMISSION_DENIED; the result is delivered by hand because the test
        // framework does not answer the request itself.
        screen.onRequestPermissionsResult(1241, asked.requestedPermissions, new int[]{-1});
        assertFalse(contacts.isChecked());
        // The stored preference reverts as well, not only the switch on screen.
        assertFalse(setting(R.string.pref_key__search_contact, true));
    }

    @Test
    public void filesSwitchWithoutAllFilesAccessTurnsBackOff() {
        // The phone's shared storage, to which the user has not given this app all-files access
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_ERRORED for this app's uid and package means all-files access was not given, and
        // the shared storage registered above gives the check a directory to look at.
        shadowOf(screen.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                screen.getApplicationInfo().uid, screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        Switch files = screen.findViewById(R.id.swFiles);
        files.performClick();
        assertFalse(files.isChecked());
        assertFalse(setting(R.string.pref_key__search_files, true));
    }

    /**
     * Reads the stored boolean for a string-resource key, returning otherwise when the key is
     * absent.
     */
    private static boolean setting(int key, boolean otherwise) {
        return LauncherSettings.getInstance().get(key, otherwise);
    }
}
