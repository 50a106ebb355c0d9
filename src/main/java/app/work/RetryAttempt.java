/*
 * Callback that reschedules an event through backend.d with its attempt number plus one, so 2
 * becomes 3; g() returns null because there is no result to report.
 */
package app.work;

import l3.s;

import app.work.n_2;

public final class RetryAttempt implements t3.b_2.a_2 {
    public final n_2 backend;
    public final s session;
    public final int attempt;

    public RetryAttempt(n_2 backend, s session, int i) {
        this.backend = backend;
        this.session = session;
        this.attempt = i;
    }

    @Override
    public final Object g() {
        this.backend.d.b(this.session, this.attempt + 1);
        return null;
    }
}
