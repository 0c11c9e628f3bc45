/*
 * Runs one of many callbacks, picked by an integer opcode, after casting the untyped target and
 * argument to the types that branch expects. Most branches forward straight to another method. The
 * branches with their own logic run a serial-executor step, drop a URI from a connection pool,
 * stamp view tags, deliver location updates, enqueue into a dispatch queue, schedule a profile
 * write and close an MRAID banner. A target or argument of the wrong type makes its cast throw, so
 * each caller must pair the opcode with matching objects.
 */
package runnables

import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import com.applovin.exoplayer2.b.g_2
import com.applovin.exoplayer2.l.w_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.m.o_2
import com.criteo.publisher.BannerLogMessage
import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.CriteoBannerMraidController
import com.criteo.publisher.`CriteoBannerMraidController$closeFromExpandedState$$inlined$doOnNextLayout$1`
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.adview.MraidActionResult
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.core.c
import com.zalnenor.android.min.a_2
import com.zalnenor.android.min.b9_2
import com.zalnenor.android.min.c7_2
import com.zalnenor.android.min.c9_2
import com.zalnenor.android.min.d9_2
import com.zalnenor.android.min.f9_2
import com.zalnenor.android.min.h9_2
import com.zalnenor.android.min.i3_2
import com.zalnenor.android.min.j1_2
import com.zalnenor.android.min.k1_2
import com.zalnenor.android.min.k8_2
import com.zalnenor.android.min.s_2
import com.zalnenor.android.min.t7_2
import handlers.AsyncHandlers
import location.LocationListenerTransport
import java.util.Random

