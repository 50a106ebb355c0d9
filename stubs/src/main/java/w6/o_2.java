/* Stand-in for CrashlyticsController (obfuscated): handler n, reporter m, user metadata d, f the open session id. */
package w6;

public class o_2 {
    public x_2 n;
    public final i0_2 m = new i0_2();
    public final y6.m_2 d = new y6.m_2();
    public volatile String sessionId;

    public String f() {
        return sessionId;
    }
}
