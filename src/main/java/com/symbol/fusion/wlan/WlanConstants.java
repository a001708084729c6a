/*
 * Gathers the numeric and string codes that describe WLAN profile and adapter settings, as public
 * static final fields grouped by setting in nested final classes. Nothing here holds state or runs
 * logic. Each value is a compile-time constant, so Java copies it into calling code when that code
 * is compiled, and a changed value reaches callers only after they are recompiled. Groups reuse
 * the same small integers, so an int has meaning only together with its group, and a value must be
 * mapped rather than passed through when a setting expects another group. Where a group has a
 * constant equal to 0, that constant is also what an unassigned int field holds.
 */
package com.symbol.fusion.wlan;

/**
 * This class contains constants which can be used to set up a WLAN profile
 * like Encryption, Authentication, IP Settings, Priority, etc.<br><br>
 */
public final class WlanConstants {

    /**
     * WLAN profile constants for Encryption
     */
    public final class Encryption {
        /**
         * Constants used for defining the Encryption Types
         */
        public final class EncryptionType {
            /**
             * No Encryption method applied
             */
            public static final int ENCRYPTION_NONE = 0;
            /**
             * Enter Key in HEX format
             */
            public static final int ENCRYPTION_40BIT_HEX = 1;
            /**
             * Enter Key in Passphrase format
             */
            public static final int ENCRYPTION_40BIT_PASSPH = 2;
            /**
             * Enter Key in HEX format
             */
            public static final int FAPI_ENCRYPTION_104BIT_HEX = 3;
            /**
             * Enter Key in Passphrase format
             */
            public static final int FAPI_ENCRYPTION_104BIT = 4;
            /**
             * Enter Key in Passphrase format
             */
            public static final int FAPI_ENCRYPTION_104BIT_PASSPH = 4;
            /**
             * Enter Key in HEX format
             */
            public static final int ENCRYPTION_128BIT_HEX = 3;
            /**
             * Enter Key in Passphrase format
             */
            public static final int ENCRYPTION_128BIT_PASSPH = 4;
            /**
             * WPA over TKIP encryption using the provided Key (Binary format)
             */
            public static final int ENCRYPTION_TKIP = 5;
            /**
             * WPA over TKIP encryption using the provided Key (Passphrase format)
             */
            public static final int ENCRYPTION_TKIP_PASSPH = 5;
            /**
             * WPA over AES encryption using the provided Key (Binary format)
             */
            public static final int ENCRYPTION_AES = 6;
            /**
             * WPA over AES encryption using the provided Key (Passphrase format)
             */
            public static final int ENCRYPTION_AES_PASSPH = 6;
            /**
             * WPA over TKIP encryption using the provided Key (Binary format)
             */
            public static final int ENCRYPTION_TKIP_HEX = 7;
            /**
             * WPA over AES encryption using the provided Key (Binary format)
             */
            public static final int ENCRYPTION_AES_HEX = 8;
            /**
             * SMS4 encryption (Passphrase format)
             */
            public static final int SMS4 = 9;
            /**
             * SMS4 encryption (Passphrase format)
             */
            public static final int SMS4_PASSPH = 9;
            /**
             * SMS4 encryption (HEX format)
             */
            public static final int SMS4_HEX = 10;

        }


        /**
         * The Profile Wep Key index values supported for encryption
         */
        public final class WepKeyIndex {
            /**
             * First WEP Key from the Index 0
             */
            public static final int FIRST_WEP_KEY = 0;
            /**
             * Second WEP Key from the Index 1
             */
            public static final int SECOND_WEP_KEY = 1;
            /**
             * Third WEP Key from the Index 2
             */
            public static final int THIRD_WEP_KEY = 2;
            /**
             * Fourth WEP Key from the Index 3
             */
            public static final int FOURTH_WEP_KEY = 3;
        }

        /**
         * Constants used to set if mixed mode is allowed in the AP
         */
        public final class AllowMixedMode {

