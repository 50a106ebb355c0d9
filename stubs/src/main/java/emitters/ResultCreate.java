/* Stand-in for RxJava's SingleCreate under a renamed package; the same type as ed.b_2. */
package emitters;

public class ResultCreate<T> extends ed.b_2<T> {
    public ResultCreate(async.ResultSource<T> source) {
        super(source);
    }

    /* The emitter's success face; ed.b_2.a_2 extends it. */
    public interface Emitter<T> {
        void onSuccess(T value);
    }
}
