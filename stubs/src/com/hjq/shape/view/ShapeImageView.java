// Stand-in for the ShapeView library (com.github.getActivity:ShapeView), which no registry here
// serves: a plain AppCompatImageView with the standard constructors, the only members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    /**
     * Ignores shape attributes in attrs, which ShapeView draws as backgrounds.
     */
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