            /**
             * UNDEFINED takes 0, so an int field that was never set reads as UNDEFINED rather than
             * as OFF or ON. The other two states are then 1 and 2, not the usual 0 and 1 of a
             * boolean.
             */
            public static final int UNDEFINED = 0;
            public static final int OFF = 1;
            public static final int ON = 2;

        }

        /**
         * Constants used to set if AES Mixed mode is allowed in the AP
         */
        public final class AesAllowMixedModes {
            /**
             * Uses exactly the same three values as AllowMixedMode, so the same int means the same
             * state in either group.
             */
            public static final int UNDEFINED = 0;
            public static final int OFF = 1;
            public static final int ON = 2;
        }


    }


    /**
     * WLAN profile constants for IP Settings
     */
    public final class IpSettings {

        /**
         * Network Addressing modes
         */
        public final class NetworkAddressingMode {

            /**
             * Static IPv4 addressing
             */
            public static final int IPV4_STATIC = 0;
            /**
             * IPv4 addressing through DHCP
             */
            public static final int IPV4_DHCP = 1;
        }


    }


    /*
     * WLAN profile Transmission Power Constants.
     */
    public final class TransmissionPower {

        /**
         * Infrastructure Power Constants
         */
        public final class Infrastructure {

            /* Card auto select power */
            public static final int BSS_AUTO = 0;
            /**
             * Infrastructure stops at 1 and Adhoc starts at 2. Across both classes each value from
             * 0 to 6 names one power setting, so a single int can hold either kind without two
             * settings colliding.
             */
            public static final int BSS_PLUS = 1;

        }


        /**
         * Ad Hoc Power Constants
         */
        public final class Adhoc {

            /**
             * Continues the numbering from Infrastructure, with 2 to 6 running in the same order
             * as the constants are written. A value below 2 is an infrastructure setting, not an
             * ad hoc one.
             */
            public static final int IBSS_FULL = 2;
            public static final int IBSS_30MW = 3;
            public static final int IBSS_15MW = 4;
            public static final int IBSS_05MW = 5;
            public static final int IBSS_01MW = 6;

        }

    }


    /**
     * WLAN profile Power Mode Constants
     */
    public final class PowerMode {

        /**
         * Constantly Awake Mode
         */
        public static final int CAM = 0;
        /**
         * Fast Power Save Mode
         */
        public static final int FAST_POWER_SAVE = 1;
        /**
         * Max Power Save mode
         */
        public static final int MAX_POWER_SAVE = 2;

    }


    /**
     * Each value is a channel number, and the constant's name gives that channel's frequency in
     * MHz. From 1 to 13 the frequency is 2412 + 5 × (value − 1), so value 6 gives 2412 + 25 =
     * 2437. Value 14 breaks the step: it would give 2477 by the formula but is named 2484.
     */
    public final class Channel {


        /*
         * The Profile channel values supported - Channel Frequency
         * based naming convention.
         */
        /**
         * 2.412 GHz
         */
        public static final int FREQUENCY_2412_MHZ = 1;
        /**
         * 2.417 GHz
         */
        public static final int FREQUENCY_2417_MHZ = 2;

        /**
         * 2.422 GHz: 2412 + 5 × (3 − 1) = 2422.
         */
        public static final int FREQUENCY_2422_MHZ = 3;
        /**
         * 2.427 GHz
         */
        public static final int FREQUENCY_2427_MHZ = 4;

        /**
         * 2.432 GHz: 2412 + 5 × (5 − 1) = 2432.
         */
        public static final int FREQUENCY_2432_MHZ = 5;

        /**
         * 2.437 GHz: 2412 + 5 × (6 − 1) = 2437.
         */
        public static final int FREQUENCY_2437_MHZ = 6;
        /**
         * 2.442 GHz
         */
        public static final int FREQUENCY_2442_MHZ = 7;

        /**
         * 2.447 GHz: 2412 + 5 × (8 − 1) = 2447.
         */
        public static final int FREQUENCY_2447_MHZ = 8;

