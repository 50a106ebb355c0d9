/* Stand-in for the Kotlin stdlib's ResultKt.throwOnFailure (renamed): a failed kotlin.Result throws. */
package nd;

public final class ResultChecks {
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
