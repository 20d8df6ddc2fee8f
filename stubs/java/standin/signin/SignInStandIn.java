/*
 * Stand-in for the chat app's sign-in SDK, which cannot be had here. The user is taken as
 * agreeing at once: a fresh one-time code is handed back on the main thread, as the SDK does
 * when its sign-in screen returns. The app trades that code with its server for the user.
 */
package standin.signin;

import android.content.Context;
import android.os.Handler;

import java.util.UUID;

public final class SignInStandIn {
    public interface Callback {
        void onCode(String code);
    }

    private SignInStandIn() {
    }

    public static void signIn(Context context, Callback callback) {
        String code = UUID.randomUUID().toString().replace("-", "");
        new Handler(context.getMainLooper()).post(() -> callback.onCode(code));
    }
}
