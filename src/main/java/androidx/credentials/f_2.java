package androidx.credentials;

import android.net.Uri;

/**
 * Starts a builder for web trigger parameters that are bound to the given registration URI.
 */
public abstract class f_2 {
  public static android.adservices.measurement.WebTriggerParams.Builder
      b(Uri registrationUri) {
    return new android.adservices.measurement.WebTriggerParams.Builder(registrationUri);
  }

}