        /**
         * 2.452 GHz: 2412 + 5 × (9 − 1) = 2452.
         */
        public static final int FREQUENCY_2452_MHZ = 9;
        /**
         * 2.457 GHz
         */
        public static final int FREQUENCY_2457_MHZ = 10;

        /**
         * 2.462 GHz
         */
        public static final int FREQUENCY_2462_MHZ = 11;

        /**
         * 2.467 GHz
         */
        public static final int FREQUENCY_2467_MHZ = 12;
        /**
         * 2.472 GHz
         */
        public static final int FREQUENCY_2472_MHZ = 13;
        /**
         * 2.484 GHz
         */
        public static final int FREQUENCY_2484_MHZ = 14;

    }


    /**
     * Values name priority actions rather than priority levels: 0 leaves the priority as it is,
     * and 1 to 4 each name one action.
     */
    public final class Priority {

        /**
         * Being 0, NO_CHANGE is also the value of an int field that was never assigned.
         */
        public static final int NO_CHANGE = 0;

        public static final int HIGHEST = 1;
        public static final int LOWEST = 2;
        public static final int MOVEUP = 3;
        public static final int MOVEDOWN = 4;

    }


    /**
     * 0 is kept for NO_CHANGE, so DISABLE and ENABLE are 1 and 2. They do not match PowerStatus,
     * where ON is 1, so an ENABLE value passed as a power status would not read as ON.
     */
    public final class OperationalStatus {

        public static final int NO_CHANGE = 0;

        public static final int DISABLE = 1;
        public static final int ENABLE = 2;

    }


    /**
     * Has no unset state: 0 is OFF and 1 is ON, so an unassigned int reads as OFF.
     */
    public final class PowerStatus {
        public static final int OFF = 0;
        public static final int ON = 1;
    }


    /**
     * The numbers rise in the order the names are written, from NOSIGNAL at 0 to EXCELLENT at 5. A
     * larger value therefore ranks higher on this scale, and a check such as quality >= GOOD
     * covers GOOD, VERYGOOD and EXCELLENT.
     */
    public final class SignalQuality {

        public static final int NOSIGNAL = 0x00;
        public static final int POOR = 0x01;
        public static final int FAIR = 0x02;
        public static final int GOOD = 0x03;
        public static final int VERYGOOD = 0x04;
        public static final int EXCELLENT = 0x05;
    }


    /**
     * Values 0 to 7 have no gaps, with UNDEFINED at 0. This is a separate number space from
     * EncryptionType: for example, 6 is WPA_CCKM here but ENCRYPTION_AES there.
     */
    public final class SecurityType {
        public static final int UNDEFINED = 0;
        public static final int LEGACY = 1;
        public static final int WPA_PERSONAL = 2;
        public static final int WPA2_PERSONAL = 3;
        public static final int WPA_ENTERPRISE = 4;
        public static final int WPA2_ENTERPRISE = 5;
        public static final int WPA_CCKM = 6;
        public static final int WAPI = 7;
    }

    /**
     * Two-letter uppercase codes in the style of ISO 3166-1 alpha-2, grouped by the first letter
     * of the constant name. A code often differs from the English name's initials (GERMANY is DE,
     * SWITZERLAND is CH, UNITED_KINGDOM is GB), so take codes from these constants rather than
     * deriving them. Compare a code read from elsewhere with equals, because it may be a different
     * String object from the constant.
     */
    public final class CountryCode {
        public static final String ANGUILLA = "AI";
        public static final String ANTIGUA_AND_BARBUDA = "AG";
        public static final String ARGENTINA = "AR";
        public static final String ARUBA = "AW";
        public static final String AUSTRALIA = "AU";
        public static final String AUSTRIA = "AT";

        public static final String BAHAMAS = "BS";
        public static final String BAHRAIN = "BH";
        public static final String BARBADOS = "BB";
        public static final String BELARUS = "BY";
        public static final String BELGIUM = "BE";
        public static final String BERMUDA = "BM";
        public static final String BOLIVIA = "BO";
        public static final String BOSNIA_AND_HERZEGOVINA = "BA";
        public static final String BRAZIL = "BR";
        public static final String BULGARIA = "BG";

