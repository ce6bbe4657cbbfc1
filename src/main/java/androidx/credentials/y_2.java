package androidx.credentials;

/**
 * Provides three builder helpers: one starts a create-credential request from a type and two
 * bundles, one attaches an upload body provider to a URL request, and one sets the remote
 * credential entry on a begin-get response.
 */
public abstract class y_2 {
  public static android.credentials.CreateCredentialRequest.Builder
      d(
          java.lang.String type, android.os.Bundle credentialData, android.os.Bundle candidateQueryData) {
    return new android.credentials.CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
  }

  public static void e(
      android.net.http.UrlRequest.Builder builder,
      android.net.http.UploadDataProvider provider,
      java.util.concurrent.Executor executor) {
    // The provider's callbacks run on the given executor, so the body is read through that
    // executor rather than the caller's thread.
    builder.setUploadDataProvider(provider, executor);
  }

  public static void f(
      android.service.credentials.BeginGetCredentialResponse.Builder builder,
      android.service.credentials.RemoteEntry remoteEntry) {
    // Sets a single remote entry instead of appending to a list, as the add helpers in the other
    // files do.
    builder.setRemoteCredentialEntry(remoteEntry);
  }

}
