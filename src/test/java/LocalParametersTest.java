/*
 * Tests how the client takes its local and web server parameters from database rows that are reset
 * before each test. Cleartext secrets are encrypted in their rows and decrypted on read. The
 * client XML parameters set the MO response and leave absent parts unchanged. A parameters ID with
 * no row makes setGlobalMSGParameters return false.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The local parameters from the database */
public class LocalParametersTest {

	@BeforeEach
	void database() throws Exception {
		TestSupport.resetDatabase();
	}

	@Test
	void cleartextSecretsAreEncryptedInTheirRowsAndReadBack() throws Exception {
		// Both certificate password columns start in cleartext, so the first start has to encrypt
		// them.
		TestSupport.sql("UPDATE client_web_servers_parameters SET certificate_password = 'changeit'");
		TestSupport.sql("UPDATE client_parameters SET client_certificate_password = 'changeit'");
		// There are two starts: the first encrypts the cleartext rows, and the second must read
		// the already encrypted rows and give the same values.
		for (int intStart = 0; intStart < 2; intStart++) {
			assertTrue(TestSupport.startClient());
			assertEquals("ENCRYPTED|ENCRYPTED|ENCRYPTED", TestSupport.query(
					"SELECT CONCAT_WS('|', system_password_type, integrity_secret_type, client_certificate_password_type) FROM client_parameters"));
			assertEquals("0", TestSupport.query("SELECT COUNT(*) FROM client_parameters WHERE system_password = 'client_password' OR integrity_secret = 'integrity_secret'"));
			assertEquals("ENCRYPTED,ENCRYPTED", TestSupport.query("SELECT GROUP_CONCAT(certificate_password_type) FROM client_web_servers_parameters"));
			// The system password comes back as the SHA-256 hex digest of the stored cleartext,
			// not as the cleartext itself.
			assertEquals(Utils.hash("SHA-256", "client_password"), LocalParameters.getSystemPassword());
			assertEquals("integrity_secret", LocalParameters.getIntegritySecret());
			assertEquals("changeit", LocalParameters.getClientCertificatePassword());
			assertEquals("changeit", WebServerParameters.getMessagingWebServerCertificatePassword());
			assertEquals("changeit", WebServerParameters.getManagementWebServerCertificatePassword());
		}
		// These values are not secrets; they show that the rest of each row is still read after
		// its secrets are rewritten.
		assertEquals(1001, LocalParameters.getSystemUserID());
		assertEquals(8081, WebServerParameters.getMessagingWebServerPort());
		assertEquals("/mgt", WebServerParameters.getManagementWebServerHomeFilePath());
	}

	@Test
	void clientXMLParametersSetTheMOResponseAndMissingPartsKeepTheirValues() throws Exception {
		assertTrue(TestSupport.startClient());
		assertEquals(Constants.MOMSGResponseMode.ONLINE, LocalParameters.getClientMOMSGResponseMode());
		assertEquals("Thank you, your message was received.", LocalParameters.getClientMOMSGResponseSuccessText());

		// The XML gives only MODE and ERROR_TEXT, so the success text must keep the value from the
		// earlier start.
		TestSupport.sql("UPDATE client_parameters SET client_xml_parameters = '<MO_RESPONSE><MODE>OFFLINE</MODE><ERROR_TEXT>Refused.</ERROR_TEXT></MO_RESPONSE>'");
		assertTrue(new MSGClientDB().setGlobalMSGParameters());
		assertEquals(Constants.MOMSGResponseMode.OFFLINE, LocalParameters.getClientMOMSGResponseMode());
		assertEquals("Refused.", LocalParameters.getClientMOMSGResponseErrorText());
		assertEquals("Thank you, your message was received.", LocalParameters.getClientMOMSGResponseSuccessText());
	}

	@Test
	void missingParametersRowIsRefused() throws Exception {
		assertTrue(TestSupport.startClient());
		// Pointing at a parameters ID that has no row must make the reload fail.
		LocalParameters.setParametersID(42);
		assertFalse(new MSGClientDB().setGlobalMSGParameters());
	}
}
