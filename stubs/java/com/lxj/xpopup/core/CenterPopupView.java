// Stand-in for the XPopup library (not served here): a popup centred on the screen, at most 80%
// of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
