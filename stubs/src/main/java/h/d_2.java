/* Stand-in for a merged Crashlytics lambda (obfuscated); the one kind used persists the user id, clearing its mark. */
package h;

public final class d_2 implements Runnable {
    private final y6.m_2 metadata;

    public d_2(y6.m_2 metadata, int kind) {
        this.metadata = metadata;
    }

    @Override
    public void run() {
        synchronized (metadata.g) {
            if (metadata.g.isMarked()) {
                metadata.g.set(metadata.g.getReference(), false);
            }
        }
    }
}
