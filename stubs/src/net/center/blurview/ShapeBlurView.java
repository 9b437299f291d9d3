// Stand-in for ShapeBlurView (net.center.blurview), which no registry here serves: a plain View
// with the standard constructors, the only members this app calls.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library view, this draws no blur.
 */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
