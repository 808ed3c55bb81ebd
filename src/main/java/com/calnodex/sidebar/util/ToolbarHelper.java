/*
 * Wires the toolbar's back arrow to a caller's click listener.
 */
package com.calnodex.sidebar.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.calnodex.sidebar.R;

public class ToolbarHelper {

    /**
     * Shows the back arrow of the activity's toolbar, which must already be its support action
     * bar, and sends its click to the listener.
     */
    public static void setBackClickListener(AppCompatActivity activity, View.OnClickListener listener) {
        // Without a support action bar this call throws NullPointerException, and the view with id
        // toolbar must be a Toolbar for the cast that follows.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((Toolbar) activity.findViewById(R.id.toolbar)).setNavigationOnClickListener(listener);
    }
}
