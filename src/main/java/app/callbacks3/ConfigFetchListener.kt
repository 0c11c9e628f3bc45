/*
 * Completion callback for a Play services Task that only writes a log line when the task did not
 * succeed.
 */
package app.callbacks3

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigFetchListener : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            Log.i("ENI_CRUCI", "Config params fetch failed")
        }
    }
}
