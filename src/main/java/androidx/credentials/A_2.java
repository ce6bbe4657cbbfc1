/*
 * Holds one static no-argument method whose empty body has no effect.
 */
package androidx.credentials;

public abstract class A_2 {
  public static void e() {
  }

}
