/*
 * Runs MSGClient as a separate JVM with its own MSG_CLIENT_KEY and config file, and collects its
 * combined output on a daemon thread. The test checks that output, the rewritten config file, the
 * database and HTTP replies. One test starts an MSGServerStub with a one-minute refresh and a
 * five-second restart, then stops the stub so the next refresh fails. The other gives an invalid
 * database type and expects a restart wait.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** MSGClient.main run as a user runs it, with its own MSG_CLIENT_KEY, end to end */
public class MSGClientProcessTest {
	private Process theClient;
	/**
	 * A StringBuffer is used because the reader thread appends while the test thread reads.
	 */
	private final StringBuffer sbOutput = new StringBuffer();

	@BeforeEach
	void database() throws Exception {
		TestSupport.resetDatabase();
	}

	@AfterEach
	void stop() {
		// Forcibly ends the child JVM so it does not outlive a failed or timed-out test.
		if (theClient != null) theClient.destroyForcibly();
	}

	private void startClient(Path theConfig) throws Exception {
		// The child runs on the same java binary and class path as the tests, with the config path
		// passed after -c.
		ProcessBuilder theBuilder = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"--add-exports", "java.base/sun.security.util=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
				"MSGClient", "-c", theConfig.toString()).redirectErrorStream(true);
		// The client encrypts the config password with this key, and the test decrypts it with the
		// same key.
		theBuilder.environment().put("MSG_CLIENT_KEY", "process-test-key");
		theClient = theBuilder.start();
		Thread theReader = new Thread(() -> {
			try (BufferedReader rd = new BufferedReader(new InputStreamReader(theClient.getInputStream()))) {
				for (String line; (line = rd.readLine()) != null;) sbOutput.append(line).append('\n');
			} catch (Exception e) {
				// process ended
			}
		});
		// A daemon thread never keeps the test JVM alive after the child is killed.
		theReader.setDaemon(true);
		theReader.start();
	}

	private void waitForOutput(String theText, int theSeconds) throws Exception {
		// Polls every 100 ms, so theSeconds 30 allows at most 300 checks before the assertion
		// reports the output.
		for (int i = 0; i < theSeconds * 10 && !sbOutput.toString().contains(theText); i++) Thread.sleep(100);
		assertTrue(sbOutput.toString().contains(theText), "missing '" + theText + "' in:\n" + sbOutput);
	}

	private static String request(String theMethod, String theURL) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(theURL).openConnection();
		conn.setRequestMethod(theMethod);
		if (theMethod.equals("POST")) {
			conn.setDoOutput(true);
			conn.getOutputStream().write("data=x".getBytes());
		}
		return new String(conn.getInputStream().readAllBytes());
	}

	@Test
	void startsBothWebServersAndStopsAndRestartsWhenARefreshFails() throws Exception {
		Properties theSettings = TestSupport.stubSettings();
		theSettings.setProperty("refresh_parameters_minutes", "1");
		theSettings.setProperty("restart_system_seconds", "5");
		MSGServerStub theStub = new MSGServerStub(theSettings);
		theStub.start();
		try {
			Path theConfig = TestSupport.config();
			startClient(theConfig);
			waitForOutput("System Up Time", 30);
			// Takes the text between the PASSWORD tags; (?s) lets .* cross the line breaks in the
			// file.
			String strPassword = Files.readString(theConfig).replaceAll("(?s).*<PASSWORD>(.*)</PASSWORD>.*", "$1");
			assertEquals("msg_client_password", new Crypto().decrypt("process-test-key", strPassword));
			assertTrue(sbOutput.toString().contains("SYSTEM SET GLOBAL CLIENT MSG PARAMETERS SUCCESSFULLY"));
			assertTrue(sbOutput.toString().contains("Max MSG Per Message          : 2"));
			assertEquals("Access denied. Method NOT Supported.", request("GET", "http://localhost:8081/msg"));
			// The reply is unwrapped with the client's user and password hash, and it is refused
			// because the request went to a path the client does not accept.
			String strManagementReply = new MSGXMLFactory().unwrapXMLString(request("POST", "http://localhost:8082/mgt"),
					"client@example.com", Utils.hash("SHA-256", "client_password"));
			assertTrue(strManagementReply.contains("Access Denied, Invalid Path or Port Specified."), strManagementReply);
			assertTrue(theStub.postMOMSG("254700000001", "22555", "Hello").contains("<RESPONSE>OK</RESPONSE>"));
			assertEquals("Hello", TestSupport.query("SELECT msg FROM mo_msg_log"));
		} finally {
			theStub.stopWebServer();
		}
		// With a one-minute refresh, waiting up to 90 seconds covers the first refresh after the
		// stub stops.
		waitForOutput("REFRESHING DATABASE & REMOTE PARAMETERS", 90);
		waitForOutput("Waiting for 5 seconds to RESTART THE SYSTEM", 30);
		assertTrue(sbOutput.toString().contains("MT_MSG Service Stopped"));
		// After the failed refresh, the messaging port no longer accepts connections.
		assertThrows(Exception.class, () -> request("GET", "http://localhost:8081/msg"));
		waitForOutput("Message POST Error - No response was received", 30);
	}

	@Test
	void invalidConfigFileIsRefusedAndTriedAgainLater() throws Exception {
		startClient(TestSupport.config("<TYPE>MySQL</TYPE>", "<TYPE>MySQL8</TYPE>"));
		waitForOutput("Configuration XML File is NOT VALID.", 30);
		waitForOutput("Waiting for 360 seconds to RESTART THE SYSTEM", 30);
	}
}
