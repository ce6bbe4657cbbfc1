/*
 * Replays a script of Dart-side actions against the app's real activity and service inside one
 * Robolectric test. For each line it prints the line, then either a method call's reply or nothing
 * for listen, intent and broadcast lines. It then prints every message native code sent to Dart
 * and, when they changed, the posted notifications. An optional third field is parsed as a JSON
 * object and converted to codec types before dispatch.
 */
package com.zentenix.neo_archive;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the program under Robolectric and plays its Dart side from a file of calls,
 * one a line: "channel method {json arguments}", "listen channel", "intent action" or
 * "broadcast action {json extras}". Run with -Dtest=AppStart -Dcalls=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Host host = new Host();
        List<String> shown = host.notifications();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so a script may carry notes
            // between its calls.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 3 keeps spaces inside the JSON intact: "archive compressZip {\"a\": 1}"
            // splits into archive, compressZip and the whole object.
            String[] parts = line.split("\\s+", 3);
            Object json = parts.length > 2 ? Host.fromJson(new JSONObject(parts[2])) : null;
            if (parts[0].equals("listen")) {
                host.listen(parts[1]);
            } else if (parts[0].equals("intent")) {
                host.intent(parts[1]);
            } else if (parts[0].equals("broadcast")) {
                host.broadcast(parts[1], json == null ? Map.of() : (Map<String, Object>) json);
            } else {
                // Any first word other than listen, intent or broadcast is taken as a channel
                // name, with the second word as the method.
                System.out.println("  " + host.call(parts[0], parts[1], json));
            }
            host.toDart.forEach(sent -> System.out.println("  to Dart: " + sent));
            // Clearing after each line means only this line's messages are printed; notifications
            // are reprinted in full only when the list differs from the last one shown.
            host.toDart.clear();
            if (!host.notifications().equals(shown)) {
                shown = host.notifications();
                shown.forEach(n -> System.out.println("  notification: " + n));
            }
        }
    }
}
