// Stand-in for pinedittextfield's LinePinField: a PinField (see there).
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class LinePinField extends PinField {

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
