/* Stand-in for RxJava's SingleOnSubscribe (obfuscated name): the work a created Single runs. */
package sc;

public interface j_2<T> {
    void b(ed.b_2.a_2<T> emitter);
}
