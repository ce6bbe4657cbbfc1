package androidx.credentials;

/**
 * Sets an HTTP Range header on a URL request builder, passing the value as given, for example
 * bytes=0-99.
 */
public abstract class K_2 {
  public static void c() {
  }

  public static void d(
      android.net.http.UrlRequest.Builder builder, java.lang.String value) {
    builder.addHeader("Range", value);
  }

}
