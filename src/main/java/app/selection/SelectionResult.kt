/*
 * The picker response for a selection, with the chosen app ids in value.
 */
package app.selection

internal data class SelectionResult(
    override val opCode: OpCode,
    override val requestKey: String,
    val value: List<Int>,
) : SelectionResponse
