/* Stand-in for the screenshot plugin's merged-lambda Runnable; kind 11 replies the PNG stream's bytes. */
package app.task;

import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 11) {
            throw new IllegalStateException("kind " + kind);
        }
        ((MethodChannel.Result) target).success(((ByteArrayOutputStream) argument).toByteArray());
    }
}
