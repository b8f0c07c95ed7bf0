/*
 * MSGServerStub - a small working STAND-IN for the MSG server.
 *
 * The MSG server is another company's server and can't be had here, so this stand-in plays its
 * part for the MSG Client, on this machine only (localhost), over HTTP or, given a PKCS12 key,
 * HTTPS. It answers from its own settings (stubs/msg_server_stub.properties) and from what it is
 * sent, reusing the MSG Client's own Crypto and MSGXMLFactory:
 *   parameters URL  - answers the get-parameters request (wrapped for a Rijndael_128 client)
 *   service URL     - opens the wrapper, checks each MT's integrity hash, answers OK or ERROR
 *   mo / mt-result  - posts one MO message, or one MT result, to the client's messaging web server
 *
 * Usage: java ... MSGServerStub SETTINGS serve
 *        java ... MSGServerStub SETTINGS mo FROM TO TEXT
 *        java ... MSGServerStub SETTINGS mt-result ORIGINATOR_ID ID RESPONSE_CODE DESCRIPTION REFERENCE
 */
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

public class MSGServerStub extends WebServer {
	private final Properties theSettings;
	private final MSGXMLFactory theMSGXMLFactory = new MSGXMLFactory();
	private final Set<String> setAcceptedOriginatorIDs = new HashSet<String>();
	private long lnNextMSGID = System.currentTimeMillis() % 1000000000L;

	public MSGServerStub(Properties theSettings) {
		this.theSettings = theSettings;
	}

	public static void main(String[] args) throws Exception {
		Properties theSettings = new Properties();
		theSettings.load(new FileInputStream(args[0]));
		MSGServerStub theStub = new MSGServerStub(theSettings);
		if (args[1].equals("serve")) {
			theStub.start();
			System.out.println("MSG server stand-in listening on port " + theStub.get("port"));
		} else if (args[1].equals("mo")) {
			theStub.postMOMSG(args[2], args[3], args[4]);
		} else if (args[1].equals("mt-result")) {
			theStub.postMTResult(args[2], Long.parseLong(args[3]), Integer.parseInt(args[4]), args[5], args[6]);
		}
	}

	public String get(String theName) {
		return theSettings.getProperty(theName, "").trim();
	}

	private boolean isWrapped() {
		return get("encryption_type_code").equals(String.valueOf(Constants.EncryptionType.Rijndael_128.getValue()));
	}

	private String getPasswordHash() {
		return Utils.hash("SHA-256", get("client.password"));
	}

	private String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Start serving the parameters and service URLs: HTTPS when a key store is set */
	public void start() throws Exception {
		int intPort = Integer.parseInt(get("port"));
		if (get("keystore").isEmpty()) {
			startHTTPWebServer(intPort);
		} else {
			startHTTPSWebServer(intPort, new FileInputStream(get("keystore")), get("keystore.password"), new FileInputStream(get("ca_certificate")),
					get("cryptographic_protocol"), get("client_auth").equalsIgnoreCase(Constants.Enabled.YES.getValue()));
		}
	}

	@Override
	protected void startWebServer(boolean theClientAuthEnabled) {
		theHttpServer.createContext("/parameters", theExchange -> reply(theExchange, answerParameters(readData(theExchange))));
		theHttpServer.createContext("/service", theExchange -> reply(theExchange, answerService(readData(theExchange))));
		theHttpServer.start();
	}

	private String readData(HttpExchange theExchange) throws java.io.IOException {
		String strBody = new String(theExchange.getRequestBody().readAllBytes(), "UTF-8");
		String strData = Utils.queryToMap(strBody, "&").get("data");
		return strData == null ? "" : URLDecoder.decode(strData, "UTF-8");
	}

	private void reply(HttpExchange theExchange, String theReply) throws java.io.IOException {
		byte[] bytesReply = theReply.getBytes("UTF-8");
		theExchange.getResponseHeaders().set("Content-Type", "text/xml");
		theExchange.sendResponseHeaders(200, bytesReply.length);
		theExchange.getResponseBody().write(bytesReply);
		theExchange.close();
	}

