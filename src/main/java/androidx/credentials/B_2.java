/*
 * Builds a credential-service entry that pairs a begin-get credential option with the slice
 * describing how it is shown.
 */
package androidx.credentials;

public abstract class B_2 {
  public static android.service.credentials.CredentialEntry d(
      android.service.credentials.BeginGetCredentialOption option, android.app.slice.Slice slice) {
    return new android.service.credentials.CredentialEntry(option, slice);
  }

}
