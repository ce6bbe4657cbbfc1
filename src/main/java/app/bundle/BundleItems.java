package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;

public abstract class BundleItems {

    /**
     * Ambil daftar item yang dipilih dari Bundle
     */
    public static ArrayList getSelectedItems(Bundle args) {
        // The typed overload exists only from API 33; BundleCompat falls back to the untyped one
        // on older releases. The list is null when the key is absent.
        return BundleCompat.getParcelableArrayList(args, "selectedItems", Parcelable.class);
    }
}