	/** The parameters URL: the MSG_PARAMETERS reply for the known client, ERROR for any other */
	public String answerParameters(String theRequest) {
		try {
			System.out.println("Parameters request: " + theRequest);
			Element elRequest = (Element) MSGXMLFactory.parseXML(theRequest).getElementsByTagName("MSG_PARAMETERS").item(0);
			Document theDocument = theMSGXMLFactory.createMESSAGESDocument(now());
			Element elParameters = theMSGXMLFactory.addElement(theDocument.getDocumentElement(), "MSG_PARAMETERS", null);
			elParameters.setAttribute("TYPE", "MSG_OUT");
			if (!get("client.username").equalsIgnoreCase(MSGXMLFactory.getChildText(elRequest, "USERNAME"))
					|| !get("client.system_user_id").equals(MSGXMLFactory.getChildText(elRequest, "SYSTEM_USER_ID"))) {
				theMSGXMLFactory.addElement(elParameters, "RESPONSE", Constants.MSGServerResponse.ERROR.getValue());
				theMSGXMLFactory.addElement(elParameters, "RESPONSE_CODE", "401");
				theMSGXMLFactory.addElement(elParameters, "DESCRIPTION", "Unknown user " + MSGXMLFactory.getChildText(elRequest, "USERNAME"));
				return theMSGXMLFactory.convertDocumentToString(theDocument, false);
			}
			theMSGXMLFactory.addElement(elParameters, "RESPONSE", Constants.MSGServerResponse.OK.getValue());
			theMSGXMLFactory.addElement(elParameters, "RESPONSE_CODE", "200");
			theMSGXMLFactory.addElement(elParameters, "DESCRIPTION", "Parameters for client " + MSGXMLFactory.getChildText(elRequest, "CLIENT_ID"));
			Element elOtherDetails = theMSGXMLFactory.addElement(elParameters, "OTHER_DETAILS", null);
			theMSGXMLFactory.addElement(elOtherDetails, "PARAMETERS_STATUS", Constants.ParametersStatus.ACTIVE.getValue());
			theMSGXMLFactory.addElement(elOtherDetails, "PARAMETERS_STATUS_DATE", now());
			theMSGXMLFactory.addElement(elOtherDetails, "SERVICE_URL", get("service_url"));
			theMSGXMLFactory.addElement(elOtherDetails, "SERVICE_URL_MODE_CODE", String.valueOf(Constants.ServiceURLMode.HTTP_XML_POST.getValue()));
			for (String strName : new String[] { "ENCRYPTION_TYPE_CODE", "CONNECTION_TIMEOUT_SECONDS", "CERTIFICATE_CONFIGURATION",
					"CRYPTOGRAPHIC_PROTOCOL", "CERTIFICATE_CHAIN_VALIDATION", "HOSTNAME_VERIFICATION", "MAX_MSG_SENDER_THREADS",
					"MAX_MSG_PER_THREAD", "MAX_MSG_PER_MESSAGE", "MAX_MSG_PER_BATCH", "MAX_MSG_SEND_COUNT", "MSG_SEND_RETRY_WAIT_SECONDS",
					"MSG_EXPIRY_MINUTES", "PAUSE_PER_MSG_SECONDS", "PAUSE_NEW_MSG_SECONDS", "REFRESH_PARAMETERS_MINUTES", "RESTART_SYSTEM_SECONDS" }) {
				theMSGXMLFactory.addElement(elOtherDetails, strName, get(strName.toLowerCase()));
			}
			theMSGXMLFactory.addElement(elOtherDetails, "CLIENT_XML_PARAMETERS", null);
			String strReply = theMSGXMLFactory.convertDocumentToString(theDocument, false);
			if (get("client.encryption_type").equals(Constants.ClientEncryptionType.Rijndael_128.getValue())) {
				strReply = wrap(strReply);
			}
			return strReply;
		} catch (Exception e) {
			System.err.println("Parameters request refused: " + e);
			return "Invalid request";
		}
	}

