/* Stand-in for datatransport's WorkInitializer (obfuscated): event store b, scheduler c, guard d. */
package r3;

public class p_2 {
    public final s3.d_2 b;
    public final WorkScheduler c;
    public final t3.b_2 d;

    public p_2(s3.d_2 b, WorkScheduler c, t3.b_2 d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
