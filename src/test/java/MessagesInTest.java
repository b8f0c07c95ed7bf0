/*
 * Runs the client in the test JVM and posts MO messages and MT results through an MSGServerStub to
 * the messaging web server, then checks each reply and the rows in mo_msg_log and mt_msg_log.
 * Before each test the database is reset, the local and remote parameters are loaded, an HTTP
 * messaging server is started and both services are marked active. After each test the stub and
 * any started web servers are stopped. theSettings is shared with the stub, so setting a property
 * before a post changes what the stub sends.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** MO messages and MT results on the messaging web server, and both web servers over HTTPS */
public class MessagesInTest {
	private Properties theSettings;
	private MSGServerStub theStub;
	private WebServer msgWebServer;
	private WebServer mgtWebServer;

	@BeforeEach
	void start() throws Exception {
		TestSupport.resetDatabase();
		assertTrue(TestSupport.startClient());
		theSettings = TestSupport.stubSettings();
		// The remote parameters are fetched from the stub, so it must be running before the next
		// line.
		startStub();
		assertTrue(MSGClientRemoteParameters.setGlobalRemoteParameters());
		msgWebServer = new WebServer();
		msgWebServer.startHTTPWebServer(WebServerParameters.getMessagingWebServerPort());
		LocalParameters.setMOMSGServiceStatus(true);
		LocalParameters.setMTMSGServiceStatus(true);
	}

	private void startStub() throws Exception {
		// Stops any previous stub first so the new one can take its port.
		if (theStub != null) theStub.stopWebServer();
		theStub = new MSGServerStub(theSettings);
		theStub.start();
	}

	@AfterEach
	void stop() {
		theStub.stopWebServer();
		if (msgWebServer != null) msgWebServer.stopWebServer();
		if (mgtWebServer != null) mgtWebServer.stopWebServer();
	}

	@Test
	void moMessageIsStoredAndAnsweredInTheResponseMode() throws Exception {
		// In a freshly reset database, the first MO row gets transaction ID 1.
		String strReply = theStub.postMOMSG("254700000001", "22555", "Hello world");
		assertTrue(strReply.contains("<TRANSACTION_ID>1</TRANSACTION_ID><RESPONSE>OK</RESPONSE>"), strReply);
		assertTrue(strReply.contains("<RESPONSE_MODE>ONLINE</RESPONSE_MODE><TEXT>Thank you, your message was received.</TEXT>"), strReply);
		assertEquals("254700000001|22555|Hello world|1|1|MO", TestSupport.query(
				"SELECT CONCAT_WS('|', sender, receiver, msg, msg_product_id, msg_status_code, msg_type) FROM mo_msg_log"));
		assertTrue(TestSupport.query("SELECT msg_source_reference FROM mo_msg_log").startsWith("MO-REF-"));

		// OFFLINE replies carry an integrity hash in place of the ONLINE text. The mode is set
		// back afterwards because LocalParameters is static and shared with later tests.
		LocalParameters.setClientMOMSGResponseMode(Constants.MOMSGResponseMode.OFFLINE);
		strReply = theStub.postMOMSG("254700000001", "22555", "Second");
		assertTrue(strReply.contains("<RESPONSE_MODE>OFFLINE</RESPONSE_MODE><INTEGRITY_HASH>"), strReply);
		LocalParameters.setClientMOMSGResponseMode(Constants.MOMSGResponseMode.ONLINE);
	}

	@Test
	void moMessageErrorsGetTheirReplies() throws Exception {
		theStub.postMOMSG("254700000001", "22555", "First");
		// Shifting the stored row's msg_id makes the next post be answered as a duplicate, and
		// that post is not stored.
		TestSupport.sql("UPDATE mo_msg_log SET msg_id = msg_id + 1");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Again").contains("Duplicate Error!"));

		// The wrapper has valid credentials and system user 1001, so only the empty MSG element is
		// wrong, and the reply is Invalid XML.
		String strInvalid = new MSGXMLFactory().wrapXMLString("<MESSAGES VERSION='1.0' DATETIME='now'><MSG TYPE='MO' ID='5'/></MESSAGES>",
				1001, "client@example.com", Utils.hash("SHA-256", "client_password"), "1");
		// This is posted directly, not through the stub, as a URL-encoded form field named data.
		String strReply = new HTTPClient().httpPost("http://localhost:8081/msg", "data=" + URLEncoder.encode(strInvalid, "UTF-8"), 10);
		assertTrue(new MSGXMLFactory().unwrapXMLString(strReply, "client@example.com", Utils.hash("SHA-256", "client_password")).contains("Invalid XML."));

		LocalParameters.setMOMSGServiceStatus(false);
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Inactive").contains("MO MSG Service is NOT Active"));
		LocalParameters.setMOMSGServiceStatus(true);

		// These settings are not reset between cases. The user ID case still carries the wrong
		// secret, and the path case carries both; each expected reply is the one the client gives
		// for that combination.
		theSettings.setProperty("integrity_secret", "another_secret");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Forged").contains("Security Violation - Integrity Check Failed"));
		theSettings.setProperty("client.system_user_id", "1002");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Other").contains("Wrapper ID/System User ID Miss Match."));
		theSettings.setProperty("client_web_server_url", "http://localhost:8081/other");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Lost").contains("Access Denied, Invalid Path or Port Specified."));
		// Only the first post was stored; none of the refused posts added a row.
		assertEquals("1", TestSupport.query("SELECT COUNT(*) FROM mo_msg_log"));
	}

