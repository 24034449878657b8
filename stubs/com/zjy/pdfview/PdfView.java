// Stand-in for PdfView (com.zjy.pdfview): the app only declares fields of this view type, so it is a plain container view.
package com.zjy.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PdfView extends FrameLayout {

    public PdfView(Context context) {
        super(context);
    }

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
