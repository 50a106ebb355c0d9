/* Stand-in for the Kotlin stdlib's ResultKt.throwOnFailure (internal there): a failed kotlin.Result throws. */
package nd;

public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
