/*
 * Describes the navigation action from the account screen to the export screen, carrying one
 * integer position argument. Both constructors set the same constant action id, and equality and
 * hashing depend on position alone.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class MineToExportFileDirections implements NavDirections {
    public final int actionId;
    /**
     * This is the only argument passed on, and it goes into the bundle under the key "position".
     */
    public final int position;

    public MineToExportFileDirections() {
        this.position = 0;
        this.actionId = 2131361874;
    }

    public MineToExportFileDirections(int position) {
        this.position = position;
        this.actionId = 2131361874;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineToExportFileDirections) || this.position != ((MineToExportFileDirections) other).position) {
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
        // The destination must read this exact key. A new Bundle is built on every call.
        outBundle.putInt("position", this.position);
        return outBundle;
    }

    @Override
    public int hashCode() {
        // Returns the position directly, which agrees with equals since position is the only field
        // it compares; for example, position 3 hashes to 3.
        return this.position;
    }

    @Override
    public String toString() {
        // appends the position and the closing bracket, then builds the string
        return new StringBuilder("ActionNavigationMyToExportFileFragment(position=").append(this.position).append(')').toString();
    }
}
