import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** <p>ServiceThread</p>
* Runs an MSG service until it is stopped. The MT service sends the queued MT messages to the
* service URL and records each answer; MO messages come in through the messaging web server, so
* the MO service only keeps the heart beat.
*
*/
public class ServiceThread extends Thread {
	private final Constants.ServiceType enServiceType;
	private volatile boolean bServiceActive = true;

	/** <p>ServiceThread</p>
	* Start the service
	*
	* @param theServiceType MT_MSG or MO_MSG
	*/
	public ServiceThread(Constants.ServiceType theServiceType) {
		enServiceType = theServiceType;
		setName(theServiceType.name() + " Service");
		start();
	}

	@Override
	public void run() {
		System.out.println(enServiceType + " Service Started");
		MSGClientDB theMSGClientDB = new MSGClientDB();
		while (bServiceActive) {
			SystemHealth.setSystemLastHeartBeatTime();
			List<MSG> listMSG = null;
			if (enServiceType.equals(Constants.ServiceType.MT_MSG)) {
				theMSGClientDB.QueueValidRelayedMSG(Constants.MSGType.MT);
				listMSG = theMSGClientDB.getMSGData(Constants.MSGType.MT);
			}
			if (listMSG == null || listMSG.isEmpty()) {
				pause(RemoteParameters.getPauseNewMSGSeconds());
			} else {
				sendMSGs(listMSG);
			}
		}
		System.out.println(enServiceType + " Service Stopped");
	}

	/** <p>sendMSGs</p>
	* Send the messages with at most MaxMSGSenderThreads sender threads at once, each with at most MaxMSGPerThread messages
	*
	* @param theMSGs messages to send
	*/
	private void sendMSGs(List<MSG> theMSGs) {
		ExecutorService theSenders = Executors.newFixedThreadPool(RemoteParameters.getMaxMSGSenderThreads());
		try {
			List<Callable<Object>> listSenders = new ArrayList<Callable<Object>>();
			for (int i = 0; i < theMSGs.size(); i += RemoteParameters.getMaxMSGPerThread()) {
				final List<MSG> listThreadMSG = theMSGs.subList(i, Math.min(i + RemoteParameters.getMaxMSGPerThread(), theMSGs.size()));
				listSenders.add(Executors.callable(() -> sendThreadMSGs(listThreadMSG)));
			}
			theSenders.invokeAll(listSenders);
		} catch (InterruptedException e) {
			System.out.println(enServiceType + " Service interrupted while sending");
		} finally {
			theSenders.shutdown();
		}
	}

	/** <p>sendThreadMSGs</p>
	* Post the messages, at most MaxMSGPerMessage in one POST, and record each answer
	*
	* @param theMSGs messages of one sender thread
	*/
	private void sendThreadMSGs(List<MSG> theMSGs) {
		MSGXMLFactory theMSGXMLFactory = new MSGXMLFactory();
		MSGClientDB theMSGClientDB = new MSGClientDB();
		for (int i = 0; i < theMSGs.size(); i += RemoteParameters.getMaxMSGPerMessage()) {
			if (i > 0) pause(RemoteParameters.getPausePerMSGSeconds());
			List<MSG> listPostMSG = theMSGs.subList(i, Math.min(i + RemoteParameters.getMaxMSGPerMessage(), theMSGs.size()));
			List<MSGResponse> listResponses = new ArrayList<MSGResponse>();
			String strDescription = "No response was received";
			try {
				String strXML = theMSGXMLFactory.generateMTMSGXMLString(listPostMSG);
				if (RemoteParameters.getEncryptionType().equals(Constants.EncryptionType.Rijndael_128)) {
					strXML = theMSGXMLFactory.wrapXMLString(strXML, LocalParameters.getSystemUserID(), LocalParameters.getSystemUsername(), LocalParameters.getSystemPassword(), MSGClientDB.getDBTimeStamp());
				}
				String strPostData = "data=" + URLEncoder.encode(strXML, "UTF-8");
				String strReply = RemoteParameters.getSSLEnabled().equals(Constants.Enabled.YES)
						? new HTTPSClient().httpsPost(RemoteParameters.getServiceURL(), strPostData, RemoteParameters.getConnectionTimeoutSeconds())
						: new HTTPClient().httpPost(RemoteParameters.getServiceURL(), strPostData, RemoteParameters.getConnectionTimeoutSeconds());
				if (strReply != null) {
					strDescription = "Unknown response was received";
					if (strReply.contains("<WRAPPER")) {
						strReply = theMSGXMLFactory.unwrapXMLString(strReply, LocalParameters.getSystemUsername(), LocalParameters.getSystemPassword());
					}
					listResponses = theMSGXMLFactory.getMTMSGResponses(strReply);
				}
			} catch (Exception e) {
				System.err.println("MT MSG Send Error: " + e.getMessage());
			}
			for (MSG theMSG : listPostMSG) {
				setMSGResponse(theMSGClientDB, theMSG, listResponses, strDescription);
			}
		}
	}

	/** <p>setMSGResponse</p>
	* Record the server's answer for one message: OK, ERROR, or SEND_ERROR / SEND_FAILED when it is missing or fails its integrity check
	*
	*/
	private void setMSGResponse(MSGClientDB theMSGClientDB, MSG theMSG, List<MSGResponse> theResponses, String theDescription) {
		MSGResponse theMSGResponse = null;
		for (MSGResponse theResponse : theResponses) {
			if (theResponse.getTransactionID().equals(theMSG.getTransactionID())) theMSGResponse = theResponse;
		}
		if (theMSGResponse != null && LocalParameters.getIntegrityHashEnabled().equals(Constants.Enabled.YES)
				&& LocalParameters.getIntegrityHashInboundCheck().equals(Constants.Enabled.YES)
				&& !theMSGResponse.generateServerResponseIntegrityHash(LocalParameters.getIntegritySecret()).equalsIgnoreCase(theMSGResponse.getIntegrityHash())) {
			theMSGResponse = null;
			theDescription = "Security Violation - Response Integrity Check Failed";
		}
		if (theMSGResponse == null) {
			theMSGResponse = new MSGResponse();
			theMSGResponse.setTransactionID(theMSG.getTransactionID());
			theMSGResponse.setMSGType(Constants.MSGType.MT.getValue());
			theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
			theMSGResponse.setResponseCode(theMSG.getSendCount() + 1 >= RemoteParameters.getMaxMSGSendCount()
					? Constants.MSGStatusCode.SEND_FAILED.getValue() : Constants.MSGStatusCode.SEND_ERROR.getValue());
			theMSGResponse.setResponseDescription(theDescription);
		}
		System.out.println("Transaction ID '" + theMSG.getTransactionID() + "' " + theMSGResponse.getResponse() + " : " + theMSGResponse.getResponseDescription());
		if (theMSGResponse.getResponse().equalsIgnoreCase(Constants.MSGServerResponse.OK.getValue())) {
			theMSGClientDB.setMSGServerResponseStatus(theMSGResponse);
		} else {
			theMSGClientDB.setMSGServerResponseStatus(theMSGResponse, true);
		}
	}

	private void pause(int theSeconds) {
		try {
			Thread.sleep(theSeconds * 1000L);
		} catch (InterruptedException e) {
			bServiceActive = false;
		}
	}

	/** <p>stopService</p>
	* Stop the service
	*
	*/
	public void stopService() {
		bServiceActive = false;
		interrupt();
	}
}
