package androidx.credentials;

/**
 * Holds one static no-argument method whose empty body has no effect.
 */
public abstract class g {
  public static void d() {
  }

}
