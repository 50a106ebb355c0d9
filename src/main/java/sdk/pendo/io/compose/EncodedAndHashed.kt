/*
 * Holds two nullable strings, encoded and hashed, as one value with data-class equality and copy.
 */
package sdk.pendo.io.compose

internal data class EncodedAndHashed(
    val encoded: String?,
    val hashed: String?,
)
