/*
 * Tests the dictionary screen that the search panel's dictionary card starts. Before each test
 * SearchPanel.freshStart resets state, one app is installed and Home is started; after it,
 * SearchPanel.stop runs. Each test opens the search panel, types a word and clicks the card; the
 * started intent is read from Home's shadow and DictionaryActivity is built from it by hand, which
 * openCard wraps. The screen's word, phonetics, meanings, origin, its back and cancel controls and
 * its audio player are then checked.
 */
package jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.ui.activity.DictionaryActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;

import example.DeviceApps;
import example.Touch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The dictionary screen opened from the search panel's dictionary card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SearchDictionaryTest {
    private Home home;

    @Before
    public void startHome() throws Exception {
        SearchPanel.freshStart();
        Context context = ApplicationProvider.getApplicationContext();
        // An app on the device, else the launcher's app scan keeps a worker thread waiting for one
        DeviceApps.install(context, "com.example.notes", "Notes", false);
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
        // The click only records the intent, so the screen is built from it on the next line.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), next.getComponent().getClassName());
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class, next).setup().get();
        assertEquals("run", text(screen, R.id.tvWord));
        // Phonetics, meanings and origin all come from the entry for "run".
        assertEquals("/rʌn/", text(screen, R.id.tvPhonetics));
        // verb and noun
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.llMeanings)).getChildCount());
        assertEquals("Old English rinnan, irnan.", text(screen, R.id.tvOrigin));
    }

    @Test
    public void backReturnsToTheResultsAndDoneClosesTheSearch() throws Exception {
        SearchHome search = SearchPanel.open(home);
        SearchPanel.type(search, "run");
        DictionaryActivity screen = openCard(search);
        ViewGroup back = screen.findViewById(R.id.llBack);
        // The back row's second child is its label.
        assertEquals("Back", ((TextView) back.getChildAt(1)).getText().toString());
        tap(back);
        assertTrue(screen.isFinishing());
        assertEquals(View.VISIBLE, search.getVisibility());
        // The query typed before the card was opened is still there.
        assertEquals("run", search.views.searchInput.getText().toString());

        screen = openCard(search);
        // Cancel finishes the screen and hides the search panel too.
        tap(screen.findViewById(R.id.tvCancel));
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    public void theAudioControlPlaysTheWordsLinkAndAWordWithoutAudioHasNoControl() throws Exception {
        // The device's media player loads the link and can play it when it is a sound file
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (InputStream in = new URL(ReflectionHelpers.<String>getField(source, "dataSource")).openStream()) {
                return new String(in.readNBytes(4), StandardCharsets.US_ASCII).equals("RIFF") ? new ShadowMediaPlayer.MediaInfo(300, 0) : null;
            } catch (IOException e) {
                return null;
            }
        });
        SearchHome search = SearchPanel.open(home);
        SearchPanel.type(search, "run");
        DictionaryActivity screen = openCard(search);
        // A second of looper time for the player to load the link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen.findViewById(R.id.llPhonetic));
        // The 0.3 s tone has played to its end
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(screen.audioPlayer).getState());

        // Typing into the same panel gives a word with no audio: no player is made and the control
        // is hidden.
        SearchPanel.type(search, "launcher");
        screen = openCard(search);
        assertNull(screen.audioPlayer);
        assertEquals(View.GONE, screen.findViewById(R.id.llPhonetic).getVisibility());
    }

    private DictionaryActivity openCard(SearchHome search) {
        search.views.llDictionary.performClick();
        // getNextStartedActivity takes the intent off the shadow's list, so each call gets the
        // card's latest launch.
        return Robolectric.buildActivity(DictionaryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void tap(View view) {
        Touch.tap(view);
        // A second of looper time lets the tap's handlers and any animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void wordWithoutCachedEntryClosesTheScreen() {
        // No cached entry exists for this word, so onCreate finishes the screen.
        Intent intent = new Intent(home, DictionaryActivity.class).putExtra("q", "zzyzx");
        // A device stops the start of a screen that finished in onCreate, so only create runs
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class, intent).create().get();
        assertTrue(screen.isFinishing());
    }

    private static String text(DictionaryActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
