package androidx.credentials;

/**
 * Creates a platform get-credential exception from an error type and a message; the other method
 * has an empty body.
 */
public abstract class j {
  public static android.credentials.GetCredentialException b(
      java.lang.String type, java.lang.String message) {
    return new android.credentials.GetCredentialException(type, message);
  }

  public static void e() {
  }

}