class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val scheduler = target as SerialExecutor
                val command = argument as Runnable

                // The finally block means the next queued command is scheduled even when this one
                // throws, so one failing task cannot stall the serial queue.
                try {
                    command.run()
                } finally {
                    scheduler.scheduleNext()
                }
            }

            1 -> {
                val connectionPool = target as TrustedWebActivityServiceConnectionPool
                val scope = argument as Uri

                // Drops the entry keyed by this scope Uri from the pool's b; a Uri with no entry
                // leaves it unchanged.
                connectionPool.b.remove(scope)
            }

            2 -> {
                val transition = target as ViewTransition
                val targets = argument as Array<View>

                // A tag id of -1 means no tag is configured, so that loop is skipped.
                val id = transition.p
                if (id != -1) {
                    for (v in targets) {
                        v.setTag(id, System.nanoTime())
                    }
                }

                // Clearing runs after stamping, so when p and q are the same id, for example both
                // 7, each view ends with a null tag under 7.
                val clearTag = transition.q
                if (clearTag != -1) {
                    for (view in targets) {
                        view.setTag(clearTag, null)
                    }
                }
            }

            3 -> {
                val callback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface

                callback.onFontRetrieved(typeface)
            }

            4 -> {
                val listenerHolder = target as LocationListenerTransport
                val locations = argument as List<Location>

                // With no registration the update is dropped without error.
                val registration = listenerHolder.registration
                if (registration != null) {
                    registration.listener.onLocationChanged(locations)
                }
            }

            5 -> {
                val listenerHolder = target as LocationListenerTransport
                val location = argument as Location

                val registration = listenerHolder.registration
                if (registration != null) {
                    registration.listener.onLocationChanged(location)
                }
            }

            6 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = argument as Runnable
                // offer returns false instead of blocking when the queue is full, which is turned
                // into an exception; a queued runnable is then run by drainQueue.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drainQueue()
                return
            }

            7 -> {
                val installer = target as ProfileInstallerInitializer
                val context = argument as Context
                // Both branches post to the main looper; from API 28 an asynchronous handler is
                // used.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Profile is written after 5 s plus a random spread of up to one second
                val randomDelayMs = Random().nextInt(maxOf(1000, 1)).toLong()
                // Opcode 2 runs on the main thread only to hand opcode 3 to a background thread,
                // where the profile is actually written.
                val writeTask = ContextRunnable(context, 2)
                handler.postDelayed(writeTask, 5000 + randomDelayMs)
            }

            // Opcodes 8 to 28 and else cast to nullable types, so a null target or argument
            // reaches the callee unchanged.
            8 -> g_2.a_2.g(target as g_2.a_2?, argument as String?)
            9 -> w_2.a(target as w_2?, argument as w_2.b_2?)
            10 -> n_2.a_2.h(target as n_2.a_2?, argument as o_2?)
            11 -> n_2.a_2.f(target as n_2.a_2?, argument as String?)
            12 -> n_2.a_2.a(target as n_2.a_2?, argument as Exception?)
            // Unlike its neighbours, the target here is cast to a non-null type, so a null target
            // throws.
            13 -> (target as BidResponseListener).onResponse(argument as Bid?)
            14 -> {
                val controller = target as CriteoBannerMraidController
                val callback = argument as Function1<MraidActionResult, Unit>

                // Branches follow the ordinal of the controller's MRAID state
                when (controller.getCurrentState().ordinal) {
                    // A close attempt while in the loading state is refused with an error.
                    0 -> callback.invoke(
                        MraidActionResult.Error(
                            "Can't close in loading state",
                            "close"
                        )
                    )

                    // A close attempt while in the hidden state is refused as well.
                    3 -> callback.invoke(
                        MraidActionResult.Error(
                            "Can't close in hidden state",
                            "close"
                        )
                    )

                    // Ordinal 2 puts the banner back into its container; any ordinal not listed
                    // skips the callback entirely.
                    2 -> {
                        try {
                            with(controller) {
                                val adView = i

                                // Reparenting a detached view cannot work; this return exits run
                                // itself, so nothing further happens.
                                if (!adView.isAttachedToWindow) {
                                    callback.invoke(
                                        MraidActionResult.Error(
                                            "View is detached from window",
                                            "close"
                                        )
                                    )
                                    return
                                }

                                (adView.parent as ViewGroup).removeView(adView)
                                // The ad view is added back to its parentContainer at the width
                                // and height of m.value, and m.value is then removed, so the ad
                                // takes its place in the layout.
                                adView.parentContainer.apply {
                                    addView(
                                        adView,
                                        ViewGroup.LayoutParams(
                                            (m.value as View).width,
                                            (m.value as View).height
                                        )
                                    )
                                    removeView(m.value as View)
                                }

                                // The listener is handed the controller so it can act on the ad
                                // view's next layout pass.
                                adView.addOnLayoutChangeListener(
                                    `CriteoBannerMraidController$closeFromExpandedState$$inlined$doOnNextLayout$1`(controller)
                                )

                                l?.dismiss()

                                // Success is reported only after the view has moved and l, when
                                // non-null, has been dismissed.
                                callback.invoke(MraidActionResult.Success)
                            }
                        } catch (t: Throwable) {
                            // Any throwable from the steps above is logged with the container and
                            // reported to the callback as a close error instead of propagating.
                            controller.logger.log(
                                BannerLogMessage.onBannerFailedToClose(
                                    controller.i.parentContainer,
                                    t
                                )
                            )

                            callback.invoke(MraidActionResult.Error("Banner failed to close", "close"))
                        }
                    }

                    1 -> {
                        // Success is reported first; loading about:blank then clears the web
                        // view's content.
                        callback.invoke(MraidActionResult.Success)

                        controller.i.loadUrl("about:blank")
                    }
                }
            }

            15 -> {
                // Passes the loader and the native ad on unchanged, either of which may be null.
                CriteoNativeLoader.b(target as CriteoNativeLoader?, argument as CriteoNativeAd?)
            }

            16 -> c.c(target as c?, argument as String?)
            17 -> c.h(target as c?, argument as t7_2?)
            18 -> c.i(target as c?, argument as s_2?)
            19 -> c.e(target as c?, argument as k1_2?)
            20 -> c.k(target as c?, argument as b9_2?)
            21 -> a_2.a(target as a_2?, argument as b9_2?)
            22 -> f9_2.d(target as f9_2?, argument as String?)
            23 -> f9_2.a(target as f9_2?, argument as Boolean?)
            24 -> h9_2.a(target as h9_2?, argument as c9_2?)
            25 -> h9_2.c(target as h9_2?, argument as Exception?)
            26 -> h9_2.b(target as h9_2?, argument as d9_2?)
            27 -> i3_2.a_2.a(target as i3_2.a_2?, argument as FeedAdError?)
            28 -> j1_2.a(target as j1_2?, argument as c7_2?)
            else -> k8_2.a(target as c7_2?, argument)
        }
    }
}
