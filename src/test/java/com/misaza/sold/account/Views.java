package com.misaza.sold.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.misaza.sold.StandIn;

/** Finding and clicking what the screens show, by its text. */
final class Views {
    private Views() {
    }

    /** The shown TextView of the screen with exactly this text, or null. */
    static TextView withText(Activity a, String text) {
        return StandIn.withText(a.getWindow().getDecorView(), text);
    }

    /** The text of the screen's TextView with the id. */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the list row showing the text, as a finger does: the row's own click listener or the list's item click. */
    static void clickRow(Activity a, String text) {
        View view = withText(a, text);
        assertNotNull("no row shows " + text, view);
        // Climbs to the direct child of the AdapterView, which is the row. It fails once it
        // reaches a parent that is not a View.
        while (!(view.getParent() instanceof AdapterView)) {
            ViewParent parent = view.getParent();
            assertTrue("not in a list: " + text, parent instanceof View);
            view = (View) parent;
        }
        // A row with its own listener would not react to the list's item click, so its listener is
        // used.
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        // The position counts header rows, and the id is the adapter's id for that position.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }
}
