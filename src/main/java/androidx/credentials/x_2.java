package androidx.credentials;

/**
 * Sets an origin on a get-credential request builder, and an HTTP method such as GET or POST on a
 * URL request builder.
 */
public abstract class x_2 {

  public static void b() {
  }

  public static void c(
      android.credentials.GetCredentialRequest.Builder builder, java.lang.String origin) {
    builder.setOrigin(origin);
  }

  public static void d(
      android.net.http.UrlRequest.Builder builder, java.lang.String method) {
    builder.setHttpMethod(method);
  }

}
