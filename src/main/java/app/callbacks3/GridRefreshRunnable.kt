/*
 * Runnable that refreshes DetailFragment's grid: modes 0 and 1 notify the existing adapter, and
 * any other mode reattaches the adapter to the grid view.
 */
package app.callbacks3

import it.midanix.enigmisticacruciverba.DetailFragment

class GridRefreshRunnable(
    val fragment: DetailFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.gridAdapter.notifyDataSetChanged()
            1 -> fragment.gridAdapter.notifyDataSetChanged()
            else -> fragment.binding?.gridview?.adapter = fragment.gridAdapter
        }
    }
}
