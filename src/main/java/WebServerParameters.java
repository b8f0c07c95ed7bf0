// This class defines web server parameters

public class WebServerParameters {
    // Messaging web server parameters

    // Messaging web server ID
    private static int intMessagingWebServerID = 0;

    // Messaging web server name
    private static String strMessagingWebServerName = null;

    // Messaging web server enabled flag
    private static Constants.Enabled enMessagingWebServerEnabled = Constants.Enabled.YES;

    // Messaging web server port number
    private static int intMessagingWebServerPort = 0;

    // Messaging web server thread pool size
    private static int intMessagingWebServerThreadMaximumPoolSize = 0;

    // Messaging web server thread keep alive time
    private static int intMessagingWebServerThreadKeepAliveTime = 0;

    // Messaging web server cryptography enabled flag
    private static Constants.Enabled enMessagingWebServerCryptographyEnabled = Constants.Enabled.YES;

    // Messaging web server cryptographic protocol
    private static String strMessagingWebServerCryptographicProtocol = "TLSv1.2";

    // Messaging web server client authentication enabled flag
    private static Constants.Enabled enMessagingWebServerClientAuthEnabled = Constants.Enabled.YES;

    // Messaging web server strict client authentication check flag
    private static Constants.Enabled enMessagingWebServerStrictClientAuthCheck = Constants.Enabled.YES;

    // Messaging web server home file path
    private static String strMessagingWebServerHomeFilePath = null;

    // Messaging web server certificate authority certificate file path
    private static String strMessagingWebServerCACertificateFilePath = null;

    // Messaging web server certificate file path
    private static String strMessagingWebServerCertificateFilePath = null;

    // Messaging web server certificate password
    private static String strMessagingWebServerCertificatePassword = null;

    // Messaging web server certificate password type
    private static Constants.PasswordType enMessagingWebServerCertificatePasswordType = null;

    // Messaging web server allowed access sources enabled flag
    private static Constants.Enabled enMessagingWebServerAllowedAccessSourcesEnabled = Constants.Enabled.YES;

    // Messaging web server allowed access sources match type
    private static Constants.MatchType enMessagingWebServerAllowedAccessSourcesMatchType = Constants.MatchType.STRING;

    // Messaging web server allowed client addresses
    private static int intMessagingWebServerMaxAllowedAccessSources = 0;
    /**
     * The limit and the list are stored separately. Nothing in this class checks how many entries
     * the list string holds against the limit. Both start at 0 and null until configured.
     */
    private static String strMessagingWebServerAllowedAccessSources = null;

    // Messaging web server restricted access sources enabled flag
    private static Constants.Enabled enMessagingWebServerRestrictedAccessSourcesEnabled = Constants.Enabled.YES;

    // Messaging web server restricted access sources match type
    private static Constants.MatchType enMessagingWebServerRestrictedAccessSourcesMatchType = Constants.MatchType.STRING;

    // Messaging web server restricted client addresses
    private static int intMessagingWebServerMaxRestrictedAccessSources = 0;
    /**
     * This limit and its list are independent fields, like the allowed pair above. Setting one
     * never changes the other.
     */
    private static String strMessagingWebServerRestrictedAccessSources = null;

    // Management web server parameters

    // Management web server ID
    private static int intManagementWebServerID = 0;

    // Management web server name
    private static String strManagementWebServerName = null;

    // Management web server enabled flag
    private static Constants.Enabled enManagementWebServerEnabled = Constants.Enabled.YES;

    // Management web server port number
    private static int intManagementWebServerPort = 0;

    // Management web server thread pool size
    private static int intManagementWebServerThreadMaximumPoolSize = 0;

    // Management web server thread keep alive time
    private static int intManagementWebServerThreadKeepAliveTime = 0;

    // Management web server cryptography enabled flag
    private static Constants.Enabled enManagementWebServerCryptographyEnabled = Constants.Enabled.YES;

    // Management web server cryptographic protocol
    private static String strManagementWebServerCryptographicProtocol = "TLSv1.2";

    // Management web server client authentication enabled flag
    private static Constants.Enabled enManagementWebServerClientAuthEnabled = Constants.Enabled.YES;

    // Management web server strict client authentication check flag
    private static Constants.Enabled enManagementWebServerStrictClientAuthCheck = Constants.Enabled.YES;

    // Management web server home file path
    private static String strManagementWebServerHomeFilePath = null;

