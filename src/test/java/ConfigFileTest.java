/*
 * Checks how CofigFile.setGlobalDBParameters reads the database config file that
 * TestSupport.config writes. A cleartext password is rewritten as ENCRYPTED and read back by
 * decryption on the next call. Table and field names and the MO table status come from the file,
 * and a bad database type or an oversized file makes the call return false.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start with a config file */
public class ConfigFileTest {

	@BeforeAll
	static void database() throws Exception {
		TestSupport.resetDatabase();
	}

	@Test
	void cleartextPasswordIsWrittenBackEncryptedAndTheNextStartConnects() throws Exception {
		Path theConfig = TestSupport.config();
		assertTrue(CofigFile.setGlobalDBParameters());
		String strWritten = Files.readString(theConfig);
		assertTrue(strWritten.contains("<PASSWORD_TYPE>ENCRYPTED</PASSWORD_TYPE>"));
		assertFalse(strWritten.contains("msg_client_password"));

		// Clearing the password shows that the second call gets it by decrypting the file, not
		// from the value the first call left.
		LocalParameters.setDatabasePassword(null);
		assertTrue(CofigFile.setGlobalDBParameters());
		assertEquals("msg_client_password", LocalParameters.getDatabasePassword());
		assertTrue(MSGClientDB.Connect());
		assertEquals(Constants.DatabaseType.MySQL, LocalParameters.getDatabaseType());
		assertTrue(LocalParameters.isMTMSGTableActive() && LocalParameters.isMOMSGTableActive());
	}

	@Test
	void tableAndFieldNamesFromTheFileAreUsed() throws Exception {
		TestSupport.config("<TABLE_NAME>mt_msg_log</TABLE_NAME>", "<TABLE_NAME>client_mt</TABLE_NAME><MSG_FIELD>message_text</MSG_FIELD>",
				"<MO_MSG_TABLE STATUS=\"ACTIVE\">", "<MO_MSG_TABLE STATUS=\"INACTIVE\">");
		try {
			assertTrue(CofigFile.setGlobalDBParameters());
			assertEquals("client_mt", new MTMSGTable().getMSGTableName());
			assertEquals("message_text", new MTMSGTable().getMSGTableFieldMSG());
			assertEquals("receiver", new MTMSGTable().getMSGTableFieldReceiver());
			assertFalse(LocalParameters.isMOMSGTableActive());
		} finally {
			// Restores the default field name and config file, so the tests that follow do not
			// keep the names set here.
			new MTMSGTable().setMSGTableFieldMSG("msg");
			TestSupport.config();
			CofigFile.setGlobalDBParameters();
		}
	}

	@Test
	void invalidOrOversizedConfigFileIsRefused() throws Exception {
		TestSupport.config("<TYPE>MySQL</TYPE>", "<TYPE>Sybase</TYPE>");
		assertFalse(CofigFile.setGlobalDBParameters());
		// 7000 copies of the 16-character comment add 112,000 characters, which is enough for the
		// file to be refused.
		TestSupport.config("<PORT>3306</PORT>", "<PORT>3306</PORT>" + "<!-- padding -->".repeat(7000));
		assertFalse(CofigFile.setGlobalDBParameters());
	}
}
