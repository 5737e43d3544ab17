/*
 * Checks that picking a language in SettingsLanguage stores its code in BaseSettings, and that
 * activities built afterwards (SettingsGeneral and Home) come up with that locale in their
 * resource configuration. It also checks that the back bar on the General screen finishes that
 * activity. The static clickRow helper is shared with SettingsTransformersTest for tapping rows of
 * any RecyclerView.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsGeneral;
import com.bo.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The General screen's back bar and the language choice that Home then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsLanguageTest {

    /** Taps a row once it is laid out; the caller idles if it needs the rows rebound. */
    static void clickRow(RecyclerView list, int position) {
        // A row far down the list may have no view holder until the list scrolls to it and the
        // main looper runs the layout pass; without this, findViewHolderForAdapterPosition returns
        // null and the click throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void chosenLanguageIsStoredAndHomeAndTheScreensOpenInIt() {
        SettingsLanguage screen = Robolectric.buildActivity(SettingsLanguage.class).setup().get();
        // The row is found by where German sits in the adapter's items, so the test does not
        // depend on the list's order; indexOf returns -1 if German is not offered, and clickRow
        // would then fail.
        int german = screen.adapter.getItems().indexOf(new Locale("de"));
        clickRow(screen.findViewById(R.id.rcView), german);
        assertEquals("de", BaseSettings.get().language());
        // SettingsGeneral is built only after the choice is stored, so its resources show whether
        // the stored language reaches newly created screens.
        SettingsGeneral next = Robolectric.buildActivity(SettingsGeneral.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Home is only created here, not set up, which is enough to read the configuration its
        // resources were given.
        Home home = Robolectric.buildActivity(Home.class).get();
        assertEquals("de", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void generalBackBarClosesTheScreen() {
        SettingsGeneral general = Robolectric.buildActivity(SettingsGeneral.class).setup().get();
        general.findViewById(R.id.llBack).performClick();
        assertTrue(general.isFinishing());
    }
}
