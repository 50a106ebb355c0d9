/* Stand-in for the Play-services Task (obfuscated); completed once by its v4.j_2 source. */
package v4;

import java.util.concurrent.CountDownLatch;

public class Task<T> {
    final CountDownLatch done = new CountDownLatch(1);
    T result;
    Exception error;

    synchronized void set(T value, Exception e) {
        if (done.getCount() == 0) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        error = e;
        done.countDown();
    }
}
