/*
 * Obtains the install referrer once per install, validates it, and retries with growing delays
 * until it succeeds or gives up. Work starts from onFinished or from an install-referrer intent
 * and passes through checkRequest and startRequest to the ReferrerProvider; results re-enter
 * through onReferrerReceived or onReferrerFailed, and handleReferrer and parseReferrer then run
 * via VastBuilder.post. Status, attempt count and a pending referrer string live in
 * SharedPreferences, so progress survives restarts, while inProgress and nextAttemptTime exist
 * only in memory. requestOptions holds the options of the last started request and steers logging,
 * forcing and persistence in the later steps.
 */
package com.tappx.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReferrerManager implements ActivityCallback {

    private static final long BASE_DELAY_MS = TimeUnit.SECONDS.toMillis(30L);
    private static final long MAX_DELAY_MS = TimeUnit.HOURS.toMillis(1L);

    private final Context context;
    private final NetworkChecker networkChecker;
    private final ReferrerProvider provider;
    private final SharedPreferences preferences;
    private final ReferrerParser referrerParser;
    private final ReferrerValidator referrerValidator;
    private final Clock clock;
    private final ReferrerDecoder referrerDecoder;

    private int attempts;
    /**
     * Held only in memory, so a new process may try again at once, whatever the last backoff was.
     */
    private long nextAttemptTime;
    /**
     * Prevents overlapping provider requests; cleared when parsing ends or when handleReferrer
     * stops early.
     */
    private boolean inProgress;
    /**
     * Persisted status: -1 when nothing is stored, 3 after a referrer was saved but not yet
     * validated, 1 once validated, 2 when no referrer was found or retries ran out. Only -1 and 3
     * let an unforced check proceed.
     */
    private int referrerStatus;

    /**
     * Replaced only when startRequest actually issues a provider request; the stored-referrer path
     * keeps the previous options.
     */
    @NonNull
    private ReferrerRequest requestOptions = new ReferrerRequest();

    private ReferrerProvider.ReferrerCallback referrerCallback = new ReferrerCallbackAdapter(this);

    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    };

    public ReferrerManager(Context context, NetworkChecker networkChecker, ReferrerProvider provider, SharedPreferences preferences,
            ReferrerParser referrerParser, ReferrerValidator referrerValidator, Clock clock, ReferrerDecoder referrerDecoder) {
        this.context = context.getApplicationContext();
        this.networkChecker = networkChecker;
        this.provider = provider;
        this.preferences = preferences;
        this.referrerParser = referrerParser;
        this.referrerValidator = referrerValidator;
        this.clock = clock;
        this.referrerDecoder = referrerDecoder;

        loadReferrerStatus();
        loadAttempts();
        registerInstallReceiver(context);
    }

    public static ReferrerRequest getRequestOptions(ReferrerManager manager) {
        return manager.requestOptions;
    }

    public static void onReferrerReceived(ReferrerManager manager, ReferrerData referrerData) {
        manager.dispatchReferrer(referrerData);
    }

    public static void onReferrerFailed(ReferrerManager manager) {
        manager.scheduleRetry();
    }

    private void registerInstallReceiver(Context context) {
        // Only this action reaches handleIntent, and that path always runs with debug and persist
        // set.
        IntentFilter filter = new IntentFilter("com.tappx.INSTALL_REFERRER");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app on API 33 and
            // later.
            context.getApplicationContext().registerReceiver(installReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 only senders that hold the app's own signature permission reach it.
            Context appContext = context.getApplicationContext();
            appContext.registerReceiver(installReceiver, filter, appContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void handleIntent(Intent intent) {
        // The optional "ilp" extra reconfigures Logger before anything is logged for this intent.
        if (intent.hasExtra("ilp")) {
            Logger.configure(intent.getStringExtra("ilp"));
        }

        logDebug(StringDecoder.decode("ZHwm/p55eKyr6hgCQiqByA"), intent.getAction());

        Bundle extras = intent.getExtras();
        handleExtras(extras);
    }

    private void handleExtras(Bundle bundle) {
        logDebug(StringDecoder.decode("KfpAMXqgMZQvjBkO+O35Y/pOL13yT9Hg1IHmnRX7hBXG8TEU97ObwLOTdV2qxr8R"),
                statusMessage(referrerStatus),
                String.valueOf(attempts));
        // Intent-driven checks always log and set persist, which makes handleReferrer only report
        // the validator's message instead of storing the referrer.
        ReferrerRequest options = new ReferrerRequest();
        options.persist = true;
        options.debug = true;

        if (bundle != null) {
            // The mere presence of key "f" forces the run past the status, stored-referrer and
            // backoff checks; a "referrer" extra later replaces whatever the provider returns.
            options.force = bundle.containsKey("f");
            if (bundle.containsKey("referrer")) {
                options.referrer = bundle.getString("referrer");
            }
        }

        checkRequest(options);
    }

    /**
     * Maps referrerStatus to a label for debug logs; -1 and any unknown value share the last
     * label.
     */
    private String statusMessage(int status) {
        if (status == 1) {
            return StringDecoder.decode("x/13GtLnR2rGdcPLSIvzdQ");
        }

        if (status == 2) {
            return StringDecoder.decode("PaOr5fIJY6GfJTZPpOTvPA");
        }

        if (status == 3) {
            return StringDecoder.decode("mbbKOpkCuwnL+WWOhMxYZQ");
        }

        return StringDecoder.decode("h09caT7xP+c0jPEpDLxb3Q");
    }

    private void loadReferrerStatus() {
        referrerStatus = preferences.getInt("tappx_ircrs_6JWOwImDjcHdgisDZRu6", -1);
    }

    private void loadAttempts() {
        attempts = preferences.getInt("tappx_ircrs_R0fodKLq5fc9QRuoRQ2A", 0);
    }

    /**
     * Delay is attempts × 2^attempts × 30 s, capped at one hour. scheduleRetry increments attempts
     * first, so the first retry waits 1×2×30 s = 60 s, then 240 s, 720 s and 1920 s; at the fifth
     * attempt 5×32×30 s = 4800 s is cut to 3600 s.
     */
    private long computeBackoff() {
        long multiplier = (long) Math.pow(2, attempts);
        long backoff = attempts * multiplier * BASE_DELAY_MS;
        return Math.min(backoff, MAX_DELAY_MS);
    }

    /**
     * Plain check with default options: no logging, no force, and the referrer stored for
     * validation.
     */
    @Override
    public void onFinished() {
        ReferrerRequest options = new ReferrerRequest();
        checkRequest(options);
    }

    @Override
    public void onInstallReferrerIntent(Intent intent) {
        handleIntent(intent);
    }

    private void checkRequest(ReferrerRequest requestOptions) {
        // Without a network no request is made and no retry is scheduled; the next trigger simply
        // tries again.
        if (!networkChecker.isAvailable()) {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("osxZBo0+72mDtxL8Km08Kczn14GlT5MjY4EpN798huNF1x3z3PB4kcXYzS3AGG59"));
            }
            return;
        }

        // Any status other than -1 or 3 means the referrer is already settled, so only a forced
        // request continues.
        if (!requestOptions.force && (referrerStatus != -1) && (referrerStatus != 3)) {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("7jL2tEMvXww3RysMqk/MgmEgnZBtn/UbD6GJoKr3R22JpAGF1Cyr5zyQQSCDM8BE"),
                        statusMessage(referrerStatus));
            }
            return;
        }

        startRequest(requestOptions);
    }

    private void startRequest(ReferrerRequest options) {
        // A second trigger while a request is outstanding is dropped, not queued.
        if (inProgress) {
            if (options.debug) {
                logDebug(StringDecoder.decode("YZZwHqPzK+iXOZdPmstFuKdACjUycywvmZgbZoLTMKXSBOsvwTWkbsOEsgNWJ/CHmxWca6QOdHjjxLzZf0FrBA"));
            }
            return;
        }

        // A referrer saved by an earlier run is validated again instead of asking the provider,
        // and hasStoredReferrer has already posted that work. This check comes before the backoff
        // gate, so that re-validation does not wait.
        if (!options.force && hasStoredReferrer()) {
            return;
        }

        // Honours the delay set by scheduleRetry; force skips it.
        if ((nextAttemptTime > clock.now()) && !options.force) {
            return;
        }

        if (options.debug) {
            logDebug(StringDecoder.decode("pbvRRAWIkE2ZQhgyx14rGevod4pc6oj936XUTnVUJiZOGWOWonnwEJo6ZHkVx/gj"));
        }

        // Stored before the provider call so the callback path reads these options.
        requestOptions = options;
        setInProgress(true);
        provider.requestReferrer(referrerCallback);
    }

    /**
     * Has a side effect: when a saved referrer exists, it marks the manager busy, posts
     * parseReferrer for it, and reports true.
     */
    private boolean hasStoredReferrer() {
        String referrer = loadReferrer();
        if (referrer != null) {
            setInProgress(true);

            VastBuilder.post(() -> parseReferrer(referrer));

            return true;
        }

        return false;
    }

    private String loadReferrer() {
        return preferences.getString("tappx_ircrs_M9WaBS95oJeIBEPuVXGo", null);
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    private void dispatchReferrer(ReferrerData referrerData) {
        VastBuilder.post(() -> handleReferrer(referrerData));
    }

    private void handleReferrer(ReferrerData data) {
        // An override from the intent replaces the provider's referrer.
        if (requestOptions.referrer != null) {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("EZLZ4UKD0TMpdf9tP/FRCSQ/ECepU+fmbXImxyJWCVk"),
                        data.getReferrer());
            }
            data.setReferrer(requestOptions.referrer);
        }
        if (requestOptions.debug) {
            logDebug(StringDecoder.decode("EZLZ4UKD0TMpdf9tP/FRCSQ/ECepU+fmbXImxyJWCVk"),
                    data.getReferrer());
        }

        // The parser receives !persist: true on the onFinished path, false on the intent path.
        String referrerInstall = referrerParser.extract(data, !requestOptions.persist);

        if (referrerInstall != null) {
            String base64 = referrerDecoder.decode(referrerInstall);
            if (requestOptions.debug) {
                logDebug("TI= %s", referrerInstall);
            }
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("66Ojf8vZhSe32KOIGBnpPg"), base64);
            }

            // Normal path: the decoded value is saved and status set to 3 before validating, so if
            // validation does not finish, hasStoredReferrer finds the value on a later start.
            if (!requestOptions.persist) {
                saveReferrer(base64);
                setReferrerStatus(3);

                parseReferrer(base64);
            } else {
                // Persist path only logs; nothing is stored and the status is left untouched.
                String message = referrerValidator.formatMessage(base64);
                logDebug(message);
                setInProgress(false);
            }
        } else {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("IovS9pnQQHZKiKjE1j/4djsofx8XTeWYuY1gzVfwMkftuIcfvRX4w9vVlmxVJ4fe"));
            }
            // With no extractable referrer the process ends with status 2, which blocks further
            // unforced checks.
            setReferrerStatus(2);
            setInProgress(false);
        }
    }

    private void saveReferrer(String referrer) {
        PreferenceHelper.Writer.putString(preferences, "tappx_ircrs_M9WaBS95oJeIBEPuVXGo", referrer);
    }

    /**
     * Forced runs never change the stored status, so a broadcast carrying "f" leaves the normal
     * flow as it was.
     */
    public void setReferrerStatus(int status) {
        if (requestOptions.force) {
            return;
        }

        referrerStatus = status;
        preferences.edit()
                .putInt("tappx_ircrs_6JWOwImDjcHdgisDZRu6", status)
                .apply();
    }

    private void parseReferrer(String referrer) {
        try {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("gWEH5FIh2K7Pn+qOKOAQ4a4ga69QD2nWtgNQRMIT2ak"), referrer);
            }

            boolean isValid = referrerValidator.isValid(referrer);
            if (isValid) {
                // A valid referrer writes null over the saved copy so it is not validated again.
                saveReferrer(null);
                if (requestOptions.debug) {
                    logDebug(StringDecoder.decode("kIALIU87H8md0wl4Dysn24+/SRsbia9On1o8rKr/ZIo"));
                }
                setReferrerStatus(1);
            } else {
                if (requestOptions.debug) {
                    logDebug(StringDecoder.decode("kIALIU87H8md0wl4Dysn22Qe8t0bfiR0AtU8PIYh/F8"));
                }

                // An invalid referrer keeps the saved copy and status 3; unforced runs then back
                // off before the next provider request.
                if (!requestOptions.force) {
                    scheduleRetry();
                }
            }
        } catch (Exception e) {
            if (requestOptions.debug) {
                logDebug(StringDecoder.decode("PNnwozv4VgkEwm4o29CzKHjyGCuvz/B4DIeKPU38ay84WQChU/DuBxq3SMtCtD5i"));
            }
            if (requestOptions.debug) {
                e.printStackTrace();
            }
            if (!requestOptions.force) {
                scheduleRetry();
            }
        } finally {
            // Runs on every outcome, including exceptions, so the manager never stays busy after
            // validation.
            setInProgress(false);
        }
    }

    private void scheduleRetry() {
        setAttempts(attempts + 1);
        nextAttemptTime = clock.now() + computeBackoff();
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
        preferences.edit()
                .putInt("tappx_ircrs_R0fodKLq5fc9QRuoRQ2A", this.attempts)
                .apply();

        // After more than ten attempts the status becomes 2, ending unforced retries; during a
        // forced run setReferrerStatus ignores this.
        if (attempts > 10) {
            setReferrerStatus(2);
        }
    }

    private void logDebug(String message, Object... args) {
        try {
            // Format errors, such as arguments that do not match the pattern, are caught so
            // logging never breaks the referrer flow.
            Logger.log("[" + context.getPackageName() + "] TI: " + String.format(Locale.US, message, args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
