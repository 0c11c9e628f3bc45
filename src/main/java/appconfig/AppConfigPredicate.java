/*
 * A Predicate that picks one of two static AppConfigChecker checks by a fixed mode and runs it
 * against the shared checker.
 */
package appconfig;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class AppConfigPredicate implements Predicate {
    public final int mode;

    public final AppConfigChecker checker;

    public AppConfigPredicate(AppConfigChecker checker, int mode) {
        this.mode = mode;
        this.checker = checker;
    }

    @Override
    public final boolean test(Object value) {
        // Mode 0 casts the value to String; any other mode casts it to Class, so a value of the
        // wrong type raises ClassCastException.
        switch (this.mode) {
            case 0:
                return AppConfigChecker.a(this.checker, (String) value);
            default:
                return AppConfigChecker.b(this.checker, (Class) value);
        }
    }
}
