package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is always underlined.
 */
public class UnderlinedTextView extends AppCompatTextView {

    public UnderlinedTextView(Context context) {
        super(context);
        underline();
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    private void underline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