	@Test
	void accessSourcesAreCheckedAgainstTheAllowedAndRestrictedLists() throws Exception {
		// Each row gives allowed on or off, its match type and comma-separated list, the same
		// three for the restricted list, and text the reply must contain. The requests come from
		// the local address, so the second row passes even with a space after the comma. The REGEX
		// rows pass or fail according to whether the pattern matches that whole address.
		String[][] listCases = { // allowed enabled, its match type, its list, restricted enabled, its match type, its list, expected
				{ "YES", "STRING", "10.1.1.1,10.1.1.2", "NO", "STRING", "", "The Source is NOT allowed" },
				{ "YES", "STRING", "10.1.1.1, 127.0.0.1", "NO", "STRING", "", "<RESPONSE>OK" },
				{ "YES", "REGEX", "^10\\..*", "NO", "STRING", "", "The Source is NOT allowed" },
				{ "YES", "REGEX", "^127\\.0\\.0\\.\\d+$", "NO", "STRING", "", "<RESPONSE>OK" },
				{ "NO", "STRING", "", "YES", "STRING", "127.0.0.1", "The Source is RESTRICTED" },
				{ "NO", "STRING", "", "YES", "REGEX", "^127\\..*", "The Source is RESTRICTED" },
				{ "NO", "STRING", "", "YES", "REGEX", "^10\\..*", "<RESPONSE>OK" } };
		for (String[] strCase : listCases) {
			// Each setter changes the live static parameters, so the next post is checked against
			// this row without any reload.
			WebServerParameters.setMessagingWebServerAllowedAccessSourcesEnabled(Constants.Enabled.valueOf(strCase[0]));
			WebServerParameters.setMessagingWebServerAllowedAccessSourcesMatchType(Constants.MatchType.valueOf(strCase[1]));
			WebServerParameters.setMessagingWebServerAllowedAccessSources(strCase[2]);
			WebServerParameters.setMessagingWebServerRestrictedAccessSourcesEnabled(Constants.Enabled.valueOf(strCase[3]));
			WebServerParameters.setMessagingWebServerRestrictedAccessSourcesMatchType(Constants.MatchType.valueOf(strCase[4]));
			WebServerParameters.setMessagingWebServerRestrictedAccessSources(strCase[5]);
			String strReply = theStub.postMOMSG("254700000001", "22555", "Source check");
			assertTrue(strReply.contains(strCase[6]), String.join(" ", strCase) + " -> " + strReply);
		}
		// The last row turned the restricted list on, so it is turned off here for later tests.
		WebServerParameters.setMessagingWebServerRestrictedAccessSourcesEnabled(Constants.Enabled.NO);
	}

	@Test
	void mtResultUpdatesASentRow() throws Exception {
		// The row is inserted with status code 3 so it will take a result; in a reset table it
		// gets transaction ID 1, the ID the result names.
		TestSupport.sql("INSERT INTO mt_msg_log (msg_status_code, sender, receiver, msg) VALUES (3, '22555', '254700000001', 'Your code is 1234')");
		String strReply = theStub.postMTResult("1", 77, 10, "Delivered to handset", "DLR-1");
		assertTrue(strReply.contains("<RESPONSE>OK</RESPONSE><DESCRIPTION>Transaction Update Accepted.</DESCRIPTION>"), strReply);
		assertEquals("77|10|Delivered to handset|DLR-1|<OTHER_DETAILS/>", TestSupport.query("SELECT CONCAT_WS('|', msg_id, msg_status_code, "
				+ "msg_status_description, msg_destination_reference, msg_response_xml_data) FROM mt_msg_log"));
		// A length of 64 is the hex form of a SHA-256 digest.
		assertEquals("1", TestSupport.query("SELECT COUNT(*) FROM mt_msg_log WHERE msg_response_date IS NOT NULL AND LENGTH(msg_response_integrity_hash) = 64"));
	}

