/*
 * Wraps a Context and stores a nullable CrosswordView reference. Its constructor is private, so it
 * is obtained through the SingletonHolder companion.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.ContextWrapper

import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView

class CrosswordManager private constructor(context: Context) : ContextWrapper(context) {

    companion object: SingletonHolder<CrosswordManager, Context>(::CrosswordManager)

    var crosswordViewReference: CrosswordView? = null

}
