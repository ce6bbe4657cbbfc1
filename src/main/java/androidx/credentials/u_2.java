package androidx.credentials;

/**
 * Starts a credential option builder from a type, the request data bundle and the candidate-query
 * bundle, passed through in that order.
 */
public abstract class u_2 {
  public static android.credentials.CredentialOption.Builder b(
      java.lang.String type, android.os.Bundle data, android.os.Bundle candidateBundle) {
    return new android.credentials.CredentialOption.Builder(type, data, candidateBundle);
  }

}
