package androidx.credentials;

/**
 * Wraps a platform credential constructor and a URL request builder setting as static helpers.
 */
public abstract class J_2 {
  public static android.credentials.Credential a(
      android.os.Bundle data, java.lang.String type) {
    // The constructor takes the type first, so this method's (data, type) parameter order is
    // swapped here.
    return new android.credentials.Credential(type, data);
  }

  public static android.net.http.UrlRequest.Builder b(
      android.net.http.UrlRequest.Builder builder) {
    return builder.setDirectExecutorAllowed(true);
  }

  public static void e() {
  }

}
