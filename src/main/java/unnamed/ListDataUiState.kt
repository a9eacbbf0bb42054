/*
 * Holds the result of one list load: a success flag, refresh and first-empty flags, and the items,
 * which default to empty.
 */
package unnamed

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: List<T> = mutableListOf()
)