    // Management web server certificate authority certificate file path
    private static String strManagementWebServerCACertificateFilePath = null;

    // Management web server certificate file path
    private static String strManagementWebServerCertificateFilePath = null;

    // Management web server certificate password
    private static String strManagementWebServerCertificatePassword = null;

    // Management web server certificate password type
    private static Constants.PasswordType enManagementWebServerCertificatePasswordType = null;

    // Management web server allowed access sources enabled flag
    private static Constants.Enabled enManagementWebServerAllowedAccessSourcesEnabled = Constants.Enabled.YES;

    // Management web server allowed access sources match type
    private static Constants.MatchType enManagementWebServerAllowedAccessSourcesMatchType = Constants.MatchType.STRING;

    // Management web server allowed client addresses
    private static int intManagementWebServerMaxAllowedAccessSources = 0;
    /**
     * These have the same layout as the messaging allowed-source pair, but are separate fields.
     * Configuring messaging access sources leaves these at 0 and null.
     */
    private static String strManagementWebServerAllowedAccessSources = null;

    // Management web server restricted access sources enabled flag
    private static Constants.Enabled enManagementWebServerRestrictedAccessSourcesEnabled = Constants.Enabled.YES;

    // Management web server restricted access sources match type
    private static Constants.MatchType enManagementWebServerRestrictedAccessSourcesMatchType = Constants.MatchType.STRING;

    // Management web server restricted client addresses
    private static int intManagementWebServerMaxRestrictedAccessSources = 0;
    /**
     * These are kept apart from the messaging restricted-source fields. Each web server's access
     * lists must be set on their own.
     */
    private static String strManagementWebServerRestrictedAccessSources = null;

    // Getter methods

    // Messaging web server parameters

    // Get Messaging web server ID
    public static int getMessagingWebServerID() {
        // Returns 0 until the setter runs. The management ID also starts at 0, so before
        // configuration the two IDs are equal.
        return intMessagingWebServerID;
    }

    // Get messaging web server name
    public static String getMessagingWebServerName() {
        // Null until set, because no default name is given.
        return strMessagingWebServerName;
    }

    // Get messaging web server enabled flag
    public static Constants.Enabled getMessagingWebServerEnabled() {
        // Defaults to YES, so the server reads as enabled even if configuration never sets this
        // flag.
        return enMessagingWebServerEnabled;
    }

    // Get messaging web server port number
    public static int getMessagingWebServerPort() {
        // Returns 0 until set. The setter stores any int, so callers get the value unchecked.
        return intMessagingWebServerPort;
    }

    // Get messaging web server thread pool size
    public static int getMessagingWebServerThreadMaximumPoolSize() {
        // Returns 0 until set, and no minimum is enforced here.
        return intMessagingWebServerThreadMaximumPoolSize;
    }

    // Get messaging web server thread keep alive time
    public static int getMessagingWebServerThreadKeepAliveTime() {
        // Returns 0 until set. No unit is attached to this value in this class.
        return intMessagingWebServerThreadKeepAliveTime;
    }

    // Get messaging web server cryptography enabled flag
    public static Constants.Enabled getMessagingWebServerCryptographyEnabled() {
        // Defaults to YES before any configuration is applied.
        return enMessagingWebServerCryptographyEnabled;
    }

    // Get messaging web server cryptographic protocol
    public static String getMessagingWebServerCryptographicProtocol() {
        // Defaults to the string "TLSv1.2". After the setter runs, it returns whatever was passed,
        // including null.
        return strMessagingWebServerCryptographicProtocol;
    }

    // Get messaging web server client authentication enabled flag
    public static Constants.Enabled getMessagingWebServerClientAuthEnabled() {
        return enMessagingWebServerClientAuthEnabled;
    }

    // Get messaging web server strict client authentication check flag
    public static Constants.Enabled getMessagingWebServerStrictClientAuthCheck() {
        // Defaults to YES, the same as the client authentication flag it goes with.
        return enMessagingWebServerStrictClientAuthCheck;
    }

    // Get messaging web server home file path
    public static String getMessagingWebServerHomeFilePath() {
        // Null until set, because there is no default home path.
        return strMessagingWebServerHomeFilePath;
    }

    // Get messaging web server certificate authority certificate file path
    public static String getMessagingWebServerCACertificateFilePath() {
        return strMessagingWebServerCACertificateFilePath;
    }

    // Get messaging web server certificate file path
    public static String getMessagingWebServerCertificateFilePath() {
        return strMessagingWebServerCertificateFilePath;
    }

