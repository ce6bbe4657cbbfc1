package androidx.credentials;

/**
 * Wraps a slice in a credential-service action, which either action-adding helper can then attach.
 */
public abstract class z {
  public static void e() {
  }

  public static android.service.credentials.Action c(android.app.slice.Slice slice) {
    return new android.service.credentials.Action(slice);
  }

}
