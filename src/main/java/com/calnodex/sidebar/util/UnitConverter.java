/*
 * Converts dp to pixels with the system density, rounding half up: at density 1.5, 25 dp gives 38
 * and -25 dp gives -37.
 */
package com.calnodex.sidebar.util;

import android.content.res.Resources;

public class UnitConverter {

    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
