package app.sorting

/** The order of the apps in a folder, by label. */
enum class SortType { ASCENDING, DESCENDING }
