package androidx.credentials;

import android.net.Uri;

import java.util.List;

/**
 * Supplies new platform builders: one for registering web attribution sources, and one for a
 * begin-create-credential response.
 */
public abstract class b_2 {
  public static android.adservices.measurement.WebSourceRegistrationRequest.Builder
      b(
          List requests, Uri request) {
    // The raw List goes straight to the builder, so its element type is not checked at compile
    // time.
    return new android.adservices.measurement.WebSourceRegistrationRequest.Builder(
        requests, request);
  }

  public static android.service.credentials.BeginCreateCredentialResponse.Builder
      c() {
    return new android.service.credentials.BeginCreateCredentialResponse.Builder();
  }

}
