/*
 * Defers one JSON extraction until get is called, with the mode naming which static c9_2 reader
 * runs on the held JSONObject. The target field is untyped, so mode and target must agree: modes 0
 * to 11 expect a JSONObject, and every other mode expects a y_2 and calls its a. The declared
 * exceptions, k2_2, UnsupportedEncodingException and JSONException, pass through to the caller.
 */
package app.callbacks2;

import com.zalnenor.android.min.a8_2;
import com.zalnenor.android.min.c9_2;
import com.zalnenor.android.min.k2_2;
import com.zalnenor.android.min.y_2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValueSupplier implements a8_2 {
    public final int mode;
    public final Object target;

    public JsonValueSupplier(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() throws k2_2, UnsupportedEncodingException, JSONException {
        switch (this.mode) {
            default: {
                return ((y_2) this.target).a();
            }
            // Modes map to readers in the order a, c, d, b, then e through l, so modes 1 to 3 are
            // out of alphabetical order. Check this table before adding a mode.
            case 0: {
                return c9_2.a((JSONObject) this.target);
            }
            case 1: {
                return c9_2.c((JSONObject) this.target);
            }
            case 2: {
                return c9_2.d((JSONObject) this.target);
            }
            case 3: {
                return c9_2.b((JSONObject) this.target);
            }
            case 4: {
                return c9_2.e((JSONObject) this.target);
            }
            case 5: {
                return c9_2.f((JSONObject) this.target);
            }
            case 6: {
                return c9_2.g((JSONObject) this.target);
            }
            case 7: {
                return c9_2.h((JSONObject) this.target);
            }
            case 8: {
                return c9_2.i((JSONObject) this.target);
            }
            case 9: {
                return c9_2.j((JSONObject) this.target);
            }
            case 10: {
                return c9_2.k((JSONObject) this.target);
            }
            case 11: {
                return c9_2.l((JSONObject) this.target);
            }
        }
    }
}
