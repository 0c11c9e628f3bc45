/*
 * Runnable that refreshes a ClueListAdapter when run; every mode value ends in a
 * notifyDataSetChanged call on that adapter.
 */
package app.callbacks3

import it.midanix.enigmisticacruciverba.ClueListAdapter

class AdapterNotifier(
    val adapter: ClueListAdapter,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> adapter.notifyDataSetChanged()
            1 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }
}
