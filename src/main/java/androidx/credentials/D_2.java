package androidx.credentials;

/**
 * Creates a new, empty builder for a begin-get-credential response, which callers then fill in.
 */
public abstract class D_2 {
  public static android.service.credentials.BeginGetCredentialResponse.Builder a() {
    return new android.service.credentials.BeginGetCredentialResponse.Builder();
  }

}
