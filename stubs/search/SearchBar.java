// Stand-in for the search view of a newer Material Components release (material 1.4.0, the
// version this build links, has none), whose clear button R8 merged into
// app.launcher.listener.ClickActionListener's default case. No launcher screen creates one.
package search;

import android.widget.EditText;

public class SearchBar {
    public EditText searchField;

    // After the text is cleared the field takes the focus back for the next query
    public void onCleared() {
        if (searchField != null) {
            searchField.requestFocus();
        }
    }
}