    // Get messaging web server certificate password
    public static String getMessagingWebServerCertificatePassword() {
        // Null until set. The value is returned exactly as it was stored.
        return strMessagingWebServerCertificatePassword;
    }

    // Get messaging web server certificate password type
    public static Constants.PasswordType getMessagingWebServerCertificatePasswordType() {
        // Unlike the flag fields, which default to YES, this one stays null until set. Callers
        // must handle null.
        return enMessagingWebServerCertificatePasswordType;
    }

    // Get messaging web server allowed access sources enabled flag
    public static Constants.Enabled getMessagingWebServerAllowedAccessSourcesEnabled() {
        return enMessagingWebServerAllowedAccessSourcesEnabled;
    }

    // Get messaging web server allowed access sources match type
    public static Constants.MatchType getMessagingWebServerAllowedAccessSourcesMatchType() {
        // Defaults to STRING until a different match type is set.
        return enMessagingWebServerAllowedAccessSourcesMatchType;
    }

    // Get messaging web server maximum allowed client addresses
    public static int getMessagingWebServerMaxAllowedAccessSources() {
        // Returns 0 until set. Nothing ties this count to the entries in the allowed-sources
        // string.
        return intMessagingWebServerMaxAllowedAccessSources;
    }

    // Get messaging web server allowed client addresses
    public static String getMessagingWebServerAllowedAccessSources() {
        // Null until set, even though the enabled flag defaults to YES.
        return strMessagingWebServerAllowedAccessSources;
    }

    // Get messaging web server restricted access sources enabled flag
    public static Constants.Enabled getMessagingWebServerRestrictedAccessSourcesEnabled() {
        return enMessagingWebServerRestrictedAccessSourcesEnabled;
    }

    // Get messaging web server restricted access sources match type
    public static Constants.MatchType getMessagingWebServerRestrictedAccessSourcesMatchType() {
        return enMessagingWebServerRestrictedAccessSourcesMatchType;
    }

    // Get messaging web server maximum restricted client addresses
    public static int getMessagingWebServerMaxRestrictedAccessSources() {
        // Returns 0 until set, and it is separate from the restricted-sources string.
        return intMessagingWebServerMaxRestrictedAccessSources;
    }

    // Get messaging web server restricted client addresses
    public static String getMessagingWebServerRestrictedAccessSources() {
        // Null until set, even though the enabled flag defaults to YES.
        return strMessagingWebServerRestrictedAccessSources;
    }

    // Management web server parameters

    // Get Management web server ID
    public static int getManagementWebServerID() {
        // Returns 0 until set. Before configuration this matches the messaging ID's default of 0.
        return intManagementWebServerID;
    }

    // Get management web server name
    public static String getManagementWebServerName() {
        // Null until set, because no default name is given.
        return strManagementWebServerName;
    }

    // Get management web server enabled flag
    public static Constants.Enabled getManagementWebServerEnabled() {
        // Defaults to YES, the same default as the messaging server.
        return enManagementWebServerEnabled;
    }

    // Get management web server port number
    public static int getManagementWebServerPort() {
        // Returns 0 until set. It is separate from the messaging port, and nothing here stops the
        // two from being equal.
        return intManagementWebServerPort;
    }

    // Get management web server thread pool size
    public static int getManagementWebServerThreadMaximumPoolSize() {
        return intManagementWebServerThreadMaximumPoolSize;
    }

    // Get management web server thread keep alive time
    public static int getManagementWebServerThreadKeepAliveTime() {
        return intManagementWebServerThreadKeepAliveTime;
    }

    // Get management web server cryptography enabled flag
    public static Constants.Enabled getManagementWebServerCryptographyEnabled() {
        // Defaults to YES, independent of the messaging cryptography flag.
        return enManagementWebServerCryptographyEnabled;
    }

    // Get management web server cryptographic protocol
    public static String getManagementWebServerCryptographicProtocol() {
        // Has its own copy of the "TLSv1.2" default. Changing the messaging protocol leaves this
        // one unchanged.
        return strManagementWebServerCryptographicProtocol;
    }

    // Get management web server client authentication enabled flag
    public static Constants.Enabled getManagementWebServerClientAuthEnabled() {
        return enManagementWebServerClientAuthEnabled;
    }

