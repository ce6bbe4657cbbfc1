package androidx.credentials;

/**
 * Makes a remote credential entry from a slice, and casts an object to the ad-selection manager
 * type.
 */
public abstract class k_2 {
  public static void e() {
  }

  public static android.service.credentials.RemoteEntry d(
      android.app.slice.Slice slice) {
    return new android.service.credentials.RemoteEntry(slice);
  }

  public static void f(Object obj) {
    // The cast throws ClassCastException when obj has a different type, while null passes; the
    // result is not used afterwards.
    android.adservices.adselection.AdSelectionManager manager =
        (android.adservices.adselection.AdSelectionManager) obj;
  }
}
