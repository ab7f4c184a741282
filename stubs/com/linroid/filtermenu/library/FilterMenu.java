// Stand-in for the FilterMenu library's FilterMenu (not served on any registry reached here):
// build() puts one ImageView per added item into the attached layout, in order, and a click on
// item i calls the listener's onMenuItemClick with that view and i. It has no expand animation.
package com.linroid.filtermenu.library;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FilterMenu {

    /**
     * Nothing here calls onMenuExpand or onMenuCollapse, unlike the library, which reports its
     * menu opening and closing through them.
     */
    public interface OnMenuChangeListener {
        void onMenuItemClick(View view, int position);

        void onMenuCollapse();

        void onMenuExpand();
    }

    public static class Builder {
        private final Context context;
        private final List<Integer> items = new ArrayList<>();
        private FilterMenuLayout layout;
        private OnMenuChangeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(int drawableRes) {
            items.add(drawableRes);
            return this;
        }

        public Builder attach(FilterMenuLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder withListener(OnMenuChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public FilterMenu build() {
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                ImageView item = new ImageView(context);
                item.setImageResource(items.get(i));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMenuItemClick(view, position);
                    }
                });
                layout.addView(item);
            }
            return new FilterMenu();
        }
    }
}
