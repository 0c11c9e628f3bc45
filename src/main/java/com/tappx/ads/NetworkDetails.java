/*
 * Collects the current connection type and the SIM and network operator details into an immutable
 * value. NetworkDetailsProvider is a lazily created singleton over the application context.
 * collect reads ConnectivityManager when the network-state permission is held. It then reads each
 * telephony field through a getter that turns any exception into null, and blank strings also
 * become null, so every field may be null.
 */
package com.tappx.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkDetails {
    public final String connectionSubtype;
    public final String connectionType;
    public final String networkCountry;
    public final String operatorCode;
    public final String operatorName;
    public final String simCountry;
    public final String simOperatorCode;
    public final String simOperatorName;

    public static class NetworkDetailsProvider {
        private static volatile NetworkDetailsProvider instance;
        private final Context context;

        public NetworkDetailsProvider(Context context) {
            this.context = context;
        }

        /**
         * Uses double-checked locking; storing the application context keeps the singleton from
         * holding an activity.
         */
        public static final NetworkDetailsProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (NetworkDetailsProvider.class) {
                    if (instance == null) {
                        instance = new NetworkDetailsProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        /**
         * Any exception from the telephony call, such as a SecurityException, is swallowed and
         * reported as null. The five getters below follow the same pattern.
         */
        private String getOperatorCode(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getNetworkOperator();
            } catch (Exception e) {
                return null;
            }
        }

        private String getOperatorName(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getNetworkOperatorName();
            } catch (Exception e) {
                return null;
            }
        }

        private String getSimCountry(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getSimCountryIso();
            } catch (Exception e) {
                return null;
            }
        }

        private String getSimOperatorCode(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getSimOperator();
            } catch (Exception e) {
                return null;
            }
        }

        private String getSimOperatorName(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getSimOperatorName();
            } catch (Exception e) {
                return null;
            }
        }

        private String getNetworkCountry(TelephonyManager telephonyManager) {
            try {
                return telephonyManager.getNetworkCountryIso();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Keeps null and strings with non-whitespace content, and maps empty or whitespace-only
         * strings to null. For example, "  " becomes null, while "ES" is returned unchanged.
         */
        private String nullIfBlank(String value) {
            if (value == null || !value.trim().isEmpty()) {
                return value;
            }
            return null;
        }

        public NetworkDetails collect() {
            String typeName;
            String subtypeName;
            String networkCountry;
            String operatorName;
            String operatorCode;
            String simCountry;
            String simOperatorName;
            String simOperatorCode;
            typeName = null;
            subtypeName = null;
            // Without the permission, or with no active network, both connection fields stay null.
            if (PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_NETWORK_STATE")) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    typeName = activeNetworkInfo.getTypeName();
                    subtypeName = activeNetworkInfo.getSubtypeName();
                }
            }
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
            // When no telephony service is available, all six telephony fields are null.
            if (telephonyManager != null) {
                simOperatorCode = nullIfBlank(getSimOperatorCode(telephonyManager));
                simOperatorName = nullIfBlank(getSimOperatorName(telephonyManager));
                simCountry = nullIfBlank(getSimCountry(telephonyManager));
                operatorCode = nullIfBlank(getOperatorCode(telephonyManager));
                operatorName = nullIfBlank(getOperatorName(telephonyManager));
                networkCountry = nullIfBlank(getNetworkCountry(telephonyManager));
            } else {
                networkCountry = null;
                operatorName = null;
                operatorCode = null;
                simCountry = null;
                simOperatorName = null;
                simOperatorCode = null;
            }
            // The argument order follows the constructor: connection type and subtype, then the
            // three SIM values, then the three network operator values.
            return new NetworkDetails(typeName, subtypeName, simOperatorCode, simOperatorName, simCountry, operatorCode, operatorName, networkCountry);
        }
    }

    /**
     * Stores the values as given; no blank-to-null normalization happens here, only in collect.
     */
    public NetworkDetails(String connectionType, String connectionSubtype, String simOperatorCode, String simOperatorName, String simCountry, String operatorCode, String operatorName, String networkCountry) {
        this.connectionType = connectionType;
        this.connectionSubtype = connectionSubtype;
        this.simOperatorCode = simOperatorCode;
        this.simOperatorName = simOperatorName;
        this.simCountry = simCountry;
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.networkCountry = networkCountry;
    }
}
