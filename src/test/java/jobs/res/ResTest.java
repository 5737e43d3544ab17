/*
 * Checks the app's resources through Robolectric: the first test inflates each layout whose XML
 * file is in src/main/res/layout and then looks up the key view ids of a few of them. The second
 * test starts several screens with screen() and, by reflection, asserts that every public object
 * field of each binding, and of the search adapter's three row holders, is non-null. assertFilled
 * and field depend on the bindings being public fields named "binding".
 */
package jobs.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.future.ios.launcher.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources the jobs rest on: every layout inflates, and the screens' bindings find all their views. */
@RunWith(RobolectricTestRunner.class)
public class ResTest {
    /**
     * setup takes the activity through its start-up calls, and idling the main looper then runs
     * what those calls posted.
     */
    private static Activity screen(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every object field of a binding holds a view: a binding with a missing one is broken. */
    private static void assertFilled(Object binding) throws IllegalAccessException {
        assertNotNull(binding);
        int views = 0;
        // getFields lists public fields only, inherited ones included.
        for (Field field : binding.getClass().getFields()) {
            // Statics and primitives skipped, only view references are counted.
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            views++;
        }
        // At least two view fields must have been found.
        assertTrue(binding.getClass().getSimpleName(), views > 1);
    }

    /**
     * getField finds public fields only and throws NoSuchFieldException otherwise.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        return owner.getClass().getField(name).get(owner);
    }

    @Test
    public void everyLayoutInflatesWithTheIdsTheCodeLooksUp() throws Exception {
        // Any started activity serves as the themed context for inflation.
        Activity activity = screen(com.darkempire78.opencalculator.SettingsActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Parent for layout params only; inflate is told not to attach.
        FrameLayout parent = new FrameLayout(activity);
        int count = 0;
        // The project's own layouts; the libraries' ones are their business.
        List<String> own = Arrays.asList(new File("src/main/res/layout").list());
        for (Field field : R.layout.class.getFields()) {
            // R.layout also lists the libraries' layouts, so fields are kept only when a matching
            // .xml file exists.
            if (!own.contains(field.getName() + ".xml")) continue;
            try {
                assertNotNull(inflater.inflate(field.getInt(null), parent, false));
            } catch (RuntimeException e) {
                // Rethrown with the layout's name so the failing file is shown.
                throw new AssertionError("layout " + field.getName(), e);
            }
            count++;
        }
        // Each own file must have matched a field of R.layout.
        assertEquals(own.size(), count);
        // Each row holds a layout first, then the ids that must be found inside it.
        int[][] keyIds = {
                {R.layout.activity_home, R.id.desktop, R.id.dock, R.id.appLibrary, R.id.searchHome, R.id.folderView, R.id.overlayHome},
                {R.layout.view_sh, R.id.etSearch, R.id.llApps, R.id.autoComplete_rcView, R.id.tvCancel},
                {R.layout.view_al, R.id.etSearch, R.id.rcView, R.id.search_ivDelete},
                {R.layout.activity_calculator, R.id.historyList, R.id.mainText, R.id.secondText, R.id.keypad, R.id.keyEquals},
                {R.layout.activity_compass, R.id.toolbar, R.id.nav_host_fragment_content_main},
                {R.layout.activity_settings, R.id.banner},
        };
        for (int[] layout : keyIds) {
            View root = inflater.inflate(layout[0], parent, false);
            for (int i = 1; i < layout.length; i++) {
                // The message is the id's resource name.
                assertNotNull(activity.getResources().getResourceName(layout[i]), root.findViewById(layout[i]));
            }
        }
    }

    @Test
    public void eachAreasScreenBindsAllItsViews() throws Exception {
        assertFilled(field(screen(SettingsActivity.class), "binding"));
        assertFilled(field(screen(PickWidgetActivity.class), "binding"));
        assertFilled(field(screen(WeatherActivity.class), "binding"));
        Activity library = screen(SettingsAL.class);
        assertFilled(field(library, "binding"));
        // The search rows: suggestion, contact and file.
        RecyclerView parent = new RecyclerView(library);
        parent.setLayoutManager(new LinearLayoutManager(library));
        // View types 1 to 3 are passed both to the adapter and to onCreateViewHolder.
        for (int type = 1; type <= 3; type++) {
            RecyclerView.ViewHolder holder = new SearchResultAdapter(library, type).onCreateViewHolder(parent, type);
            assertFilled(field(holder, "binding"));
        }
    }
}
