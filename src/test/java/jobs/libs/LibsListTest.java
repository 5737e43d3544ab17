/*
 * Starts the language settings screen and lays out its RecyclerView in a 1080 by 100000 px box,
 * tall enough that every row of the adapter gets a child view at once. It then checks that there
 * is one child per adapter item and that each row's detail text is its locale's language name in
 * English, in the adapter's order.
 */
package jobs.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.future.ios.launcher.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list screen's adapter through the real RecyclerView (AndroidX recyclerview 1.2.1). */
@RunWith(RobolectricTestRunner.class)
public class LibsListTest {
    @Test
    public void languageListLaysOutOneRowPerLanguage() {
        SettingsLanguage screen = Robolectric.buildActivity(SettingsLanguage.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcView);
        int rows = screen.adapter.getItemCount();
        assertTrue(rows > 1);
        // Only rows that fit get bound, so the height is made large enough for all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        assertEquals(rows, list.getChildCount());
        // Rows follow the adapter's order, each named in English below its own name.
        for (int i = 0; i < rows; i++) {
            // Items come back untyped and are cast to Locale.
            Locale locale = (Locale) screen.adapter.getItems().get(i);
            TextView detail = list.getChildAt(i).findViewById(R.id.tvDetail);
            assertEquals(locale.getDisplayLanguage(Locale.ENGLISH), detail.getText().toString());
        }
    }
}
