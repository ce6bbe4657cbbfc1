package androidx.credentials;

/**
 * Creates a platform create-credential exception that carries an error type string and a message.
 */
public abstract class h {
  public static android.credentials.CreateCredentialException d(
      java.lang.String type, java.lang.String message) {
    return new android.credentials.CreateCredentialException(type, message);
  }

}
