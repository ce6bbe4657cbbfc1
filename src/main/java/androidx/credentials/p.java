package androidx.credentials;

/**
 * Turns on always sending calling-app information to the provider for a create-credential request,
 * and returns the setter's result so calls can chain.
 */
public abstract class p {
  public static android.credentials.CreateCredentialRequest.Builder b(
      android.credentials.CreateCredentialRequest.Builder builder) {
    return builder.setAlwaysSendAppInfoToProvider(true);
  }

}
