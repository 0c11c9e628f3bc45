/*
 * Walks up the view tree from an anchor view to the nearest ancestor that scrolls its content: a
 * ScrollView, NestedScrollView or RecyclerView.
 */
package com.zendelia.visx.sdk.adview.effect

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.quanorel.sdk.LogHelper
import com.zendelia.visx.sdk.logger.VISXLog

import kotlin.jvm.JvmStatic

object AnchorViewUtil {
    @JvmStatic
    fun findScrollableParent(anchor: View?): ViewGroup? {
        // A null anchor, or one not yet attached to any parent, is logged and gives null without
        // walking.
        if (anchor == null || anchor.parent == null) {
            LogHelper.log(
                VISXLog,
                "Initial ViewGroup for auto-detect anchorView is null",
                "msg",
                "VISX_SDK --->",
                "Initial ViewGroup for auto-detect anchorView is null"
            )
            return null
        }

        // The null check above guarantees a parent exists; a parent that is not a ViewGroup
        // yields null.
        var current: ViewGroup? = anchor.parent as? ViewGroup

        while (current != null) {

            // The anchor itself is never tested, so a scrolling anchor is skipped and the search
            // starts at its parent.
            if (
                current is ScrollView
                || current is NestedScrollView
                || current is RecyclerView
            ) {
                return current
            }

            current = current.parent as? ViewGroup
        }

        // Reached when no ancestor up to the top of the tree is one of the three scrolling types.
        return null
    }
}
