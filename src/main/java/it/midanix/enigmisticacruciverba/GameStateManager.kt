/*
 * Holds the player's state behind one instance from SingletonHolder: four boolean settings, a list
 * of per-packet records in one serialized file, and a list of game records for each packet. The
 * settings are read once from shared preferences when the object is built, and go back only
 * through writePreferences. Game lists are read lazily and cached by packet. Most game calls act
 * on currentPacket, so it must be set before they run. A missing or unreadable file gives fresh
 * default records, but a failed write throws to the caller. Typed grid letters go to shared
 * preferences, keyed by packet and game.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.ContextWrapper
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps the settings, the status of every game of every packet and the score of each packet.
 * Settings live in shared preferences; the statuses are written by Java serialization, one file a
 * packet, so they survive restarts.
 */
class GameStateManager internal constructor(context: Context) : ContextWrapper(context) {

    companion object : SingletonHolder<GameStateManager, Context>(::GameStateManager) {
        const val preferencesFileName = "settings.save"
        /**
         * This file holds the PacketStatus list of all packets together; each packet's game
         * records go to a separate file named by packetFileName.
         */
        const val packetStatusFileName = "packets.save"
    }

    enum class GrameStatusFilter { all, started, empty }

    private val preferences = getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)

    /**
     * The settings are read here only once; the setters below change memory alone until
     * writePreferences stores them.
     */
    var soundsEnabled = preferences.getBoolean("soundsEnabled", true)
        private set
    var skipCompletedCells = preferences.getBoolean("skipCompletedCells", false)
        private set
    var enableSpeech = preferences.getBoolean("enableSpeech", false)
        private set
    var enableShowDefinition = preferences.getBoolean("enableShowDefinition", true)
        private set

    /** The 1-based packet whose games the detail grid and the game screen work on. */
    var currentPacket: Int = 1

    /**
     * Stays empty until loadPacketStatus runs; getPacketStatus triggers that load on first use.
     */
    private var packetStatus = ArrayList<PacketStatus>()
    /**
     * Maps a 1-based packet to its cached game list. Callers change GameStatus objects in this
     * list in place, and the save calls write the same list, so the edits reach the file.
     */
    private val gameStatus = HashMap<Int, ArrayList<GameStatus>>()

    fun setSoundsEnabled(enabled: Boolean) { soundsEnabled = enabled }
    fun setSkipCompletedCells(enabled: Boolean) { skipCompletedCells = enabled }
    fun setEnableSpeech(enabled: Boolean) { enableSpeech = enabled }
    fun setEnableShowDefinition(enabled: Boolean) { enableShowDefinition = enabled }

    fun writePreferences() {
        // apply stores the values asynchronously, so the call returns before the file is written.
        preferences.edit()
            .putBoolean("soundsEnabled", soundsEnabled)
            .putBoolean("skipCompletedCells", skipCompletedCells)
            .putBoolean("enableSpeech", enableSpeech)
            .putBoolean("enableShowDefinition", enableShowDefinition)
            .apply()
    }

    fun loadPacketStatus() {
        // The cast checks only that the object is an ArrayList. A missing file, an unreadable file
        // or any other type gives one fresh PacketStatus per packet, numberOfPackets in all.
        @Suppress("UNCHECKED_CAST")
        packetStatus = readObject(packetStatusFileName) as? ArrayList<PacketStatus>
            ?: ArrayList((1..GameConfiguration.numberOfPackets).map { PacketStatus() })
    }

    fun getPacketStatus(packet: Int): PacketStatus {
        // The load is lazy, so callers need not call loadPacketStatus first.
        if (packetStatus.isEmpty()) loadPacketStatus()
        // Packet 1 maps to index 0, so valid packets run from 1 to the size of the list.
        return packetStatus[packet - 1]
    }

    fun savePacketStatus() {
        writeObject(packetStatusFileName, packetStatus)
    }

    /** Counts of the packet's empty, started and finished games. */
    fun getInfoForPacket(packet: Int): Triple<Int, Int, Int> {
        val games = gamesOfPacket(packet)
        // Example: percentages 0, 40, 100 and 120 give 2 finished (100 and 120), 1 started (40)
        // and 4 − 1 − 2 = 1 empty. Anything outside both ranges counts as empty.
        val finished = games.count { it.percentageComplete >= 100 }
        val started = games.count { it.percentageComplete in 1..99 }
        return Triple(games.size - started - finished, started, finished)
    }

    fun loadSavedGameStateForCurrentPacket(completion: () -> Unit) {
        // Dropping the cached list makes the next call re-read the packet file, which discards any
        // unsaved changes held in memory.
        gameStatus.remove(currentPacket)
        gamesOfPacket(currentPacket)
        // The completion runs synchronously on the caller's thread, after the read.
        completion()
    }

    /** The 0-based numbers of the current packet's games that pass the filter. */
    fun getArrayOfIndexGameStatusForCurrentPacketFilterd(filter: GrameStatusFilter): ArrayList<Int> {
        val games = gamesOfPacket(currentPacket)
        return ArrayList(games.indices.filter {
            when (filter) {
                GrameStatusFilter.all -> true
                // Unlike getInfoForPacket's 1..99, this counts finished games as started too,
                // because it tests only for more than 0.
                GrameStatusFilter.started -> games[it].percentageComplete > 0
                GrameStatusFilter.empty -> games[it].percentageComplete == 0
            }
        })
    }

    /**
     * Returns null when game is outside the current packet's list.
     */
    fun getGameStatusForGame(game: Int): GameStatus? = gamesOfPacket(currentPacket).getOrNull(game)

    fun setEasyModeForGame(game: Int, enabled: Boolean) {
        getGameStatusForGame(game)?.easyModeEnabled = enabled
        // The list is written even when game was out of range and nothing changed.
        saveGameStatusForCurrentPacket()
    }

    fun incrementNumberOfLetterHelpRequestedForGame(game: Int) {
        getGameStatusForGame(game)?.let { it.numberOfLetterHelpRequested++ }
        saveGameStatusForCurrentPacket()
    }

    fun saveGameStatusForCurrentPacket() {
        writeObject(packetFileName(currentPacket), gamesOfPacket(currentPacket))
    }

    /** The typed letters of a game of the current packet, as the crossword view saved them. */
    fun getCrosswordStateForGame(game: Int): String? =
        preferences.getString("grid_${currentPacket}_$game", null)

    /**
     * The key has the same form getCrosswordStateForGame reads: packet 2, game 5 gives "grid_2_5".
     */
    fun setCrosswordStateForGame(game: Int, state: String) {
        preferences.edit().putString("grid_${currentPacket}_$game", state).apply()
    }

    /**
     * getOrPut reads the file only the first time a packet is asked for; later calls return the
     * cached list.
     */
    private fun gamesOfPacket(packet: Int): ArrayList<GameStatus> = gameStatus.getOrPut(packet) {
        @Suppress("UNCHECKED_CAST")
        readObject(packetFileName(packet)) as? ArrayList<GameStatus>
            ?: ArrayList((1..GameConfiguration.getNumberOfGamesForPacket(packet)).map { GameStatus() })
    }

    private fun packetFileName(packet: Int) = "packet_$packet.save"

    private fun readObject(name: String): Any? {
        val file = File(filesDir, name)
        // Any exception while reading is swallowed and turns into null, just like a missing file.
        if (!file.exists()) return null
        return try { ObjectInputStream(file.inputStream()).use { it.readObject() } } catch (e: Exception) { null }
    }

    private fun writeObject(name: String, value: Any) {
        // This replaces the whole file, and any I/O or serialization exception reaches the caller.
        ObjectOutputStream(File(filesDir, name).outputStream()).use { it.writeObject(value) }
    }
}