        public static final String CANADA = "CA";
        /**
         * The code starts with K, not C, so the constant sits under C by its name while its code
         * sorts elsewhere.
         */
        public static final String CAYMAN_ISLANDS = "KY";
        public static final String CHILE = "CL";
        public static final String CHINA = "CN";
        public static final String CHRISTMAS_ISLAND = "CX";
        public static final String COLOMBIA = "CO";
        public static final String COSTA_RICA = "CR";
        public static final String CROATIA = "HR";
        public static final String CYPRUS = "CY";
        public static final String CZECH_REPUBLIC = "CZ";

        public static final String DENMARK = "DK";
        public static final String DOMINICAN_REPUBLIC = "DO";

        public static final String ECUADOR = "EC";
        public static final String EGYPT = "EG";
        public static final String EL_SALVADOR = "SV";
        public static final String ESTONIA = "EE";

        public static final String FALKLAND_ISLANDS_MALVINAS = "FK";
        public static final String FINLAND = "FI";
        public static final String FRANCE = "FR";
        public static final String FRENCH_GUIANA = "GF";

        /**
         * The code comes from the country's own name for itself, not from the English name.
         */
        public static final String GERMANY = "DE";
        public static final String GREECE = "GR";
        public static final String GUADELOUPE = "GP";
        public static final String GUAM = "GU";
        public static final String GUATEMALA = "GT";
        public static final String GUYANA = "GY";

        public static final String HAITI = "HT";
        public static final String HONDURAS = "HN";
        public static final String HONG_KONG = "HK";
        public static final String HUNGARY = "HU";

        public static final String ICELAND = "IS";
        public static final String INDIA = "IN";
        public static final String INDONESIA = "ID";
        public static final String IRELAND = "IE";
        public static final String ISRAEL = "IL";
        public static final String ITALY = "IT";

        public static final String JAMAICA = "JM";
        public static final String JAPAN = "JP";
        public static final String JORDAN = "JO";

        /**
         * The code is KR, not a K followed by the second letter of the country's English name.
         */
        public static final String KOREA_REPUBLIC_OF = "KR";
        public static final String LATVIA = "LV";
        public static final String LEBANON = "LB";
        public static final String LIECHTENSTEIN = "LI";
        public static final String LITHUANIA = "LT";
        public static final String LUXEMBOURG = "LU";

        public static final String MACEDONIA_THE_FORMER_YUGOSLAV_REPUBLIC_OF = "MK";
        public static final String MALAYSIA = "MY";

        public static final String MALTA = "MT";
        public static final String MARTINIQUE = "MQ";
        public static final String MEXICO = "MX";
        public static final String MONTENEGRO = "ME";

        public static final String MOROCCO = "MA";
        public static final String NETHERLANDS = "NL";
        public static final String NETHERLANDS_ANTILLES = "AN";
        public static final String NEW_ZEALAND = "NZ";
        public static final String NICARAGUA = "NI";
        public static final String NIUE_ISLAND = "NU";

        public static final String NORFOLK_ISLAND = "NF";
        public static final String NORTHERN_MARIANA_ISLANDS = "MP";
        public static final String NORWAY = "NO";
        public static final String OMAN = "OM";
        public static final String PAKISTAN = "PK";
        public static final String PANAMA = "PA";
        public static final String PARAGUAY = "PY";
        public static final String PERU = "PE";
        public static final String PHILIPPINES = "PH";
        public static final String POLAND = "PL";
        public static final String PORTUGAL = "PT";

        public static final String PUERTO_RICO = "PR";
        public static final String QATAR = "QA";
        public static final String ROMANIA = "RO";
        public static final String RUSSIAN_FEDERATION = "RU";
        public static final String SAUDI_ARABIA = "SA";

        public static final String SERBIA = "RS";
        public static final String SINGAPORE = "SG";
        public static final String SLOVAKIA = "SK";
        public static final String SLOVENIA = "SI";
        public static final String SOUTH_AFRICA = "ZA";
        public static final String SPAIN = "ES";
        public static final String SRI_LANKA = "LK";

