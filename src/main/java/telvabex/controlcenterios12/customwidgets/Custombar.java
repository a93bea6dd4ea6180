package telvabex.controlcenterios12.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The slider of the brightness and volume tiles. ServiceMethor sets its range and position.
 */
public class Custombar extends SeekBar {

    public Custombar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