	/** The service URL: one answer per MT, OK with a new MSG ID, or ERROR with the reason */
	public String answerService(String theRequest) {
		try {
			boolean bWrapped = theRequest.contains("<WRAPPER");
			if (bWrapped) {
				if (theMSGXMLFactory.getMSGWrapper(theRequest).getID() != Long.parseLong(get("client.system_user_id"))) {
					throw new IllegalArgumentException("Wrapper ID/System User ID Miss Match.");
				}
				theRequest = theMSGXMLFactory.unwrapXMLString(theRequest, get("client.username"), getPasswordHash());
			}
			System.out.println("MT request received: " + theRequest);
			Document theDocument = theMSGXMLFactory.createMESSAGESDocument(now());
			for (Element elMSG : theMSGXMLFactory.getMSGElements(theRequest)) {
				MSGResponse theResponse = new MSGResponse();
				theResponse.setTransactionID(elMSG.getAttribute("ORIGINATOR_ID"));
				theResponse.setMSGType(elMSG.getAttribute("TYPE"));
				String strHash = Utils.hash("SHA-256", elMSG.getAttribute("ORIGINATOR_ID") + "-" + elMSG.getAttribute("PRODUCT_ID") + "-" + elMSG.getAttribute("TYPE")
						+ "-" + text(elMSG, "APPLY_TRANSACTION_CHARGE") + "-" + text(elMSG, "FROM") + "-" + text(elMSG, "TO") + "-" + text(elMSG, "TEXT")
						+ "-" + text(elMSG, "REFERENCE") + "-" + (text(elMSG, "SCHEDULE_MSG").equalsIgnoreCase(Constants.ScheduleMSG.YES.getValue()) ? text(elMSG, "DATE_SCHEDULED") : "")
						+ "-" + text(elMSG, "DATE_CREATED") + "-" + theMSGXMLFactory.getOtherDetails(elMSG) + "-" + get("integrity_secret"));
				if (!get("integrity_secret").isEmpty() && !strHash.equalsIgnoreCase(text(elMSG, "INTEGRITY_HASH"))) {
					setAnswer(theResponse, Constants.MSGServerResponse.ERROR, Constants.MSGStatusCode.TRANSACTION_REJECTED_ERROR, "Security Violation - Integrity Check Failed.");
				} else if (!setAcceptedOriginatorIDs.add(theResponse.getTransactionID())) {
					setAnswer(theResponse, Constants.MSGServerResponse.ERROR, Constants.MSGStatusCode.DUPLICATE_TRANSACTION_ERROR, "Duplicate ORIGINATOR_ID " + theResponse.getTransactionID() + ".");
				} else {
					theResponse.setMSGID(++lnNextMSGID);
					setAnswer(theResponse, Constants.MSGServerResponse.OK, Constants.MSGStatusCode.SENT, "MSG Sent to " + text(elMSG, "TO") + ".");
				}
				System.out.println("MT " + theResponse.getTransactionID() + ": " + theResponse.getResponse() + " - " + theResponse.getResponseDescription());
				Element elAnswer = theMSGXMLFactory.addElement(theDocument.getDocumentElement(), "MSG", null);
				elAnswer.setAttribute("TYPE", theResponse.getMSGType());
				elAnswer.setAttribute("ORIGINATOR_ID", theResponse.getTransactionID());
				elAnswer.setAttribute("ID", String.valueOf(theResponse.getMSGID()));
				theMSGXMLFactory.addElement(elAnswer, "RESPONSE", theResponse.getResponse());
				theMSGXMLFactory.addElement(elAnswer, "RESPONSE_CODE", String.valueOf(theResponse.getResponseCode()));
				theMSGXMLFactory.addElement(elAnswer, "DESCRIPTION", theResponse.getResponseDescription());
				theMSGXMLFactory.addElement(elAnswer, "INTEGRITY_HASH", theResponse.generateServerResponseIntegrityHash(get("integrity_secret")));
			}
			String strReply = theMSGXMLFactory.convertDocumentToString(theDocument, false);
			return bWrapped ? wrap(strReply) : strReply;
		} catch (Exception e) {
			System.err.println("MT request refused: " + e.getMessage());
			return "ERROR: " + e.getMessage();
		}
	}

	private void setAnswer(MSGResponse theResponse, Constants.MSGServerResponse theResponseValue, Constants.MSGStatusCode theStatusCode, String theDescription) {
		theResponse.setResponse(theResponseValue.getValue());
		theResponse.setResponseCode(theStatusCode.getValue());
		theResponse.setResponseDescription(theDescription);
	}

	private String text(Element theParent, String theName) {
		String strText = MSGXMLFactory.getChildText(theParent, theName);
		return strText == null ? "" : strText;
	}

	private String wrap(String theXML) throws Exception {
		return theMSGXMLFactory.wrapXMLString(theXML, Long.parseLong(get("client.system_user_id")), get("client.username"), getPasswordHash(), String.valueOf(System.currentTimeMillis()));
	}

	/** Post one MO message to the client's messaging web server; returns the clear reply */
	public String postMOMSG(String theFrom, String theTo, String theText) throws Exception {
		long lnMSGID = ++lnNextMSGID;
		String strReference = "MO-REF-" + lnMSGID;
		String strDateCreated = now();
		Document theDocument = theMSGXMLFactory.createMESSAGESDocument(now());
		Element elMSG = theMSGXMLFactory.addElement(theDocument.getDocumentElement(), "MSG", null);
		elMSG.setAttribute("TYPE", Constants.MSGType.MO.getValue());
		elMSG.setAttribute("ID", String.valueOf(lnMSGID));
		elMSG.setAttribute("PRODUCT_ID", get("product_id"));
		theMSGXMLFactory.addElement(elMSG, "FROM", theFrom);
		theMSGXMLFactory.addElement(elMSG, "TO", theTo);
		theMSGXMLFactory.addElement(elMSG, "TEXT", theText);
		theMSGXMLFactory.addElement(elMSG, "REFERENCE", strReference);
		theMSGXMLFactory.addElement(elMSG, "DATE_CREATED", strDateCreated);
		String strOtherDetails = theMSGXMLFactory.convertDocumentToString(theMSGXMLFactory.addElement(elMSG, "OTHER_DETAILS", null), true);
		theMSGXMLFactory.addElement(elMSG, "INTEGRITY_HASH", Utils.hash("SHA-256", lnMSGID + "-" + get("product_id") + "-MO-" + theFrom + "-" + theTo + "-"
				+ theText + "-" + strReference + "-" + strDateCreated + "-" + strOtherDetails + "-" + get("integrity_secret")));
		return post(theDocument);
	}

