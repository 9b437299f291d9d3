// Stand-in for the ShapeView library (com.github.getActivity:ShapeView), which no registry here
// serves: a plain FrameLayout with the standard constructors, the only members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {
    public ShapeFrameLayout(Context context) {
        super(context);
    }

    /**
     * Ignores shape attributes in attrs, which ShapeView draws as backgrounds.
     */
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
