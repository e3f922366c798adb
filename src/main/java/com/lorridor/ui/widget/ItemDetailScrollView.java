package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the item detail screen.
 */
public class ItemDetailScrollView extends ScrollView {

    public ItemDetailScrollView(Context context) {
        super(context);
    }

    public ItemDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
