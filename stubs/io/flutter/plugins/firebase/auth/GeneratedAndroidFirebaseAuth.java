// Stand-in for firebase_auth (io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.auth;

@SuppressWarnings({"rawtypes", "unused"})
public final class GeneratedAndroidFirebaseAuth {
    // Every handler here throws UnsupportedOperationException, so reply is never called, unlike
    // the plugin's generated handlers.
    public interface FirebaseAuthHostApi {
        public static void d(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void i(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void j(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void l(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void m(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void q(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
        public static void v(GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
    }
    public interface GenerateInterfaces {
        public static void a(GeneratedAndroidFirebaseAuth.GenerateInterfaces api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
    }
    public interface MultiFactoResolverHostApi {
        public static void b(GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
    }
    public interface MultiFactorTotpHostApi {
        public static void c(GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("firebase_auth"); }
    }
    // Declares only error; the Pigeon-generated Result also declares success(T).
    public interface Result<T> {
        void error(Throwable error);
    }
    // Empty here; the Pigeon-generated VoidResult declares success() and error(Throwable).
    public interface VoidResult {
    }
    public static final class AuthPigeonFirebaseApp {
    }
}