        public static final String SWEDEN = "SE";
        public static final String SWITZERLAND = "CH";
        public static final String TAIWAN_PROVINCE_OF_CHINA = "TW";
        public static final String THAILAND = "TH";
        public static final String TRINIDAD_AND_TOBAGO = "TT";
        public static final String TUNISIA = "TN";
        public static final String TURKEY = "TR";
        public static final String UKRAINE = "UA";

        public static final String UNITED_ARAB_EMIRATES = "AE";
        /**
         * The code is GB, not UK.
         */
        public static final String UNITED_KINGDOM = "GB";
        public static final String UNITED_STATES = "US";
        public static final String URUGUAY = "UY";

        public static final String VENEZUELA = "VE";
        public static final String VIRGIN_ISLANDS_BRITISH = "VG";
        public static final String VIRGIN_ISLANDS_US = "VI";
        /**
         * Two space characters, the same length as every other code, so it fits wherever a
         * two-character code is expected. It is not empty: isEmpty() returns false, but trim()
         * turns it into an empty string, so do not trim codes before comparing them with this
         * constant.
         */
        public static final String ALLOW_ANY_COUNTRY = "  ";

    }


    /**
     * Only 1 and 2 are defined, and no constant has the value 0.
     */
    public final class RfBand {

        public static final int RF_2_4GHZ = 1;
        public static final int RF_5GHZ = 2;

    }


    /**
     * 0 handles one profile and 1 handles several. Value 2 also handles several profiles and adds
     * CMRULES, as its name has it.
     */
    public final class ExportImportOpMode {
        public static final int SINGLE_PROFILE = 0;
        public static final int MULTIPLE_PROFILE = 1;
        public static final int MULTIPLE_PROFILE_CMRULES = 2;
    }


    /**
     * Declared without public, so only code in com.symbol.fusion.wlan can name this class, even
     * though its fields are public. The values are 32-bit identifiers written in hex and are not
     * in numeric order (0x0D010209 comes after 0x0D01020A), so no value can be inferred from its
     * position.
     */
    final class Ieee802_11_Oids {
        public static final int BSSID = 0x0D010101;
        public static final int SSID = 0x0D010102;
        public static final int NETWORK_TYPE_IN_USE = 0x0D010204;
        public static final int TX_POWER_LEVEL = 0x0D010205;
        public static final int RSSI = 0x0D010206;
        public static final int RTS_THRESHOLD = 0x0D01020A;
        public static final int FRAGMENTATION_THRESHOLD = 0x0D010209;
        public static final int NUMBER_OF_ANTENNAS = 0x0D01020B;
        public static final int INFRASTRUCTURE_MODE = 0x0D010108;
        public static final int POWER_MODE = 0x0D010216;
        public static final int BSSID_LIST = 0x0D010217;
        public static final int CONFIGURATION = 0x0D010211;
        public static final int BSSID_LIST_SCAN = 0x0D01011A;
        public static final int STATISTICS = 0x0D020212;
    }


    /**
     * Values 0 to 4 have no gaps, with Automode last at 4.
     */
    public final class Ndis80211NetworkType {
        public static final int FH = 0;
        public static final int DS = 1;
        public static final int OFDM5 = 2;
        public static final int OFDM24 = 3;
        public static final int Automode = 4;
    }


    /**
     * Starts at 1, so no constant means 0, and an unassigned int matches none of these values.
     */
    public final class Ndis80211NetworkInfrastructure {
        public static final int IBSS = 1;
        public static final int Infrastructure = 2;
        public static final int AutoUnknown = 3;
    }


