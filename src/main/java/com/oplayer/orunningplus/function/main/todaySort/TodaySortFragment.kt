/*
 * List fragment whose adapter is made in onCreate and set as the list adapter. setNewData swaps
 * the shown rows by clearing and then adding all of them. sortList is kept apart from the adapter
 * and isn't shown until it is passed to setNewData.
 */
package com.oplayer.orunningplus.function.main.todaySort

import android.app.ListFragment
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter

class TodaySortFragment : ListFragment() {
    val sortList = ArrayList<String>()
    var sortAdapter: SortAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sortAdapter = SortAdapter(activity)
        listAdapter = sortAdapter
    }

    class SortAdapter(context: Context) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
        fun setNewData(data: List<String>) {
            clear()
            addAll(data)
        }
    }
}
