package androidx.credentials;

/**
 * Creates a new builder for a begin-get-credential request; callers set its fields afterwards.
 */
public abstract class E_2 {
  public static android.service.credentials.BeginGetCredentialRequest.Builder c() {
    return new android.service.credentials.BeginGetCredentialRequest.Builder();
  }

}
