/* Stand-in for RxJava's SingleOnSubscribe under a renamed package; the same type as sc.j_2. */
package async;

public interface ResultSource<T> extends sc.j_2<T> {
    void subscribe(emitters.ResultCreate.Emitter<T> emitter);

    @Override
    default void b(ed.b_2.a_2<T> emitter) {
        subscribe(emitter);
    }
}
