package androidx.credentials;

/**
 * Adds one credential entry to a begin-get-credential response builder that the caller passes in.
 */
public abstract class G_2 {
  public static void d(
      android.service.credentials.BeginGetCredentialResponse.Builder builder,
      android.service.credentials.CredentialEntry entry) {
    builder.addCredentialEntry(entry);
  }

}
