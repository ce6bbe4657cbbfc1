package androidx.credentials;

/**
 * Starts a builder for a join-custom-audience request; the other static method has an empty body.
 */
public abstract class s {
  public static android.adservices.customaudience.JoinCustomAudienceRequest.Builder
      b() {
    return new android.adservices.customaudience.JoinCustomAudienceRequest.Builder();
  }

  public static void d() {
  }

}
