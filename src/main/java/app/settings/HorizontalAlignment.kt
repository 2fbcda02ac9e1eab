/*
 * Three alignments, each carrying an integer value equal to its index.
 */
package app.settings

enum class HorizontalAlignment(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    companion object {
        /**
         * Maps 0, 1 and 2 to LEFT, CENTER and RIGHT, and any other index, such as 5 or -1, falls
         * back to LEFT.
         */
        fun fromIndex(index: Int): HorizontalAlignment {
            return when (index) {
                0 -> LEFT
                1 -> CENTER
                2 -> RIGHT
                else -> LEFT
            }
        }
    }
}
