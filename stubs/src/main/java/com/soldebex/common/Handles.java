/* Handle registry of the PDF engine stand-in: a long handle stands for a PDFBox (or stand-in) object. */
package com.soldebex.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Handles {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> MAP = new ConcurrentHashMap<>();

    public static long put(Object o) {
        long h = NEXT.getAndIncrement();
        MAP.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long h) {
        Object o = MAP.get(h);
        if (o == null) throw fail("get", "no object for handle " + h, null);
        return (T) o;
    }

    public static void drop(long h) {
        MAP.remove(h);
    }

    public static PDFNetException fail(String function, String message, Throwable cause) {
        PDFNetException e = new PDFNetException("false", 0L, "", function, message);
        if (cause != null) e.initCause(cause);
        return e;
    }
}