    /**
     * Orders the same modes differently from PowerMode: there FAST_POWER_SAVE is 1 and
     * MAX_POWER_SAVE is 2, while here PowerModeMaxPsp is 1 and PowerModeFastPsp is 2. Passing a
     * PowerMode value straight through would swap fast and max power save, so convert between them
     * by name. Only CAM at 0 matches in both groups.
     */
    public final class Ndis80211PowerMode {
        /**
         * Constantly awake mode
         */
        public static final int PowerModeCam = 0;
        /**
         * Max PSP
         */
        public static final int PowerModeMaxPsp = 1;
        /**
         * Fast PSP
         */
        public static final int PowerModeFastPsp = 2;
    }


    /**
     * UNDEFINED is 0, so no flag is set by default. ENABLE_CCKM is the one other value.
     */
    public final class WlanCcxFlags {
        public static final int UNDEFINED = 0;
        public static final int ENABLE_CCKM = 1;
    }


    public final class Authentication {


        /**
         * Values 0 to 14 have no gaps, with NONE at 0. They overlap other groups' numbers, so an
         * int alone does not tell you its group: for example, 4 is LEAP here but WPA_ENTERPRISE in
         * SecurityType.
         */
        public final class AuthenticationType {

            public static final int NONE = 0;
            public static final int EAP_TLS = 1;
            public static final int PEAP_MSCHAPV2 = 2;
            public static final int PEAP_TLS = 3;
            public static final int LEAP = 4;
            public static final int EAP_TTLS_CHAP = 5;
            public static final int EAP_TTLS_MSCHAP = 6;
            public static final int EAP_TTLS_MSCHAPV2 = 7;
            public static final int EAP_TTLS_PAP = 8;
            public static final int EAP_TTLS_MD5 = 9;
            public static final int PEAP_GTC = 10;
            public static final int EAP_FAST_MSCHAPV2 = 11;
            public static final int EAP_FAST_TLS = 12;
            public static final int EAP_FAST_GTC = 13;

            /**
             * Continues the run at 14, so the whole range 0 to 14 stays contiguous despite the
             * blank line above.
             */
            public static final int WAPI_CERTIFICATE = 14;
        }


        /**
         * AUTO at 0 is also what an unassigned int field reads as.
         */
        public final class LoginOperation {

            public static final int AUTO = 0;
            public static final int MANUAL = 1;
            public static final int TOKEN_PASSWORD = 2;
        }


        /**
         * Holds no constants of its own, only the nested TimeCacheOptions, so refer to its values
         * as CredentialPrompt.TimeCacheOptions.
         */
        public final class CredentialPrompt {

            public final class TimeCacheOptions {

                /**
                 * 0 and 1 pick which of the two time options is in use.
                 */
                public static final int TIME_INTERVAL = 0;
                public static final int ABSOLUTE_TIME = 1;

            }


        }


        /**
         * Has a nested CertificateType with the same name and values as the one in
         * ServerCertificate. Java tells them apart only by the outer class, so write
         * UserCertificate.CertificateType in full.
         */
        public final class UserCertificate {

            public final class CertificateType {

                /**
                 * Starts at 1, so 0 is no certificate type.
                 */
                public static final int LOCAL = 1;
                public static final int REMOTE = 2;
            }


        }


        /**
         * Its CertificateType uses the same values as UserCertificate.CertificateType, LOCAL at 1
         * and REMOTE at 2, so either class's constants give the same int.
         */
        public final class ServerCertificate {

            public final class CertificateType {

                public static final int LOCAL = 1;
                public static final int REMOTE = 2;

            }
        }


    }

    public final class Adapter {

        /**
         * Values 1 to 4, with no constant for 0.
         */
        public final class WlanManagementState {

            public static final int WLAN_MANAGEMENT_FUSION_STATE = 1;
            public static final int WLAN_MANAGEMENT_WZC_STATE = 2;
            /**
             * Values 3 and 4 each combine one state with the other state that follows a reboot, as
             * their names say. They are distinct ints, so a test for value 1 alone does not match
             * 3.
             */
            public static final int WLAN_MANAGEMENT_FUSION_STATE_REBOOT_IN_WZC_STATE = 3;
            public static final int WLAN_MANAGEMENT_WZC_STATE_REBOOT_IN_FUSION_STATE = 4;

        }

    }


}
