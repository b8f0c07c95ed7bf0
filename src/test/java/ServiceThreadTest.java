/*
 * Drives an MT_MSG ServiceThread against an MSGServerStub and checks the status each mt_msg_log
 * row reaches: sent, expired, rejected for a bad integrity hash, duplicate, send error or send
 * failed. Rows are queued with a send integrity hash computed in SQL. waitForStatus polls the
 * database because the service runs on its own thread. The pause and retry waits are cut to 1 and
 * 2 seconds to keep the tests short.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The MT service sends the queued MT rows to the service URL (the MSG server stand-in) */
public class ServiceThreadTest {
	private MSGServerStub theStub;
	private ServiceThread theMTService;

	@BeforeEach
	void start() throws Exception {
		TestSupport.resetDatabase();
		assertTrue(TestSupport.startClient());
		theStub = new MSGServerStub(TestSupport.stubSettings());
		theStub.start();
		assertTrue(MSGClientRemoteParameters.setGlobalRemoteParameters());
		RemoteParameters.setPauseNewMSGSeconds(1);
		RemoteParameters.setMSGSendRetryWaitSeconds(2);
	}

	@AfterEach
	void stop() throws Exception {
		if (theMTService != null) theMTService.stopService();
		theStub.stopWebServer();
		// Pauses for 1.5 seconds after stopping the service and the stub, before the next test
		// resets the tables.
		Thread.sleep(1500);
	}

	/** Queue an MT row as the client's application does, with its send integrity hash */
	private void queue(String theText, String theColumns, String theValues) throws Exception {
		// theColumns and theValues are appended as given, so each must be empty or start with a
		// comma; theText is placed inside quotes as is, so it must not contain a quote.
		TestSupport.sql("INSERT INTO mt_msg_log (sender, receiver, msg" + theColumns + ") VALUES ('22555', '254700000001', '" + theText + "'" + theValues + ")");
		// Hashes the dash-joined fields and the secret. The scheduled date is used only when
		// schedule_msg is YES, and <OTHER_DETAILS/> stands in for null XML. The WHERE clause
		// touches only rows without a hash, so a hash forged after queueing is kept.
		TestSupport.sql("UPDATE mt_msg_log SET msg_send_integrity_hash = SHA2(CONCAT_WS('-', transaction_id, msg_product_id, msg_type, apply_transaction_charge, "
				+ "sender, receiver, msg, msg_source_reference, IF(schedule_msg = 'YES', DATE_FORMAT(date_scheduled, '%Y-%m-%d %H:%i:%s'), ''), "
				+ "DATE_FORMAT(transaction_date, '%Y-%m-%d %H:%i:%s'), COALESCE(msg_xml_data, '<OTHER_DETAILS/>'), 'integrity_secret'), 256) "
				+ "WHERE msg_send_integrity_hash IS NULL");
	}

	private void waitForStatus(String theText, int theStatusCode) throws Exception {
		String strSQL = "SELECT msg_status_code FROM mt_msg_log WHERE msg = '" + theText + "'";
		// Polls every 100 ms up to 300 times, about 30 seconds, then asserts so that a timeout
		// names the message.
		for (int i = 0; i < 300 && !String.valueOf(theStatusCode).equals(TestSupport.query(strSQL)); i++) Thread.sleep(100);
		assertEquals(String.valueOf(theStatusCode), TestSupport.query(strSQL), theText);
	}

	@Test
	void queuedRowsAreSentAndEachAnswerIsRecorded() throws Exception {
		// Rows 1 to 5 are dated 1 to 5 minutes back, each with its own XML, so every row has a
		// different hash.
		for (int i = 1; i <= 5; i++) queue("Message " + i, ", transaction_date, msg_xml_data", ", NOW() - INTERVAL " + i + " MINUTE, '<OTHER_DETAILS><N>" + i + "</N></OTHER_DETAILS>'");
		theMTService = new ServiceThread(Constants.ServiceType.MT_MSG);
		for (int i = 1; i <= 5; i++) waitForStatus("Message " + i, Constants.MSGStatusCode.SENT.getValue());
		assertEquals("5", TestSupport.query("SELECT COUNT(DISTINCT msg_id) FROM mt_msg_log WHERE msg_id > 0 AND msg_status_description = 'MSG Sent to 254700000001.' "
				+ "AND LENGTH(msg_response_integrity_hash) = 64"));
		assertNotEquals("NONE", SystemHealth.getSystemLastHeartBeatTime());
	}

