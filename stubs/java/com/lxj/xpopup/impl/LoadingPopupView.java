// Stand-in for the XPopup library (not served here): the loading popup, a spinner in the centre.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    /**
     * Only a bare spinner; XPopup's own loading popup can also show a title text.
     */
    @Override
    protected void onCreate() {
        ((ViewGroup) getChildAt(0)).addView(new ProgressBar(getContext()));
    }
}