	/** Post one MT result to the client's messaging web server; returns the clear reply */
	public String postMTResult(String theOriginatorID, long theMSGID, int theResponseCode, String theDescription, String theReference) throws Exception {
		String strDateCreated = now();
		Document theDocument = theMSGXMLFactory.createMESSAGESDocument(now());
		Element elMSG = theMSGXMLFactory.addElement(theDocument.getDocumentElement(), "MSG", null);
		elMSG.setAttribute("TYPE", Constants.MSGType.MT.getValue());
		elMSG.setAttribute("ORIGINATOR_ID", theOriginatorID);
		elMSG.setAttribute("ID", String.valueOf(theMSGID));
		elMSG.setAttribute("PRODUCT_ID", get("product_id"));
		theMSGXMLFactory.addElement(elMSG, "RESPONSE_CODE", String.valueOf(theResponseCode));
		theMSGXMLFactory.addElement(elMSG, "DESCRIPTION", theDescription);
		theMSGXMLFactory.addElement(elMSG, "REFERENCE", theReference);
		theMSGXMLFactory.addElement(elMSG, "DATE_CREATED", strDateCreated);
		String strOtherDetails = theMSGXMLFactory.convertDocumentToString(theMSGXMLFactory.addElement(elMSG, "OTHER_DETAILS", null), true);
		theMSGXMLFactory.addElement(elMSG, "INTEGRITY_HASH", Utils.hash("SHA-256", theOriginatorID + "-" + theMSGID + "-" + get("product_id") + "-MT-"
				+ theResponseCode + "-" + theDescription + "-" + theReference + "-" + strDateCreated + "-" + strOtherDetails + "-" + get("integrity_secret")));
		return post(theDocument);
	}

	private String post(Document theDocument) throws Exception {
		String strXML = theMSGXMLFactory.convertDocumentToString(theDocument, false);
		System.out.println("Posting to " + get("client_web_server_url") + ":\n" + strXML);
		String strData = "data=" + URLEncoder.encode(isWrapped() ? wrap(strXML) : strXML, "UTF-8");
		String strReply;
		if (Utils.sslURL(get("client_web_server_url"))) {
			HTTPSClient theHTTPSClient = new HTTPSClient();
			strReply = theHTTPSClient.httpsPost(get("client_web_server_url"), strData, 30,
					theHTTPSClient.getPrivateCAWithClientAuthSSLSocketFactory(new FileInputStream(get("client_certificate")), get("client_certificate.password"),
							new FileInputStream(get("client_ca_certificate")), get("cryptographic_protocol"), true), theHTTPSClient.verifyHostname(true));
		} else {
			strReply = new HTTPClient().httpPost(get("client_web_server_url"), strData, 30);
		}
		if (strReply != null && strReply.contains("<WRAPPER")) {
			strReply = theMSGXMLFactory.unwrapXMLString(strReply, get("client.username"), getPasswordHash());
		}
		System.out.println("Reply: " + strReply);
		if (strReply != null && strReply.contains("<MSG")) {
			Element elReply = theMSGXMLFactory.getMSGElements(strReply).get(0);
			MSGResponse theReply = new MSGResponse();
			theReply.setTransactionID(text(elReply, "TRANSACTION_ID"));
			theReply.setMSGID(Long.parseLong(elReply.getAttribute("ID")));
			theReply.setMSGType(elReply.getAttribute("TYPE"));
			theReply.setResponse(text(elReply, "RESPONSE"));
			theReply.setResponseDescription(text(elReply, "DESCRIPTION"));
			theReply.setApplyTransactionCharge(text(elReply, "APPLY_TRANSACTION_CHARGE"));
			theReply.setResponseMode(text(elReply, "RESPONSE_MODE"));
			theReply.setText(text(elReply, "TEXT"));
			String strSecret = get("integrity_secret");
			String strExpected = !theReply.getMSGType().equals(Constants.MSGType.MO.getValue()) ? theReply.generate_MT_ClientResultResponseIntegrityHash(strSecret)
					: theReply.getResponseMode().equals(Constants.MOMSGResponseMode.ONLINE.getValue()) ? theReply.generate_Online_MO_ClientResponseIntegrityHash(strSecret)
					: theReply.generate_Offline_MO_ClientResponseIntegrityHash(strSecret);
			System.out.println("Reply Integrity Hash: " + (strExpected.equalsIgnoreCase(text(elReply, "INTEGRITY_HASH")) ? "OK" : "WRONG"));
		}
		return strReply;
	}
}