	@Test
	void expiredForgedRefusedAndRelayedRowsAreHandled() throws Exception {
		// A creation time two hours back makes the service mark the row expired instead of sending
		// it.
		queue("Expired", ", date_created", ", NOW() - INTERVAL 2 HOUR");
		queue("Forged", "", "");
		TestSupport.sql("UPDATE mt_msg_log SET msg_send_integrity_hash = 'forged' WHERE msg = 'Forged'");
		queue("Relayed", ", msg_status_code", ", " + Constants.MSGStatusCode.RELAYED.getValue());
		queue("Twice", "", "");
		theMTService = new ServiceThread(Constants.ServiceType.MT_MSG);
		waitForStatus("Expired", Constants.MSGStatusCode.EXPIRED.getValue());
		waitForStatus("Forged", Constants.MSGStatusCode.TRANSACTION_REJECTED_ERROR.getValue());
		waitForStatus("Relayed", Constants.MSGStatusCode.SENT.getValue());
		waitForStatus("Twice", Constants.MSGStatusCode.SENT.getValue());
		// The rejected row never reached the server, so it has no msg_id.
		assertEquals("0", TestSupport.query("SELECT msg_id FROM mt_msg_log WHERE msg = 'Forged'"));

		// Putting the sent row back in the queue makes the service send it again, and the second
		// send comes back as a duplicate.
		TestSupport.sql("UPDATE mt_msg_log SET msg_status_code = " + Constants.MSGStatusCode.QUEUED.getValue() + " WHERE msg = 'Twice'");
		waitForStatus("Twice", Constants.MSGStatusCode.DUPLICATE_TRANSACTION_ERROR.getValue());
		assertTrue(TestSupport.query("SELECT CONCAT(msg_priority, ' ', msg_status_description) FROM mt_msg_log WHERE msg = 'Twice'").startsWith("101 Duplicate ORIGINATOR_ID"));
	}

	@Test
	void moRowsTakeTheirAnswersInTheMOTable() throws Exception {
		queue("Forged", "", "");
		TestSupport.sql("INSERT INTO mo_msg_log (sender, receiver, msg, msg_send_integrity_hash) VALUES ('254700000001', '22555', 'Forged MO', 'forged')");
		// Processing only the MO rows rejects the forged MO row and leaves the queued MT row
		// untouched.
		new MSGClientDB().getMSGData(Constants.MSGType.MO);
		assertEquals(String.valueOf(Constants.MSGStatusCode.TRANSACTION_REJECTED_ERROR.getValue()), TestSupport.query("SELECT msg_status_code FROM mo_msg_log"));
		assertEquals(String.valueOf(Constants.MSGStatusCode.QUEUED.getValue()), TestSupport.query("SELECT msg_status_code FROM mt_msg_log"));
	}

	@Test
	void failedSendsAreRetriedUntilMaxMSGSendCount() throws Exception {
		theStub.stopWebServer();
		queue("Retried", "", "");
		// This row is one send short of the maximum, so its first failure gives SEND_FAILED while
		// the fresh row only gets SEND_ERROR.
		queue("Given up", ", msg_send_count", ", " + (RemoteParameters.getMaxMSGSendCount() - 1));
		theMTService = new ServiceThread(Constants.ServiceType.MT_MSG);
		waitForStatus("Retried", Constants.MSGStatusCode.SEND_ERROR.getValue());
		waitForStatus("Given up", Constants.MSGStatusCode.SEND_FAILED.getValue());
		assertEquals("1 No response was received", TestSupport.query("SELECT CONCAT(msg_send_count, ' ', msg_status_description) FROM mt_msg_log WHERE msg = 'Retried'"));
		// Restarting the stub lets the retried row go out, while the given-up row stays failed.
		theStub.start();
		waitForStatus("Retried", Constants.MSGStatusCode.SENT.getValue());
		assertEquals(String.valueOf(Constants.MSGStatusCode.SEND_FAILED.getValue()), TestSupport.query("SELECT msg_status_code FROM mt_msg_log WHERE msg = 'Given up'"));
	}
}
