import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** <p>MSGXMLFactory</p>
* Reads, checks and writes the XML that the MSG Client exchanges with the MSG server
*
*/
public class MSGXMLFactory {

	/** <p>validateXML</p>
	* Check an XML string against an XML schema
	*
	* @param theXML XML string
	* @param theXMLSchema XML schema (XSD) string
	* @return true when the XML is valid
	*/
	public boolean validateXML(String theXML, String theXMLSchema) {
		try {
			// The XML is parsed here first so that any DOCTYPE is refused before the schema
			// validator reads the same text.
			parseXML(theXML); // refuses DOCTYPE declarations
			SchemaFactory theSchemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// The schema is compiled again on every call, from the string passed in.
			theSchemaFactory.newSchema(new StreamSource(new StringReader(theXMLSchema))).newValidator().validate(new StreamSource(new StringReader(theXML)));
			return true;
		} catch (Exception e) {
			// Every kind of failure gives false; the reason is only printed.
			System.err.println("validateXML: " + e.getMessage());
			return false;
		}
	}

	/** <p>convertDocumentToString</p>
	* Serialize a document or an element
	*
	* @param theNode document or element
	* @param theOmitXMLDeclaration true to leave the XML declaration out
	* @return XML string
	*/
	public String convertDocumentToString(Node theNode, boolean theOmitXMLDeclaration) throws Exception {
		Transformer theTransformer = TransformerFactory.newInstance().newTransformer();
		// Serialized elements, such as OTHER_DETAILS, leave the declaration out so the result can
		// be stored or nested.
		theTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, theOmitXMLDeclaration ? "yes" : "no");
		StringWriter theWriter = new StringWriter();
		theTransformer.transform(new DOMSource(theNode), new StreamResult(theWriter));
		return theWriter.toString();
	}

	/** <p>setMOResponseParametersMSG</p>
	* Set the MO response mode and texts from the client XML parameters
	* (&lt;MO_RESPONSE&gt;&lt;MODE/&gt;&lt;SUCCESS_TEXT/&gt;&lt;ERROR_TEXT/&gt;&lt;/MO_RESPONSE&gt;); what is missing keeps its value
	*
	* @param theClientXMLParameters client XML parameters
	*/
	public static void setMOResponseParametersMSG(String theClientXMLParameters) {
		try {
			// Null or blank parameters change nothing, so the current mode and texts stay.
			if (theClientXMLParameters == null || theClientXMLParameters.trim().isEmpty()) return;
			Element elMOResponse = parseXML(theClientXMLParameters).getDocumentElement();
			String strMode = getChildText(elMOResponse, "MODE");
			// An unknown or missing MODE matches no constant and leaves the mode as it was.
			for (Constants.MOMSGResponseMode moMSGResponseMode : Constants.MOMSGResponseMode.values()) {
				if (moMSGResponseMode.getValue().equalsIgnoreCase(strMode)) LocalParameters.setClientMOMSGResponseMode(moMSGResponseMode);
			}
			// An absent element keeps its current text. A present but empty element sets the text
			// to "", because getChildText trims.
			if (getChildText(elMOResponse, "SUCCESS_TEXT") != null) LocalParameters.setClientMOMSGResponseSuccessText(getChildText(elMOResponse, "SUCCESS_TEXT"));
			if (getChildText(elMOResponse, "ERROR_TEXT") != null) LocalParameters.setClientMOMSGResponseErrorText(getChildText(elMOResponse, "ERROR_TEXT"));
		} catch (Exception e) {
			System.err.println("setMOResponseParametersMSG: Invalid Client XML Parameters - " + e.getMessage());
		}
	}

	/** <p>generateGetParametersXMLString</p>
	* The clear text request for the remote parameters
	*
	* @return XML string
	*/
	public String generateGetParametersXMLString() throws Exception {
		// DATETIME is taken from the database clock, not the local clock.
		Document theDocument = createMESSAGESDocument(MSGClientDB.getDBDateTime());
		Element elParameters = addElement(theDocument.getDocumentElement(), "MSG_PARAMETERS", null);
		elParameters.setAttribute("TYPE", "MSG_IN");
		addElement(elParameters, "CLIENT_ID", String.valueOf(LocalParameters.getClientID()));
		addElement(elParameters, "SYSTEM_USER_ID", String.valueOf(LocalParameters.getSystemUserID()));
		addElement(elParameters, "USERNAME", LocalParameters.getSystemUsername());
		return convertDocumentToString(theDocument, false);
	}

	/** <p>getMSGWrapper</p>
	* Read a WRAPPER
	*
	* @param theXML WRAPPER XML string
	* @return the wrapper
	*/
	public MSGWrapper getMSGWrapper(String theXML) throws Exception {
		Element elWrapper = parseXML(theXML).getDocumentElement();
		MSGWrapper theMSGWrapper = new MSGWrapper();
		// A missing ID attribute reads as "", and parseLong then throws, so a wrapper without an
		// ID is refused.
		theMSGWrapper.setID(Long.parseLong(elWrapper.getAttribute("ID").trim()));
		theMSGWrapper.setTimeStamp(elWrapper.getAttribute("t"));
		// The whole text content of WRAPPER is the encrypted payload.
		theMSGWrapper.setEncryptedData(elWrapper.getTextContent());
		return theMSGWrapper;
	}

	/** <p>wrapXMLString</p>
	* Encrypt an XML string into a WRAPPER with the key {username}/{password}/{t}
	*
	* @param theXML clear XML string
	* @param theWrapperID wrapper ID
	* @param theUsername system username
	* @param thePassword system password (its SHA-256 hex)
	* @param theTimeStamp time stamp t
	* @return WRAPPER XML string
	*/
	public String wrapXMLString(String theXML, long theWrapperID, String theUsername, String thePassword, String theTimeStamp) throws Exception {
		Document theDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element elWrapper = addElement(theDocument, "WRAPPER", new Crypto().encrypt(theUsername + "/" + thePassword + "/" + theTimeStamp, theXML));
		elWrapper.setAttribute("ID", String.valueOf(theWrapperID));
		elWrapper.setAttribute("t", theTimeStamp);
		return convertDocumentToString(theDocument, false);
	}

	/** <p>unwrapXMLString</p>
	* Decrypt a WRAPPER made by wrapXMLString
	*
	* @param theXML WRAPPER XML string
	* @param theUsername system username
	* @param thePassword system password (its SHA-256 hex)
	* @return clear XML string
	*/
	public String unwrapXMLString(String theXML, String theUsername, String thePassword) throws Exception {
		MSGWrapper theMSGWrapper = getMSGWrapper(theXML);
		// Decryption uses the t carried by the wrapper itself, so it must be the same t that was
		// used to encrypt.
		return new Crypto().decrypt(theUsername + "/" + thePassword + "/" + theMSGWrapper.getTimeStamp(), theMSGWrapper.getEncryptedData());
	}

	/** <p>getReceiverXMLMSGType</p>
	* The TYPE of the MSG that the MSG server posted
	*
	* @param theXML XML string
	* @return MSG type, or "" when it cannot be read
	*/
	public String getReceiverXMLMSGType(String theXML) {
		try {
			// Only the first MSG is read. When there is no MSG, or the XML does not parse, the
			// result is "".
			return getMSGElements(theXML).get(0).getAttribute("TYPE");
		} catch (Exception e) {
			return "";
		}
	}

	/** <p>getMOMSG</p>
	* Read an MO message
	*
	* @param theXML XML string (valid for the MO schema)
	* @return the MO message
	*/
	public MSG getMOMSG(String theXML) {
		try {
			// Only the first MSG is taken. Any parse or number error is rethrown as
			// IllegalArgumentException with the original as its cause.
			Element elMSG = getMSGElements(theXML).get(0);
			MSG theMSG = new MSG();
			theMSG.setMSGID(Long.parseLong(elMSG.getAttribute("ID")));
			theMSG.setProductID(Long.parseLong(elMSG.getAttribute("PRODUCT_ID")));
			theMSG.setMSGType(Constants.MSGType.MO);
			theMSG.setSender(getChildText(elMSG, "FROM"));
			theMSG.setReceiver(getChildText(elMSG, "TO"));
			theMSG.setMSG(getChildText(elMSG, "TEXT"));
			theMSG.setMSGSourceReference(getChildText(elMSG, "REFERENCE"));
			// Absent child elements give null here, and INTEGRITY_HASH stays null as well.
			theMSG.setDateCreated(getChildText(elMSG, "DATE_CREATED"));
			theMSG.setMSGXMLData(getOtherDetails(elMSG));
			theMSG.setIntegrityHash(getChildText(elMSG, "INTEGRITY_HASH"));
			return theMSG;
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** <p>getMTMSGResult</p>
	* Read an MT result
	*
	* @param theXML XML string (valid for the MT result schema)
	* @return the MT result
	*/
	public MSGResult getMTMSGResult(String theXML) {
		try {
			Element elMSG = getMSGElements(theXML).get(0);
			MSGResult theMSGResult = new MSGResult();
			theMSGResult.setTransactionID(elMSG.getAttribute("ORIGINATOR_ID"));
			theMSGResult.setMSGID(Long.parseLong(elMSG.getAttribute("ID")));
			theMSGResult.setProductID(Long.parseLong(elMSG.getAttribute("PRODUCT_ID")));
			theMSGResult.setMSGType(elMSG.getAttribute("TYPE"));
			theMSGResult.setResponseCode(Integer.parseInt(getChildText(elMSG, "RESPONSE_CODE")));
			theMSGResult.setResponseDescription(getChildText(elMSG, "DESCRIPTION"));
			theMSGResult.setReference(getChildText(elMSG, "REFERENCE"));
			theMSGResult.setDateCreated(getChildText(elMSG, "DATE_CREATED"));
			theMSGResult.setOtherDetails(getOtherDetails(elMSG));
			// For MT results a missing hash becomes "" rather than null, unlike getMOMSG.
			theMSGResult.setIntegrityHash(getChildText(elMSG, "INTEGRITY_HASH") != null ? getChildText(elMSG, "INTEGRITY_HASH") : "");
			return theMSGResult;
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** <p>generateUpdateMSGResponseXMLString</p>
	* The messaging web server's reply, wrapped when the remote encryption type is Rijndael_128
	*
	* @param theWrapperID wrapper ID that came in
	* @param theMSGResponse the response
	* @return XML string
	*/
	public String generateUpdateMSGResponseXMLString(long theWrapperID, MSGResponse theMSGResponse) {
		try {
			String strSecret = LocalParameters.getIntegritySecret();
			// Anything other than MO, in any case, is treated as an MT result when choosing the
			// hash. A null type throws and ends in "".
			boolean bMO = theMSGResponse.getMSGType().equalsIgnoreCase(Constants.MSGType.MO.getValue());
			boolean bOnline = theMSGResponse.getResponseMode().equalsIgnoreCase(Constants.MOMSGResponseMode.ONLINE.getValue());
			Document theDocument = createMESSAGESDocument(MSGClientDB.getDBDateTime());
			Element elMSG = addElement(theDocument.getDocumentElement(), "MSG", null);
			elMSG.setAttribute("TYPE", theMSGResponse.getMSGType());
			elMSG.setAttribute("ID", String.valueOf(theMSGResponse.getMSGID()));
			addElement(elMSG, "TRANSACTION_ID", theMSGResponse.getTransactionID());
			addElement(elMSG, "RESPONSE", theMSGResponse.getResponse());
			addElement(elMSG, "DESCRIPTION", theMSGResponse.getResponseDescription());
			addElement(elMSG, "APPLY_TRANSACTION_CHARGE", theMSGResponse.getApplyTransactionCharge());
			if (bMO) {
				addElement(elMSG, "RESPONSE_MODE", theMSGResponse.getResponseMode());
				// TEXT is sent only for MO replies in ONLINE mode, and the hash chosen below
				// follows the same three cases.
				if (bOnline) addElement(elMSG, "TEXT", theMSGResponse.getText());
			}
			addElement(elMSG, "INTEGRITY_HASH", !bMO ? theMSGResponse.generate_MT_ClientResultResponseIntegrityHash(strSecret)
					: bOnline ? theMSGResponse.generate_Online_MO_ClientResponseIntegrityHash(strSecret)
					: theMSGResponse.generate_Offline_MO_ClientResponseIntegrityHash(strSecret));
			String strXML = convertDocumentToString(theDocument, false);
			// Wrapping happens after serialization, so the integrity hash travels inside the
			// encrypted data. The t used is the database time stamp.
			if (RemoteParameters.getEncryptionType().equals(Constants.EncryptionType.Rijndael_128)) {
				strXML = wrapXMLString(strXML, theWrapperID, LocalParameters.getSystemUsername(), LocalParameters.getSystemPassword(), MSGClientDB.getDBTimeStamp());
			}
			return strXML;
		} catch (Exception e) {
			System.err.println("generateUpdateMSGResponseXMLString: " + e.getMessage());
			return "";
		}
	}

	/** <p>generateMTMSGXMLString</p>
	* The MT post: one MSG per message
	*
	* @param theMSGs the messages
	* @return clear XML string
	*/
	public String generateMTMSGXMLString(List<MSG> theMSGs) throws Exception {
		Document theDocument = createMESSAGESDocument(MSGClientDB.getDBDateTime());
		// An empty list yields a MESSAGES root with no MSG children.
		for (MSG theMSG : theMSGs) {
			Element elMSG = addElement(theDocument.getDocumentElement(), "MSG", null);
			elMSG.setAttribute("TYPE", theMSG.getMSGType().getValue());
			elMSG.setAttribute("ORIGINATOR_ID", theMSG.getTransactionID());
			elMSG.setAttribute("PRODUCT_ID", String.valueOf(theMSG.getProductID()));
			addElement(elMSG, "FROM", theMSG.getSender());
			addElement(elMSG, "TO", theMSG.getReceiver());
			addElement(elMSG, "TEXT", theMSG.getMSG());
			addElement(elMSG, "REFERENCE", theMSG.getMSGSourceReference());
			addElement(elMSG, "SCHEDULE_MSG", theMSG.getScheduleMSG().getValue());
			addElement(elMSG, "DATE_SCHEDULED", theMSG.getDateScheduled());
			addElement(elMSG, "APPLY_TRANSACTION_CHARGE", theMSG.getApplyTransactionCharge());
			addElement(elMSG, "DATE_CREATED", theMSG.getTransactionDate());
			// The message's own XML data must be well formed, or the exception ends the whole
			// post. importNode is needed because a node from another document cannot be appended
			// directly.
			elMSG.appendChild(theDocument.importNode(parseXML(theMSG.getMSGXMLData()).getDocumentElement(), true));
			addElement(elMSG, "INTEGRITY_HASH", theMSG.getIntegrityHash());
		}
		return convertDocumentToString(theDocument, false);
	}

	/** <p>getMTMSGResponses</p>
	* Read the MSG server's answer to an MT post
	*
	* @param theXML clear XML string
	* @return one response per MSG answered
	*/
	public ArrayList<MSGResponse> getMTMSGResponses(String theXML) throws Exception {
		ArrayList<MSGResponse> theMSGResponses = new ArrayList<MSGResponse>();
		// One response is built per MSG, in document order. A missing RESPONSE_CODE makes parseInt
		// throw and fails the whole answer.
		for (Element elMSG : getMSGElements(theXML)) {
			MSGResponse theMSGResponse = new MSGResponse();
			theMSGResponse.setTransactionID(elMSG.getAttribute("ORIGINATOR_ID"));
			theMSGResponse.setMSGID(Long.parseLong(elMSG.getAttribute("ID")));
			theMSGResponse.setMSGType(elMSG.getAttribute("TYPE"));
			theMSGResponse.setResponse(getChildText(elMSG, "RESPONSE"));
			theMSGResponse.setResponseCode(Integer.parseInt(getChildText(elMSG, "RESPONSE_CODE")));
			theMSGResponse.setResponseDescription(getChildText(elMSG, "DESCRIPTION"));
			theMSGResponse.setIntegrityHash(getChildText(elMSG, "INTEGRITY_HASH"));
			theMSGResponses.add(theMSGResponse);
		}
		return theMSGResponses;
	}

	/** <p>createMESSAGESDocument</p>
	* A new document whose root is &lt;MESSAGES VERSION="1.0" DATETIME="..."&gt;
	*
	* @param theDateTime date and time, yyyy-MM-dd HH:mm:ss
	* @return the document
	*/
	public Document createMESSAGESDocument(String theDateTime) throws Exception {
		Document theDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element elMessages = addElement(theDocument, "MESSAGES", null);
		elMessages.setAttribute("VERSION", "1.0");
		elMessages.setAttribute("DATETIME", theDateTime);
		return theDocument;
	}

	/** <p>addElement</p>
	* Append a new element, with its text when not null
	*
	* @param theParent parent node
	* @param theName element name
	* @param theText element text, or null
	* @return the new element
	*/
	public Element addElement(Node theParent, String theName, String theText) {
		// A Document has no owner document, so it is used as the factory itself.
		Document theDocument = theParent instanceof Document ? (Document) theParent : theParent.getOwnerDocument();
		Element elNew = theDocument.createElement(theName);
		// Null text leaves the element empty, which is the same result as "".
		if (theText != null) elNew.setTextContent(theText);
		theParent.appendChild(elNew);
		return elNew;
	}

	/** <p>getMSGElements</p>
	* The MSG elements under the MESSAGES root
	*
	* @param theXML XML string
	* @return MSG elements
	*/
	public List<Element> getMSGElements(String theXML) throws Exception {
		List<Element> listMSG = new ArrayList<Element>();
		// getElementsByTagName matches MSG at any depth below the root, not only direct children.
		NodeList nlMSG = parseXML(theXML).getDocumentElement().getElementsByTagName("MSG");
		for (int i = 0; i < nlMSG.getLength(); i++) listMSG.add((Element) nlMSG.item(i));
		return listMSG;
	}

	/** <p>getOtherDetails</p>
	* The OTHER_DETAILS element serialized without an XML declaration, or "" when absent
	*
	* @param theParent parent element
	* @return serialized OTHER_DETAILS
	*/
	public String getOtherDetails(Element theParent) throws Exception {
		NodeList nlOtherDetails = theParent.getElementsByTagName("OTHER_DETAILS");
		// The first OTHER_DETAILS at any depth is taken. An empty one is stored as
		// "<OTHER_DETAILS/>".
		return nlOtherDetails.getLength() > 0 ? convertDocumentToString(nlOtherDetails.item(0), true) : "";
	}

	/** <p>getChildText</p>
	* The text of the first child element of that name
	*
	* @param theParent parent element
	* @param theName child element name
	* @return its text, or null when absent
	*/
	public static String getChildText(Element theParent, String theName) {
		NodeList nlChild = theParent.getElementsByTagName(theName);
		// The first descendant of that name at any depth is used, and its text is trimmed, so an
		// empty element gives "".
		return nlChild.getLength() > 0 ? nlChild.item(0).getTextContent().trim() : null;
	}

	/** <p>parseXML</p>
	* Parse an XML string, refusing DOCTYPE declarations
	*
	* @param theXML XML string
	* @return the document
	*/
	public static Document parseXML(String theXML) throws Exception {
		// A new factory is made on each call, since DocumentBuilderFactory instances are not
		// guaranteed to be thread safe.
		DocumentBuilderFactory theBuilderFactory = DocumentBuilderFactory.newInstance();
		// With this feature on, any DOCTYPE makes parse throw, so no entities can be declared.
		theBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return theBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(theXML)));
	}
}
