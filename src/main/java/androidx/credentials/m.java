package androidx.credentials;

/**
 * Creates a platform clear-credential-state exception that carries an error type and a message.
 */
public abstract class m {
  public static android.credentials.ClearCredentialStateException
      c(java.lang.String type, java.lang.String message) {
    return new android.credentials.ClearCredentialStateException(type, message);
  }

}
