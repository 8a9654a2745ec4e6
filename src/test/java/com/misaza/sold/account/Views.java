package com.misaza.sold.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

/** Finding and clicking what the screens show, by its text. */
final class Views {
    private Views() {
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the list row showing the text, as a finger does: the row's own click listener or the list's item click. */
    static void clickRow(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            ViewParent parent = view.getParent();
            assertTrue("not in a list: " + text, parent instanceof View);
            view = (View) parent;
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    static void clickRow(Activity a, String text) {
        clickRow(a.getWindow().getDecorView(), text);
    }
}
