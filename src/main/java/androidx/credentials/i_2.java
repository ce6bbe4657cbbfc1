package androidx.credentials;

import android.net.Uri;

import java.util.List;

/**
 * Groups builder helpers from two areas: web trigger registration for attribution measurement, and
 * credential requests and create responses. For the credential builders, options and entries are
 * appended to builders the caller owns and later builds.
 */
public abstract class i_2 {
  public static android.adservices.measurement.WebTriggerRegistrationRequest.Builder
      b(
          List requests, Uri request) {
    // The raw List is passed through unchanged, so its elements are not type-checked here.
    return new android.adservices.measurement.WebTriggerRegistrationRequest.Builder(
        requests, request);
  }

  public static void c() {
  }

  public static void e(
      android.credentials.GetCredentialRequest.Builder builder,
      android.credentials.CredentialOption option) {
    builder.addCredentialOption(option);
  }

  public static void f(
      android.service.credentials.BeginCreateCredentialResponse.Builder builder,
      android.service.credentials.CreateEntry entry) {
    // Appends one create entry, so calling this repeatedly adds several entries to the same
    // response.
    builder.addCreateEntry(entry);
  }

}