    // Get management web server strict client authentication check flag
    public static Constants.Enabled getManagementWebServerStrictClientAuthCheck() {
        return enManagementWebServerStrictClientAuthCheck;
    }

    // Get management web server home file path
    public static String getManagementWebServerHomeFilePath() {
        // Null until set.
        return strManagementWebServerHomeFilePath;
    }

    // Get management web server certificate authority certificate file path
    public static String getManagementWebServerCACertificateFilePath() {
        return strManagementWebServerCACertificateFilePath;
    }

    // Get management web server certificate file path
    public static String getManagementWebServerCertificateFilePath() {
        return strManagementWebServerCertificateFilePath;
    }

    // Get management web server certificate password
    public static String getManagementWebServerCertificatePassword() {
        // Null until set. The value is returned exactly as it was stored.
        return strManagementWebServerCertificatePassword;
    }

    // Get management web server certificate password type
    public static Constants.PasswordType getManagementWebServerCertificatePasswordType() {
        // Stays null until set. Callers must handle null.
        return enManagementWebServerCertificatePasswordType;
    }

    // Get management web server allowed access sources enabled flag
    public static Constants.Enabled getManagementWebServerAllowedAccessSourcesEnabled() {
        return enManagementWebServerAllowedAccessSourcesEnabled;
    }

    // Get management web server allowed access sources match type
    public static Constants.MatchType getManagementWebServerAllowedAccessSourcesMatchType() {
        return enManagementWebServerAllowedAccessSourcesMatchType;
    }

    // Get management web server maximum allowed client addresses
    public static int getManagementWebServerMaxAllowedAccessSources() {
        // Returns 0 until set. Nothing ties this count to the allowed-sources string.
        return intManagementWebServerMaxAllowedAccessSources;
    }

    // Get management web server allowed client addresses
    public static String getManagementWebServerAllowedAccessSources() {
        // Null until set, even though the enabled flag defaults to YES.
        return strManagementWebServerAllowedAccessSources;
    }

    // Get management web server restricted access sources enabled flag
    public static Constants.Enabled getManagementWebServerRestrictedAccessSourcesEnabled() {
        return enManagementWebServerRestrictedAccessSourcesEnabled;
    }

    // Get management web server restricted access sources match type
    public static Constants.MatchType getManagementWebServerRestrictedAccessSourcesMatchType() {
        return enManagementWebServerRestrictedAccessSourcesMatchType;
    }

    // Get management web server maximum restricted client addresses
    public static int getManagementWebServerMaxRestrictedAccessSources() {
        // Returns 0 until set.
        return intManagementWebServerMaxRestrictedAccessSources;
    }

    // Get management web server restricted client addresses
    public static String getManagementWebServerRestrictedAccessSources() {
        // Null until set, even though the enabled flag defaults to YES.
        return strManagementWebServerRestrictedAccessSources;
    }

    // Setter methods

    // Messaging web server parameters

    // Set messaging web server ID
    public static void setMessagingWebServerID(int theMessagingWebServerID) {
        // The value is stored without checks. A value equal to the management ID is accepted.
        intMessagingWebServerID = theMessagingWebServerID;

        return;
    }

    // Set messaging web server name
    public static void setMessagingWebServerName(String theMessagingWebServerName) {
        // Null is accepted and replaces any earlier name.
        strMessagingWebServerName = theMessagingWebServerName;

        return;
    }

    // Set messaging web server enabled flag
    public static void setMessagingWebServerEnabled(Constants.Enabled theMessagingWebServerEnabled) {
        // Null is accepted. Afterwards the getter returns null instead of the YES default.
        enMessagingWebServerEnabled = theMessagingWebServerEnabled;

        return;
    }

    // Set messaging web server port number
    public static void setMessagingWebServerPort(int theMessagingWebServerPort) {
        // There is no range check. Values of 0, negative numbers, or numbers above the TCP maximum
        // of 65535 are all stored as given.
        intMessagingWebServerPort = theMessagingWebServerPort;

        return;
    }

    // Set messaging web server thread pool size
    public static void setMessagingWebServerThreadMaximumPoolSize(int theMessagingWebServerThreadMaximumPoolSize) {
        // There is no lower or upper bound. A value of 0 or a negative number is stored as given.
        intMessagingWebServerThreadMaximumPoolSize = theMessagingWebServerThreadMaximumPoolSize;

        return;
    }