	@Test
	void mtResultIsOnlyTakenWhileTheRowIsInASendState() throws Exception {
		// Transaction IDs 1, 2 and 3 get codes 1, 4 and 8. Only code 1 is refused, so the final
		// query reads 1,10,10.
		TestSupport.sql("INSERT INTO mt_msg_log (msg_status_code, msg) VALUES (1, 'queued'), (4, 'send error'), (8, 'duplicate')");
		assertTrue(theStub.postMTResult("1", 77, 10, "Delivered", "DLR-1").contains("MSG Status Code 1 CANNOT be modified"));
		assertTrue(theStub.postMTResult("2", 78, 10, "Delivered", "DLR-2").contains("Transaction Update Accepted."));
		assertTrue(theStub.postMTResult("3", 79, 10, "Delivered", "DLR-3").contains("Transaction Update Accepted."));
		// ID 99 has no row, so the client reports that it does not exist.
		assertTrue(theStub.postMTResult("99", 80, 10, "Delivered", "DLR-4").contains("Transaction ID 99 Does not EXIST"));
		assertEquals("1,10,10", TestSupport.query("SELECT GROUP_CONCAT(msg_status_code ORDER BY transaction_id) FROM mt_msg_log"));
	}

	@Test
	void httpsWebServersCheckTheClientCertificateUser() throws Exception {
		String strKeys = TestSupport.keys();
		msgWebServer.stopWebServer();
		// Every web server row switches to HTTPS with the test keys, and only the row with
		// web_server_id 1 requires a client certificate.
		TestSupport.sql("UPDATE client_web_servers_parameters SET cryptography_enabled = 'YES', certificate_file_path = '" + strKeys + "/server.p12', "
				+ "certificate_password = 'changeit', certificate_password_type = 'CLEARTEXT', ca_certificate_file_path = '" + strKeys + "/ca.pem', client_auth_enabled = IF(web_server_id = 1, 'YES', 'NO')");
		// Reloads the parameters so the getters below return the new certificate settings.
		assertTrue(new MSGClientDB().setGlobalMSGParameters());
		msgWebServer = new WebServer();
		msgWebServer.startHTTPSWebServer(WebServerParameters.getMessagingWebServerPort(), new FileInputStream(WebServerParameters.getMessagingWebServerCertificateFilePath()),
				WebServerParameters.getMessagingWebServerCertificatePassword(), new FileInputStream(WebServerParameters.getMessagingWebServerCACertificateFilePath()),
				WebServerParameters.getMessagingWebServerCryptographicProtocol(), WebServerParameters.getMessagingWebServerClientAuthEnabled().equals(Constants.Enabled.YES));
		mgtWebServer = new WebServer();
		mgtWebServer.startHTTPSWebServer(WebServerParameters.getManagementWebServerPort(), new FileInputStream(WebServerParameters.getManagementWebServerCertificateFilePath()),
				WebServerParameters.getManagementWebServerCertificatePassword(), new FileInputStream(WebServerParameters.getManagementWebServerCACertificateFilePath()),
				WebServerParameters.getManagementWebServerCryptographicProtocol(), WebServerParameters.getManagementWebServerClientAuthEnabled().equals(Constants.Enabled.YES));

		// The stub now posts over HTTPS, checks the server against ca.pem and presents client.p12.
		theSettings.setProperty("client_web_server_url", "https://localhost:8081/msg");
		theSettings.setProperty("client_ca_certificate", strKeys + "/ca.pem");
		theSettings.setProperty("client_certificate", strKeys + "/client.p12");
		theSettings.setProperty("client_certificate.password", "changeit");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Over TLS").contains("<RESPONSE>OK</RESPONSE>"));
		// The TLS handshake still completes with server.p12, since a reply comes back, but its
		// certificate user does not match, so the message is refused.
		theSettings.setProperty("client_certificate", strKeys + "/server.p12");
		assertTrue(theStub.postMOMSG("254700000001", "22555", "Stranger").contains("Certificate User does NOT match"));

		HttpsURLConnection conn = (HttpsURLConnection) new URL("https://localhost:8082/mgt").openConnection();
		// The management server asks for no client certificate, so trusting ca.pem is enough to
		// reach it.
		conn.setSSLSocketFactory(new HTTPSClient().getPrivateCASSLSocketFactory(new FileInputStream(strKeys + "/ca.pem"), "TLSv1.2", true));
		assertEquals("Access denied. Method NOT Supported.", new String(conn.getInputStream().readAllBytes()));
	}
}
