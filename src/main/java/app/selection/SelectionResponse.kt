/*
 * Every picker response names its op code and request key; Cancelled is one case.
 */
package app.selection

internal sealed interface SelectionResponse {
    val requestKey: String
    val opCode: OpCode
    data class Cancelled(
        override val opCode: OpCode,
        override val requestKey: String,
    ) : SelectionResponse
}