    // Set messaging web server thread keep alive time
    public static void setMessagingWebServerThreadKeepAliveTime(int theMessagingWebServerThreadKeepAliveTime) {
        // The value is stored without validation.
        intMessagingWebServerThreadKeepAliveTime = theMessagingWebServerThreadKeepAliveTime;

        return;
    }

    // Set messaging web server cryptography enabled flag
    public static void setMessagingWebServerCryptographyEnabled(
            Constants.Enabled theMessagingWebServerCryptographyEnabled) {
        // Null is accepted and replaces the YES default.
        enMessagingWebServerCryptographyEnabled = theMessagingWebServerCryptographyEnabled;

        return;
    }

    // Set messaging web server cryptographic protocol
    public static void setMessagingWebServerCryptographicProtocol(String theMessagingWebServerCryptographicProtocol) {
        // Any string, including null, replaces the "TLSv1.2" default. The protocol name is not
        // checked here.
        strMessagingWebServerCryptographicProtocol = theMessagingWebServerCryptographicProtocol;

        return;
    }

    // Set messaging web server client authentication enabled flag
    public static void setMessagingWebServerClientAuthEnabled(
            Constants.Enabled theMessagingWebServerClientAuthEnabled) {
        // Null is accepted and replaces the YES default.
        enMessagingWebServerClientAuthEnabled = theMessagingWebServerClientAuthEnabled;

        return;
    }

    // Set messaging web server strict client authentication check flag
    public static void setMessagingWebServerStrictClientAuthCheck(
            Constants.Enabled theMessagingWebServerStrictClientAuthCheck) {
        // This flag is stored independently of the client authentication flag. The two can hold
        // different values.
        enMessagingWebServerStrictClientAuthCheck = theMessagingWebServerStrictClientAuthCheck;

        return;
    }

    // Set messaging web server home file path
    public static void setMessagingWebServerHomeFilePath(String theMessagingWebServerHomeFilePath) {
        // The path is stored as given. It is not checked against the file system here.
        strMessagingWebServerHomeFilePath = theMessagingWebServerHomeFilePath;

        return;
    }

    // Set messaging web server certificate authority certificate file path
    public static void setMessagingWebServerCACertificateFilePath(String theMessagingWebServerCACertificateFilePath) {
        // The path is stored as given, with no check for existence.
        strMessagingWebServerCACertificateFilePath = theMessagingWebServerCACertificateFilePath;

        return;
    }

    // Set messaging web server certificate file path
    public static void setMessagingWebServerCertificateFilePath(String theMessagingWebServerCertificateFilePath) {
        // The path is stored as given, with no check for existence.
        strMessagingWebServerCertificateFilePath = theMessagingWebServerCertificateFilePath;

        return;
    }

    // Set messaging web server certificate password
    public static void setMessagingWebServerCertificatePassword(String theMessagingWebServerCertificatePassword) {
        // The value is stored as given, and null is accepted.
        strMessagingWebServerCertificatePassword = theMessagingWebServerCertificatePassword;

        return;
    }

    // Set messaging web server certificate password type
    public static void setMessagingWebServerCertificatePasswordType(
            Constants.PasswordType theMessagingWebServerCertificatePasswordType) {
        // Null is accepted, which leaves the type unset.
        enMessagingWebServerCertificatePasswordType = theMessagingWebServerCertificatePasswordType;

        return;
    }

    // Set messaging web server allowed access sources enabled flag
    public static void setMessagingWebServerAllowedAccessSourcesEnabled(Constants.Enabled theMessagingWebServerAllowedAccessSourcesEnabled) {
        // Changing this flag does not clear or change the stored source list or limit.
        enMessagingWebServerAllowedAccessSourcesEnabled = theMessagingWebServerAllowedAccessSourcesEnabled;

        return;
    }

    // Set messaging web server allowed access sources match type
    public static void setMessagingWebServerAllowedAccessSourcesMatchType(Constants.MatchType theMessagingWebServerAllowedAccessSourcesMatchType) {
        enMessagingWebServerAllowedAccessSourcesMatchType = theMessagingWebServerAllowedAccessSourcesMatchType;

        return;
    }

    // Set messaging web server maximum allowed client addresses
    public static void setMessagingWebServerMaxAllowedAccessSources(int theMessagingWebServerMaxAllowedAccessSources) {
        // The value is not compared with the entries in the allowed-sources string.
        intMessagingWebServerMaxAllowedAccessSources = theMessagingWebServerMaxAllowedAccessSources;

        return;
    }

