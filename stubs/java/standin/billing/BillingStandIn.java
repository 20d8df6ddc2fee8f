/*
 * Stand-in for the two pay SDKs the app hands its orders to (the chat app's pay and Alipay), which
 * cannot be had here. It charges nothing: every order is answered "unpaid", then the caller's
 * callback runs on the main thread, as the SDKs call back after their pay screen closes.
 */
package standin.billing;

import android.content.Context;
import android.os.Handler;

public final class BillingStandIn {
    public static final String UNPAID = "unpaid";

    public interface Callback {
        void onResult(String result);
    }

    private BillingStandIn() {
    }

    /** channel names the pay channel, order is what that channel is given for the order. */
    public static void pay(Context context, String channel, String order, Callback callback) {
        new Handler(context.getMainLooper()).post(() -> callback.onResult(UNPAID));
    }
}
