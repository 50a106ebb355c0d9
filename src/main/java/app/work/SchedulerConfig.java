/*
 * Immutable value holder that pairs a clock with a map keyed by i3.d_2 and exposes them through
 * the f_2 accessors a() and c(). Both parts must be non-null at construction, and equality and
 * hashing are defined over the two together.
 */
package app.work;

import java.util.Map;

import app.work.f_2;

public final class SchedulerConfig extends f_2 {
    public final u3.a_2 clock;
    public final Map<i3.d_2, f_2.a_2> values;

    public SchedulerConfig(u3.a_2 clock, Map<i3.d_2, f_2.a_2> map) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (map == null) {
            throw new NullPointerException("Null values");
        }
        this.values = map;
    }

    @Override
    public final u3.a_2 a() {
        return this.clock;
    }

    @Override
    public final Map<i3.d_2, f_2.a_2> c() {
        return this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the accessors, so any f_2 with an equal clock and an equal
        // map counts as equal, not only another SchedulerConfig.
        if (obj instanceof f_2) {
            f_2 other = (f_2) obj;
            return this.clock.equals(other.a()) && this.values.equals(other.c());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The multiplication wraps in int arithmetic; with both hashes 0 the result is 1000003 *
        // 1000003 wrapped, which is -721379959.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
