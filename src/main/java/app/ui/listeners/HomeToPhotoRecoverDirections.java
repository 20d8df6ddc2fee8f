/*
 * Describes the navigation action from the home screen to the photo-recover screen, carrying a
 * title string and an integer mode. The NavController reads the fixed action id and the argument
 * bundle built from those two values. equals and hashCode use only title and mode, so instances
 * with the same arguments are interchangeable.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToPhotoRecoverDirections implements NavDirections {
    /**
     * The same id is used for every instance, so the arguments never change which action runs.
     */
    public final int actionId = 2131361873;
    public final String title;
    public final int type;

    /**
     * The defaults are the same title and type 0 that the home listener passes for index 6.
     */
    public HomeToPhotoRecoverDirections() {
        this.title = "老照片修复";
        this.type = 0;
    }

    public HomeToPhotoRecoverDirections(String title, int type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeToPhotoRecoverDirections)) {
            return false;
        }
        HomeToPhotoRecoverDirections homeToPhotoRecoverDirections = (HomeToPhotoRecoverDirections) other;
        if (!Intrinsics.areEqual(this.title, homeToPhotoRecoverDirections.title) || this.type != homeToPhotoRecoverDirections.type) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // Builds a new Bundle on each call, keyed "title" and "type", and the destination must
        // read these keys.
        Bundle outBundle = new Bundle();
        outBundle.putString("title", this.title);
        outBundle.putInt("type", this.type);
        return outBundle;
    }

    @Override
    public int hashCode() {
        // Mixes the title hash and the type the same way equals compares them. For example, a
        // title hashing to 1 with type 3 gives 31 + 3 = 34.
        return (this.title.hashCode() * 31) + this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionNavigationHomeToPhotoRecoverFragment(title=");
        sb.append(this.title);
        sb.append(", type=");
        // appends the type and the closing bracket, then builds the string
        return sb.append(this.type).append(')').toString();
    }
}
