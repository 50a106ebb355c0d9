/* Stand-in for Flutter's FlutterRenderer; d_2 is one of its texture entries (obfuscated name). */
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
    public static class d_2 {
    }
}
