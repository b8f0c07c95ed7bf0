/** <p>Constants</p>
* The constants and enumerations shared by the MSG Client: their values are the words of the
* configuration file, the database columns and the XML messages.
*
*/
public class Constants {

	/** Key protecting the local secrets (database, system, certificate passwords and integrity secret):
	* the MSG_CLIENT_KEY environment setting, or the built-in key where it is not set */
	public static final String strKey = java.util.Objects.requireNonNullElse(System.getenv("MSG_CLIENT_KEY"), "MSGClient-Local-Parameters-Protection-Key");

	/**
	 * Compared with equals against the parameters. A YES for SSLEnabled sends the MT post through
	 * HTTPSClient instead of HTTPClient, and the response integrity check runs only when
	 * IntegrityHashEnabled and IntegrityHashInboundCheck are both YES.
	 */
	public enum Enabled {
		YES("YES"), NO("NO");
		private final String strValue;
		Enabled(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum Status {
		ACTIVE("ACTIVE");
		private final String strValue;
		Status(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum PasswordType {
		CLEARTEXT("CLEARTEXT"), ENCRYPTED("ENCRYPTED");
		private final String strValue;
		PasswordType(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum DatabaseType {
		MySQL("MySQL"), MicrosoftSQL("MicrosoftSQL"), Oracle("Oracle"), PostgreSQL("PostgreSQL"), MicrosoftAccess("MicrosoftAccess");
		private final String strValue;
		DatabaseType(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	/**
	 * getValue is written as the TYPE attribute of each posted MSG. A response's TYPE is compared
	 * with it case-insensitively, so "mo" still selects the MO reply layout.
	 */
	public enum MSGType {
		MT("MT"), MO("MO");
		private final String strValue;
		MSGType(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	/**
	 * A missing or failing answer gets SEND_FAILED once the send count plus one reaches
	 * MaxMSGSendCount, and SEND_ERROR before that. For example, with a maximum of 3, a message
	 * already sent twice is marked 5.
	 */
	public enum MSGStatusCode {
		QUEUED(1), RELAYED(2), SENT(3), SEND_ERROR(4), SEND_FAILED(5), EXPIRED(6),
		TRANSACTION_REJECTED_ERROR(7), DUPLICATE_TRANSACTION_ERROR(8), INSUFFICIENT_CREDIT(9);
		private final int intValue;
		MSGStatusCode(int theValue) { intValue = theValue; }
		public int getValue() { return intValue; }
	}

	/**
	 * An OK response is stored with the plain status update. Any other response, including the
	 * ERROR built for a missing answer, goes through the overload with true.
	 */
	public enum MSGServerResponse {
		OK("OK"), ERROR("ERROR");
		private final String strValue;
		MSGServerResponse(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	/**
	 * The client XML MODE is matched case-insensitively against these values, and an unmatched
	 * mode leaves the current one. ONLINE adds TEXT to an MO reply and picks the online integrity
	 * hash, while OFFLINE picks the offline hash.
	 */
	public enum MOMSGResponseMode {
		ONLINE("ONLINE"), OFFLINE("OFFLINE");
		private final String strValue;
		MOMSGResponseMode(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	/**
	 * getValue becomes the text of the SCHEDULE_MSG element in the MT post.
	 */
	public enum ScheduleMSG {
		YES("YES"), NO("NO");
		private final String strValue;
		ScheduleMSG(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	/**
	 * On each pass the MT_MSG service queues valid relayed MT messages and sends them, while
	 * MO_MSG only records the heart beat and pauses. name() forms the thread name, e.g. "MT_MSG
	 * Service".
	 */
	public enum ServiceType {
		MT_MSG, MO_MSG
	}

	public enum ServiceURLMode {
		HTTP_XML_POST(1);
		private final int intValue;
		ServiceURLMode(int theValue) { intValue = theValue; }
		public int getValue() { return intValue; }
	}

	/**
	 * Only Rijndael_128 in the remote parameters makes outgoing XML go inside an encrypted
	 * WRAPPER, and NONE sends it clear.
	 */
	public enum EncryptionType {
		NONE(1), Rijndael_128(2);
		private final int intValue;
		EncryptionType(int theValue) { intValue = theValue; }
		public int getValue() { return intValue; }
	}

	public enum ClientEncryptionType {
		NONE("NONE"), Rijndael_128("Rijndael_128");
		private final String strValue;
		ClientEncryptionType(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum CertificateConfiguration {
		PRIVATE_CA("PRIVATE_CA"), PRIVATE_CA_WITH_CLIENT_AUTH("PRIVATE_CA_WITH_CLIENT_AUTH"),
		PUBLIC_CA("PUBLIC_CA"), PUBLIC_CA_WITH_CLIENT_AUTH("PUBLIC_CA_WITH_CLIENT_AUTH");
		private final String strValue;
		CertificateConfiguration(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum HostnameVerification {
		YES("YES"), NO("NO");
		private final String strValue;
		HostnameVerification(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum CertificateChainValidation {
		YES("YES"), NO("NO");
		private final String strValue;
		CertificateChainValidation(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum MatchType {
		STRING("STRING"), REGEX("REGEX");
		private final String strValue;
		MatchType(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}

	public enum ParametersStatus {
		ACTIVE("ACTIVE"), INACTIVE("INACTIVE"), SUSPENDED("SUSPENDED");
		private final String strValue;
		ParametersStatus(String theValue) { strValue = theValue; }
		public String getValue() { return strValue; }
	}
}
