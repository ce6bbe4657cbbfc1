package androidx.credentials;

/**
 * Creates a topics request builder and appends a plain action to a begin-get response, unlike
 * F_2.c, which adds an authentication action.
 */
public abstract class n {
  public static android.adservices.topics.GetTopicsRequest.Builder b() {
    return new android.adservices.topics.GetTopicsRequest.Builder();
  }

  public static void d() {
  }

  public static void e(
      android.service.credentials.BeginGetCredentialResponse.Builder builder,
      android.service.credentials.Action action) {
    builder.addAction(action);
  }

}
