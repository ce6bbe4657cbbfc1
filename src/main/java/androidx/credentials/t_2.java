package androidx.credentials;

import android.service.credentials.CallingAppInfo;

/**
 * Mixes unrelated platform helpers: a custom audience builder, a get-credential request builder
 * seeded with a data bundle, a read-completion signal for an upload sink, and setting caller info
 * on a begin-get request.
 */
public abstract class t_2 {
  public static android.adservices.customaudience.CustomAudience.Builder a() {
    return new android.adservices.customaudience.CustomAudience.Builder();
  }

  public static android.credentials.GetCredentialRequest.Builder b(
      android.os.Bundle data) {
    return new android.credentials.GetCredentialRequest.Builder(data);
  }

  public static void d(android.net.http.UploadDataSink sink) {
    // Passes false as the final-chunk flag, so this read is not reported as the last read of a
    // chunked upload.
    sink.onReadSucceeded(false);
  }

  public static void e(
      android.service.credentials.BeginGetCredentialRequest.Builder builder,
      CallingAppInfo appInfo) {
    builder.setCallingAppInfo(appInfo);
  }

}
