/*
 * Describes one navigation action from the file-scan screen to the smart-scan screen, carrying a
 * title string and an integer scan type. Navigation code reads the action id and the argument
 * bundle from it. Because equality covers title and type, two instances with the same arguments
 * compare and hash alike.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class FileScanToSmartScanDirections implements NavDirections {
    /**
     * The same action id is used for every instance and getActionId returns it unchanged, whatever
     * the arguments.
     */
    public final int actionId = 2131361860;
    public final String title;
    public final int type;

    /**
     * The no-argument form supplies a default title with type 0.
     */
    public FileScanToSmartScanDirections() {
        this.title = "图片视频恢复";
        this.type = 0;
    }

    public FileScanToSmartScanDirections(String title, int type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileScanToSmartScanDirections)) {
            return false;
        }
        FileScanToSmartScanDirections fileScanToSmartScanDirections = (FileScanToSmartScanDirections) other;
        if (!Intrinsics.areEqual(this.title, fileScanToSmartScanDirections.title) || this.type != fileScanToSmartScanDirections.type) {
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
        Bundle outBundle = new Bundle();
        outBundle.putString("title", this.title);
        outBundle.putInt("type", this.type);
        return outBundle;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash alike. For
        // example, a title hashing to 2 with type 5 gives 2 * 31 + 5 = 67.
        return (this.title.hashCode() * 31) + this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionFileScanFragmentToSmartScanFragment(title=");
        sb.append(this.title);
        sb.append(", type=");
        // appends the type and the closing bracket, then builds the string
        return sb.append(this.type).append(')').toString();
    }
}
