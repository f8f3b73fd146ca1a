/*
 * Edits the list held by a MutableLiveData in place, then reassigns it so observers are notified.
 */
package app.menu

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<MutableList<T>>.addItem(item: T) {
    val list = value as MutableList<T>
    list.add(item)
    value = list
}

fun <T> MutableLiveData<MutableList<T>>.removeItem(item: T) {
    val list = value as MutableList<T>
    list.remove(item)
    value = list
}
