/* Stand-in for the PDF engine's exception (unchecked); carries the engine's condition, file, function and message. */
package com.soldebex.common;

public class PDFNetException extends RuntimeException {
    public PDFNetException(String cond, long line, String file, String function, String message) {
        super(message);
    }
}
