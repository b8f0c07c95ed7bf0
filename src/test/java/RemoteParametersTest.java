/*
 * Tests MSGClientRemoteParameters.setGlobalRemoteParameters fetching parameters from an
 * MSGServerStub configured through theSettings. The wrapped reply sets RemoteParameters, cleartext
 * replies need a client without encryption, and an unknown user or an absent server fails. HTTPS
 * works with a private or public CA and with client authentication. Before each fetch, fetch
 * updates client_parameters, reloads the local parameters and starts a fresh stub, so each fetch
 * sees the latest settings on both sides.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The remote parameters from the MSG server (its stand-in) */
public class RemoteParametersTest {
	private Properties theSettings;
	private MSGServerStub theStub;

	@BeforeEach
	void start() throws Exception {
		TestSupport.resetDatabase();
		assertTrue(TestSupport.startClient());
		theSettings = TestSupport.stubSettings();
	}

	@AfterEach
	void stop() {
		if (theStub != null) theStub.stopWebServer();
	}

	private boolean fetch(String theClientParametersSQL) throws Exception {
		// The text is appended after SET, so the argument is a comma-separated list of column
		// assignments, or null to leave the row as reset.
		if (theClientParametersSQL != null) TestSupport.sql("UPDATE client_parameters SET " + theClientParametersSQL);
		assertTrue(new MSGClientDB().setGlobalMSGParameters());
		// The old stub is stopped first so the new one can bind the same port.
		if (theStub != null) theStub.stopWebServer();
		theStub = new MSGServerStub(theSettings);
		theStub.start();
		return MSGClientRemoteParameters.setGlobalRemoteParameters();
	}

	@Test
	void wrappedParametersAreFetchedAndSet() throws Exception {
		theSettings.setProperty("max_msg_per_message", "7");
		assertTrue(fetch(null));
		assertEquals("http://localhost:8090/service", RemoteParameters.getServiceURL());
		assertEquals(Constants.EncryptionType.Rijndael_128, RemoteParameters.getEncryptionType());
		assertEquals(7, RemoteParameters.getMaxMSGPerMessage());
		assertEquals(30, RemoteParameters.getRestartSystemSeconds());
		assertEquals(Constants.Enabled.NO, RemoteParameters.getSSLEnabled());
	}

	@Test
	void clearTextRepliesAreReadOnlyByAClientWithoutEncryption() throws Exception {
		theSettings.setProperty("client.encryption_type", "NONE");
		assertTrue(fetch("client_encryption_type = 'NONE'"));
		// Client and stub must agree on the encryption type; a mismatch in either direction fails.
		assertFalse(fetch("client_encryption_type = 'Rijndael_128'"));
		theSettings.setProperty("client.encryption_type", "Rijndael_128");
		assertFalse(fetch("client_encryption_type = 'NONE'"));
	}

	@Test
	void unknownUserOrNoServerIsRefused() throws Exception {
		theSettings.setProperty("client.encryption_type", "NONE");
		theSettings.setProperty("client.username", "someone@example.com");
		assertFalse(fetch("client_encryption_type = 'NONE'"));
		theStub.stopWebServer();
		theStub = null;
		// With no stub listening, the fetch fails instead of throwing.
		assertFalse(MSGClientRemoteParameters.setGlobalRemoteParameters());
	}

	/** The stand-in over HTTPS with the keys of scripts/make_keys.sh */
	private static String https(Properties theStubSettings) throws Exception {
		// Returns the key directory so callers can build the CA and key store paths from it.
		String strKeys = TestSupport.keys();
		theStubSettings.setProperty("keystore", strKeys + "/server.p12");
		theStubSettings.setProperty("keystore.password", "changeit");
		theStubSettings.setProperty("ca_certificate", strKeys + "/ca.pem");
		return strKeys;
	}

	@Test
	void httpsReachesTheServerWithPrivateOrPublicCAAndChecksTheHostname() throws Exception {
		String strKeys = https(theSettings);
		String strPrivateCA = "parameters_url = 'https://localhost:8090/parameters', client_certificate_configuration = 'PRIVATE_CA', "
				+ "client_ca_certificate_file_path = '" + strKeys + "/ca.pem', client_certificate_chain_validation = 'YES', client_hostname_verification = 'YES'";
		assertTrue(fetch(strPrivateCA));
		// Naming a CA file that does not exist makes the fetch fail.
		assertFalse(fetch(strPrivateCA.replace("/ca.pem'", "/missing.pem'")));
		// The same server reached by IP address fails while hostname verification is on.
		assertFalse(fetch(strPrivateCA.replace("https://localhost", "https://127.0.0.1")));
		// With chain validation and hostname verification both off, the PUBLIC_CA setting reaches
		// the server by IP address.
		assertTrue(fetch("parameters_url = 'https://127.0.0.1:8090/parameters', client_certificate_configuration = 'PUBLIC_CA', "
				+ "client_certificate_chain_validation = 'NO', client_hostname_verification = 'NO'"));

		// Once the stub requires client certificates, plain PRIVATE_CA fails, and the client-auth
		// variant that presents client.p12 succeeds.
		theSettings.setProperty("client_auth", "YES");
		assertFalse(fetch(strPrivateCA));
		assertTrue(fetch(strPrivateCA.replace("'PRIVATE_CA'", "'PRIVATE_CA_WITH_CLIENT_AUTH'") + ", client_certificate_file_path = '" + strKeys
				+ "/client.p12', client_certificate_password = 'changeit', client_certificate_password_type = 'CLEARTEXT'"));
	}

	@Test
	void serviceURLTakesTheRemoteCertificateConfiguration() throws Exception {
		// The stub hands out this HTTPS service URL, which a second stub on port 8091 serves with
		// the same keys.
		theSettings.setProperty("service_url", "https://localhost:8091/service");
		Properties theServiceSettings = TestSupport.stubSettings();
		theServiceSettings.setProperty("port", "8091");
		assertTrue(fetch("client_certificate_configuration = 'PUBLIC_CA', client_ca_certificate_file_path = '" + https(theServiceSettings) + "/ca.pem'"));
		MSGServerStub theService = new MSGServerStub(theServiceSettings);
		theService.start();
		try {
			// A non-null reply shows that the service URL is reachable over HTTPS with the
			// certificate settings the fetch set up.
			assertNotNull(new HTTPSClient().httpsPost(RemoteParameters.getServiceURL(), "data=", 10));
		} finally {
			theService.stopWebServer();
		}
	}
}
