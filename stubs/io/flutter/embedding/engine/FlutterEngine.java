// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: holds only the Dart executor (messenger).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Needs no Context here, unlike Flutter's.
 */
public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
