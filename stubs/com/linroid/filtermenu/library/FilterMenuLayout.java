// Stand-in for the FilterMenu library's FilterMenuLayout (not served on any registry reached here):
// a plain LinearLayout that FilterMenu.Builder fills with one item view per menu entry.
package com.linroid.filtermenu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain row here, not the library's circular menu.
 */
public class FilterMenuLayout extends LinearLayout {

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
