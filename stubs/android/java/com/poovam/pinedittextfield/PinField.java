// Stand-in for pinedittextfield's PinField: a digits EditText that reports the code once all its fields
// are filled. The field count is the layout's android:maxLength (4 if not set).
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinField extends EditText implements TextWatcher {

    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private final int hNoOfFields;
    private OnTextCompleteListener hListener;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        hNoOfFields = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(hNoOfFields)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(this);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        hListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == hNoOfFields && hListener != null) {
            // The listener's result is ignored here; in the library, true closes the keyboard and
            // false keeps it open.
            hListener.onTextComplete(s.toString());
        }
    }
}
