package androidx.credentials;

/**
 * Applies single settings to platform credential builders that the caller owns: an origin on a
 * create-credential request, or an authentication action on a begin-get response.
 */
public abstract class F_2 {
  public static void b(
      android.credentials.CreateCredentialRequest.Builder builder, java.lang.String origin) {
    builder.setOrigin(origin);
  }

  public static void c(
      android.service.credentials.BeginGetCredentialResponse.Builder builder,
      android.service.credentials.Action action) {
    builder.addAuthenticationAction(action);
  }

}
