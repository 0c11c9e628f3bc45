/*
 * Fixes eight packets and the game count of each: 2 for packet 1, 25 for packets 2 and 3, 30 for
 * packets 4 to 8, and 0 otherwise.
 */
package it.midanix.enigmisticacruciverba

class GameConfiguration {

    companion object{

        val numberOfPackets = 8

        fun getNumberOfGamesForPacket(packet: Int): Int {
            return when(packet) {
                1 ->
                    2
                2, 3 ->
                    25
                4, 5, 6, 7, 8 ->
                    30
                else ->
                    0
            }
        }

        val TAG = "EnigmisticaCruciverba"

    }
}
