// Compile-only stand-in for Material's dropdown end icon delegate (renamed), reached by no job of this app.
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void setIconChecked(boolean checked) {
        throw new UnsupportedOperationException();
    }
}
