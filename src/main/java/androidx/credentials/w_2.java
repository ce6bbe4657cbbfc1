package androidx.credentials;

import android.os.Bundle;

/**
 * Builds a begin-get credential option from an id, a type and a bundle, and sets a User-Agent
 * header on a URL request.
 */
public abstract class w_2 {
  public static void d() {
  }

  public static android.service.credentials.BeginGetCredentialOption b(
      String id, String type, Bundle bundle) {
    return new android.service.credentials.BeginGetCredentialOption(id, type, bundle);
  }

  public static void e(android.net.http.UrlRequest.Builder builder, String value) {
    // The value is sent as given, with no default or validation added here.
    builder.addHeader("User-Agent", value);
  }

}