    // Set messaging web server allowed client addresses
    public static void setMessagingWebServerAllowedAccessSources(String theMessagingWebServerAllowedAccessSources) {
        // Null or any string is stored as given. No parsing or splitting happens here.
        strMessagingWebServerAllowedAccessSources = theMessagingWebServerAllowedAccessSources;

        return;
    }

    // Set messaging web server restricted access sources enabled flag
    public static void setMessagingWebServerRestrictedAccessSourcesEnabled(
            Constants.Enabled theMessagingWebServerRestrictedAccessSourcesEnabled) {
        // Changing this flag does not clear the stored restricted source list.
        enMessagingWebServerRestrictedAccessSourcesEnabled = theMessagingWebServerRestrictedAccessSourcesEnabled;

        return;
    }

    // Set messaging web server restricted access sources match type
    public static void setMessagingWebServerRestrictedAccessSourcesMatchType(
            Constants.MatchType theMessagingWebServerRestrictedAccessSourcesMatchType) {
        enMessagingWebServerRestrictedAccessSourcesMatchType = theMessagingWebServerRestrictedAccessSourcesMatchType;

        return;
    }

    // Set messaging web server maximum restricted client addresses
    public static void setMessagingWebServerMaxRestrictedAccessSources(
            int theMessagingWebServerMaxRestrictedAccessSources) {
        // The value is not compared with the entries in the restricted-sources string.
        intMessagingWebServerMaxRestrictedAccessSources = theMessagingWebServerMaxRestrictedAccessSources;

        return;
    }

    // Set messaging web server restricted client addresses
    public static void setMessagingWebServerRestrictedAccessSources(
            String theMessagingWebServerRestrictedAccessSources) {
        // Null or any string is stored as given. No parsing happens here.
        strMessagingWebServerRestrictedAccessSources = theMessagingWebServerRestrictedAccessSources;

        return;
    }

    // Management web server parameters

    // Set management web server  ID
    public static void setManagementWebServerID(int theManagementWebServerID) {
        // The value is stored without checks. A value equal to the messaging ID is accepted.
        intManagementWebServerID = theManagementWebServerID;

        return;
    }

    // Set management web server name
    public static void setManagementWebServerName(String theManagementWebServerName) {
        strManagementWebServerName = theManagementWebServerName;

        return;
    }

    // Set management web server enabled flag
    public static void setManagementWebServerEnabled(Constants.Enabled theManagementWebServerEnabled) {
        enManagementWebServerEnabled = theManagementWebServerEnabled;

        return;
    }

    // Set management web server port number
    public static void setManagementWebServerPort(int theManagementWebServerPort) {
        // There is no range check. A value equal to the messaging port is also accepted.
        intManagementWebServerPort = theManagementWebServerPort;

        return;
    }

    // Set management web server thread pool size
    public static void setManagementWebServerThreadMaximumPoolSize(int theManagementWebServerThreadMaximumPoolSize) {
        // There is no bound, so 0 or a negative number is stored as given.
        intManagementWebServerThreadMaximumPoolSize = theManagementWebServerThreadMaximumPoolSize;

        return;
    }

    // Set management web server thread keep alive time
    public static void setManagementWebServerThreadKeepAliveTime(int theManagementWebServerThreadKeepAliveTime) {
        intManagementWebServerThreadKeepAliveTime = theManagementWebServerThreadKeepAliveTime;

        return;
    }

    // Set management web server cryptography enabled flag
    public static void setManagementWebServerCryptographyEnabled(
            Constants.Enabled theManagementWebServerCryptographyEnabled) {
        enManagementWebServerCryptographyEnabled = theManagementWebServerCryptographyEnabled;

        return;
    }

    // Set management web server cryptographic protocol
    public static void setManagementWebServerCryptographicProtocol(String theManagementWebServerCryptographicProtocol) {
        // This replaces only the management default. The messaging protocol keeps its own value.
        strManagementWebServerCryptographicProtocol = theManagementWebServerCryptographicProtocol;

        return;
    }

    // Set management web server client authentication enabled flag
    public static void setManagementWebServerClientAuthEnabled(
            Constants.Enabled theManagementWebServerClientAuthEnabled) {
        enManagementWebServerClientAuthEnabled = theManagementWebServerClientAuthEnabled;

        return;
    }

