package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BundleItems {

    /**
     * Ambil daftar item yang dipilih dari Bundle
     */
    public static ArrayList getSelectedItems(Bundle args) {
        // The typed overload exists from API 33; the list is null when the key is absent.
        return args.getParcelableArrayList("selectedItems", Parcelable.class);
    }
}
