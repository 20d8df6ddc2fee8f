/*
 * Describes the navigation action from the home screen to the smart-scan screen, carrying a title
 * and an integer scan type. getActionId supplies a fixed action id, and getArguments packs both
 * values into a Bundle for the destination. Equality and hashing depend on title and type only.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToSmartScanDirections implements NavDirections {

    /**
     * This value is constant for all instances; only title and type vary between them.
     */
    public final int actionId = 2131361864;
    public final String title;
    public final int type;

    /**
     * The defaults are the same title as the file-scan action's no-argument form and type 0.
     */
    public HomeToSmartScanDirections() {
        this.title = "图片视频恢复";
        this.type = 0;
    }

    public HomeToSmartScanDirections(String title, int type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeToSmartScanDirections)) {
            return false;
        }
        HomeToSmartScanDirections homeToSmartScanDirections = (HomeToSmartScanDirections) other;
        if (!Intrinsics.areEqual(this.title, homeToSmartScanDirections.title) || this.type != homeToSmartScanDirections.type) {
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
        // A new Bundle is returned on each call, and its keys "title" and "type" must match what
        // the destination reads.
        Bundle outBundle = new Bundle();
        outBundle.putString("title", this.title);
        outBundle.putInt("type", this.type);
        return outBundle;
    }

    @Override
    public int hashCode() {
        // Both parts come from the fields equals checks, so equal instances give equal hashes. For
        // example, a title hash of 10 with type 2 gives 310 + 2 = 312.
        return (this.title.hashCode() * 31) + this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionHomeFragmentToSmartScanFragment(title=");
        sb.append(this.title);
        sb.append(", type=");
        // appends the type and the closing bracket, then builds the string
        return sb.append(this.type).append(')').toString();
    }
}