    // Set management web server strict client authentication check flag
    public static void setManagementWebServerStrictClientAuthCheck(
            Constants.Enabled theManagementWebServerStrictClientAuthCheck) {
        // This flag is stored independently of the management client authentication flag.
        enManagementWebServerStrictClientAuthCheck = theManagementWebServerStrictClientAuthCheck;

        return;
    }

    // Set management web server home file path
    public static void setManagementWebServerHomeFilePath(String theManagementWebServerHomeFilePath) {
        strManagementWebServerHomeFilePath = theManagementWebServerHomeFilePath;

        return;
    }

    // Set management web server certificate authority certificate file path
    public static void setManagementWebServerCACertificateFilePath(
            String theManagementWebServerCACertificateFilePath) {
        // The path is stored as given, with no check for existence.
        strManagementWebServerCACertificateFilePath = theManagementWebServerCACertificateFilePath;

        return;
    }

    // Set management web server certificate file path
    public static void setManagementWebServerCertificateFilePath(
            String theManagementWebServerCertificateFilePath) {
        strManagementWebServerCertificateFilePath = theManagementWebServerCertificateFilePath;

        return;
    }

    // Set management web server certificate password
    public static void setManagementWebServerCertificatePassword(String theManagementWebServerCertificatePassword) {
        // The value is stored as given, and null is accepted.
        strManagementWebServerCertificatePassword = theManagementWebServerCertificatePassword;

        return;
    }

    // Set management web server certificate password type
    public static void setManagementWebServerCertificatePasswordType(
            Constants.PasswordType theManagementWebServerCertificatePasswordType) {
        // Null is accepted, which leaves the type unset.
        enManagementWebServerCertificatePasswordType = theManagementWebServerCertificatePasswordType;

        return;
    }

    // Set management web server allowed access sources enabled flag
    public static void setManagementWebServerAllowedAccessSourcesEnabled(Constants.Enabled theManagementWebServerAllowedAccessSourcesEnabled) {
        enManagementWebServerAllowedAccessSourcesEnabled = theManagementWebServerAllowedAccessSourcesEnabled;

        return;
    }

    // Set management web server allowed access sources match type
    public static void setManagementWebServerAllowedAccessSourcesMatchType(Constants.MatchType theManagementWebServerAllowedAccessSourcesMatchType) {
        enManagementWebServerAllowedAccessSourcesMatchType = theManagementWebServerAllowedAccessSourcesMatchType;

        return;
    }

    // Set management web server maximum allowed client addresses
    public static void setManagementWebServerMaxAllowedAccessSources(int theManagementWebServerMaxAllowedAccessSources) {
        // The value is not compared with the entries in the allowed-sources string.
        intManagementWebServerMaxAllowedAccessSources = theManagementWebServerMaxAllowedAccessSources;

        return;
    }

    // Set management web server allowed client addresses
    public static void setManagementWebServerAllowedAccessSources(String theManagementWebServerAllowedAccessSources) {
        // Null or any string is stored as given. No parsing happens here.
        strManagementWebServerAllowedAccessSources = theManagementWebServerAllowedAccessSources;

        return;
    }

    // Set management web server restricted access sources enabled flag
    public static void setManagementWebServerRestrictedAccessSourcesEnabled(Constants.Enabled theManagementWebServerRestrictedAccessSourcesEnabled) {
        // Changing this flag does not clear the stored restricted source list.
        enManagementWebServerRestrictedAccessSourcesEnabled = theManagementWebServerRestrictedAccessSourcesEnabled;

        return;
    }

    // Set management web server restricted access sources match type
    public static void setManagementWebServerRestrictedAccessSourcesMatchType(Constants.MatchType theManagementWebServerRestrictedAccessSourcesMatchType) {
        enManagementWebServerRestrictedAccessSourcesMatchType = theManagementWebServerRestrictedAccessSourcesMatchType;

        return;
    }

    // Set management web server maximum restricted client addresses
    public static void setManagementWebServerMaxRestrictedAccessSources(
            int theManagementWebServerMaxRestrictedAccessSources) {
        // The value is not compared with the entries in the restricted-sources string.
        intManagementWebServerMaxRestrictedAccessSources = theManagementWebServerMaxRestrictedAccessSources;

        return;
    }

    // Set management web server restricted client addresses
    public static void setManagementWebServerRestrictedAccessSources(
            String theManagementWebServerRestrictedAccessSources) {
        // Null or any string is stored as given. No parsing happens here.
        strManagementWebServerRestrictedAccessSources = theManagementWebServerRestrictedAccessSources;

        return;
    }
}
