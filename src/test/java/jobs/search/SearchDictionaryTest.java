package jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.ui.activity.DictionaryActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 20: the dictionary screen opened from the search panel's dictionary card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SearchDictionaryTest {
    private Home home;

    @Before
    public void startHome() throws Exception {
        SearchPanel.freshStart();
        Context context = ApplicationProvider.getApplicationContext();
        home = SearchPanel.startHome(context);
    }

    @After
    public void stop() {
        SearchPanel.stop();
    }

    @Test
    public void dictionaryCardShowsTheWord() throws Exception {
        SearchHome search = SearchPanel.open(home);
        SearchPanel.type(search, "run");
        search.views.llDictionary.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), next.getComponent().getClassName());
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class, next).setup().get();
        assertEquals("run", text(screen, R.id.tvWord));
        assertEquals("/rʌn/", text(screen, R.id.tvPhonetics));
        // verb and noun
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.llMeanings)).getChildCount());
        assertEquals("Old English rinnan, irnan.", text(screen, R.id.tvOrigin));
    }

    @Test
    public void wordWithoutCachedEntryClosesTheScreen() {
        Intent intent = new Intent(home, DictionaryActivity.class).putExtra("q", "zzyzx");
        // A device stops the start of a screen that finished in onCreate, so only create runs
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class, intent).create().get();
        assertTrue(screen.isFinishing());
    }

    private static String text(DictionaryActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
