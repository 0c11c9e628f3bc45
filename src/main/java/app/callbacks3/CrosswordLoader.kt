package app.callbacks3

import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.io.CrosswordCompilerFormatter
import java.io.InputStream

/** Builder block that reads a crossword from [stream] with [CrosswordCompilerFormatter]. */
class CrosswordLoader(private val stream: InputStream) : (Crossword.Builder) -> Unit {
    /**
     * This fills the given builder in place. The stream is read as passed in and is not closed
     * here.
     */
    override fun invoke(builder: Crossword.Builder) {
        CrosswordCompilerFormatter().read(builder, stream)
    }
}
