/*
 * Fetches runtime settings from a remote parameters endpoint and stores them in the static
 * RemoteParameters holder, reporting success as a boolean. The single method builds a request
 * through MSGXMLFactory, posts it over plain HTTP or HTTPS as chosen by LocalParameters, and, when
 * Rijndael_128 encryption is configured locally, unwraps and decrypts the reply. The reply is then
 * checked against an inline XML schema, read with XPath, and copied field by field into
 * RemoteParameters. After storing the new values it configures an HTTPSClient from them when the
 * new service URL uses SSL, and prints every stored value.
 */
import java.io.StringReader;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Holds only static logic; the results live in RemoteParameters and LocalParameters, so calling
 * code reads them there after this class returns true.
 */
public class MSGClientRemoteParameters {

	/**
	 * Returns true only when a reply arrived, was decrypted if needed, passed both schema checks,
	 * and carried an OK response; every other path, including any exception caught at the end,
	 * logs a message and returns false. Values are written to RemoteParameters only on the OK
	 * path, and only after every field has been read and parsed.
	 */
	public static boolean setGlobalRemoteParameters () {
		
		try {
			
			// The same factory instance both builds the request body and later validates the reply
			// against each inline schema.
			MSGXMLFactory theMSGXMLFactory = new MSGXMLFactory();

			String strPostData = theMSGXMLFactory.generateGetParametersXMLString(); // Generate Clear Text XML String for MSG
			
			// The XML is sent as a form field named data, so it is URL encoded as UTF-8; for
			// example a body of "<A B>" is posted as "data=%3CA+B%3E".
			strPostData = "data=" + URLEncoder.encode (strPostData, "UTF-8");
	        
			// The parameters endpoint comes from local configuration, whereas the service URL
			// stored further down comes from the reply itself.
			String strUrl = LocalParameters.getParametersURL();
			
			String strReplyXMLData = null;
				
			// Only the value NO selects plain HTTP; any other local setting takes the HTTPS branch
			// below.
			if (LocalParameters.getClientSSLEnabled().equals(Constants.Enabled.NO)) { // Is SSL Enabled for this URL?
				
				System.out.println("SSL is NOT Enabled for Parameters URL");
								
				HTTPClient theHTTPClient = new HTTPClient ();
				
				strReplyXMLData = theHTTPClient.httpPost(
												strUrl,
												strPostData,
												LocalParameters.getClientConnectionTimeoutSeconds()
											);
								
				theHTTPClient = null;
				
			}
			else {
				
				System.out.println("SSL is Enabled for Parameters URL");
				
				HTTPSClient theHTTPSClient = new HTTPSClient();
				
				// Both TLS flags come from local settings here; the second configuration block
				// further down computes them again from the remote values.
				boolean bValidateCertificateChain = LocalParameters.getClientCertificateChainValidation().equals(Constants.CertificateChainValidation.YES);
				boolean bVerifyHostname = LocalParameters.getClientHostnameVerification().equals(Constants.HostnameVerification.YES);
				
				// Four named configurations are handled, and any other value falls to the default
				// branch, which behaves exactly like PUBLIC_CA. The private CA variants pass the
				// CA certificate file path, and the client auth variants also pass the client
				// certificate file and its password.
				switch (LocalParameters.getClientCertificateConfiguration()) {
					
					case PRIVATE_CA:
							
							theHTTPSClient.setDefaultPrivateCA(
									LocalParameters.getClientCACertificateFilePath(),
									LocalParameters.getClientCryptographicProtocol(),
									bValidateCertificateChain,
									bVerifyHostname
								);
							
						break;
					
					case PRIVATE_CA_WITH_CLIENT_AUTH:
										
							theHTTPSClient.setDefaultPrivateCAWithClientAuth(
									LocalParameters.getClientCertificateFilePath(),
									LocalParameters.getClientCertificatePassword(),
									LocalParameters.getClientCACertificateFilePath(),
									LocalParameters.getClientCryptographicProtocol(),
									bValidateCertificateChain,
									bVerifyHostname
								);
					
						break;
					
					case PUBLIC_CA:
					
							theHTTPSClient.setDefaultPublicCA(
									LocalParameters.getClientCryptographicProtocol(),
									bValidateCertificateChain,
									bVerifyHostname
								);
											
						break;
					
					case PUBLIC_CA_WITH_CLIENT_AUTH:
										
							theHTTPSClient.setDefaultPublicCAWithClientAuth(
									LocalParameters.getClientCertificateFilePath(),
									LocalParameters.getClientCertificatePassword(),
									LocalParameters.getClientCryptographicProtocol(),
									bValidateCertificateChain,
									bVerifyHostname
								);
											
						break;
					
					default:
							
							theHTTPSClient.setDefaultPublicCA(
									LocalParameters.getClientCryptographicProtocol(),
									bValidateCertificateChain,
									bVerifyHostname
								);
												
						break;
			
				}
				
				strReplyXMLData = theHTTPSClient.httpsPost(
										strUrl,
										strPostData,
										LocalParameters.getClientConnectionTimeoutSeconds()
									);
								
				theHTTPSClient = null;
			
			}
			
			// Becomes true only when strReplyXMLData holds XML that can be checked against the
			// message schema, either because no encryption is configured or because decryption
			// succeeded.
			boolean isMSGXMLClearText = false;
			
			if (strReplyXMLData != null) {
				
				// The local encryption setting, not anything in the reply, decides whether the
				// reply is treated as an encrypted wrapper; with any other setting the reply is
				// taken as clear XML.
				if (LocalParameters.getClientEncryptionType().equals(Constants.ClientEncryptionType.Rijndael_128)) { // Was the XML Encrypted?
					
					try {
						
						// The wrapper schema requires a single WRAPPER element with text content
						// and both an ID and a t attribute, which guarantees that item(0) and the
						// t attribute read below exist.
						if (theMSGXMLFactory.validateXML (strReplyXMLData, "<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='WRAPPER'><xs:complexType><xs:simpleContent><xs:extension base='xs:string'><xs:attribute type='xs:string' name='ID' use='required'/><xs:attribute type='xs:string' name='t' use='required'/></xs:extension></xs:simpleContent></xs:complexType></xs:element></xs:schema>")) {
							
							DocumentBuilderFactory wrapperDocBuilderFactory = DocumentBuilderFactory.newInstance();
							// With this feature set the parser rejects any DOCTYPE declaration by
							// throwing, and that exception is handled by the local catch, which
							// leaves the clear text flag false.
							wrapperDocBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
							DocumentBuilder wrapperDocBuilder = wrapperDocBuilderFactory.newDocumentBuilder();
					        InputSource wrapperIS = new InputSource();
			        		wrapperIS.setCharacterStream(new StringReader (strReplyXMLData));
			        		Document wrapperDoc = wrapperDocBuilder.parse (wrapperIS);
			        		
			        		// The element's text is the encrypted payload, and the t attribute
			        		// supplies the timestamp part of the key; the ID attribute is not read
			        		// here.
			        		String strEncryptedReplyXMLData = wrapperDoc.getElementsByTagName("WRAPPER").item(0).getTextContent();
			        		String strTimeStamp = wrapperDoc.getElementsByTagName("WRAPPER").item(0).getAttributes().getNamedItem("t").getTextContent();

			        		Crypto theCrypto = new Crypto();
			        		
			        		// The key joins the local system username, password and the reply's t
			        		// attribute with slashes; for username u, password p and t of 123 it
			        		// is "u/p/123".
			        		String strEncryptionKey = LocalParameters.getSystemUsername() + "/" + LocalParameters.getSystemPassword() + "/" + strTimeStamp;
			        		
			        		// The decrypted text replaces the reply so that the schema check and
			        		// XPath parsing below operate on clear XML.
			        		strReplyXMLData = theCrypto.decrypt (strEncryptionKey, strEncryptedReplyXMLData);
			        	
			        		isMSGXMLClearText = true;
			        		
						}
						else {
							
							System.err.println("Invalid WRAPPER XML Response.");
							
							isMSGXMLClearText = false;
							
						}
						
					} catch (Exception e) {
						
						System.err.println("ERROR: " + e.getMessage());
						
						System.err.println("Message Forward Error - Unkown response was received");
						
						isMSGXMLClearText = false;
						
					}
					
				}
				else {
					
					isMSGXMLClearText = true;
					
				}
				
				if (isMSGXMLClearText) {
					
					// The schema requires a MESSAGES root with VERSION and DATETIME attributes and
					// one MSG_PARAMETERS child whose TYPE is fixed to MSG_OUT, holding RESPONSE of
					// OK or ERROR, a positive RESPONSE_CODE and a DESCRIPTION. OTHER_DETAILS is
					// optional, but when present every field must appear in the listed order, and
					// CLIENT_XML_PARAMETERS may hold up to 100 arbitrary elements whose content is
					// not checked.
					if (theMSGXMLFactory.validateXML (strReplyXMLData, "<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='MESSAGES'><xs:complexType><xs:sequence><xs:element name='MSG_PARAMETERS' maxOccurs='1' minOccurs='1'><xs:complexType><xs:sequence><xs:element name='RESPONSE' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='OK' /><xs:enumeration value='ERROR' /></xs:restriction></xs:simpleType></xs:element><xs:element type='xs:positiveInteger' name='RESPONSE_CODE' maxOccurs='1' minOccurs='1'/><xs:element type='xs:string' name='DESCRIPTION' maxOccurs='1' minOccurs='1'/><xs:element name='OTHER_DETAILS' maxOccurs='1' minOccurs='0'><xs:complexType><xs:sequence><xs:element name='PARAMETERS_STATUS' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='ACTIVE' /><xs:enumeration value='INACTIVE' /><xs:enumeration value='SUSPENDED' /></xs:restriction></xs:simpleType></xs:element><xs:element type='xs:string' name='PARAMETERS_STATUS_DATE' maxOccurs='1' minOccurs='1'/><xs:element type='xs:anyURI' name='SERVICE_URL' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='SERVICE_URL_MODE_CODE' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='ENCRYPTION_TYPE_CODE' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='CONNECTION_TIMEOUT_SECONDS' maxOccurs='1' minOccurs='1'/><xs:element name='CERTIFICATE_CONFIGURATION' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='PRIVATE_CA' /><xs:enumeration value='PRIVATE_CA_WITH_CLIENT_AUTH' /><xs:enumeration value='PUBLIC_CA' /><xs:enumeration value='PUBLIC_CA_WITH_CLIENT_AUTH' /></xs:restriction></xs:simpleType></xs:element><xs:element type='xs:string' name='CRYPTOGRAPHIC_PROTOCOL' maxOccurs='1' minOccurs='1'/><xs:element name='CERTIFICATE_CHAIN_VALIDATION' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='YES' /><xs:enumeration value='NO' /></xs:restriction></xs:simpleType></xs:element><xs:element name='HOSTNAME_VERIFICATION' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='YES' /><xs:enumeration value='NO' /></xs:restriction></xs:simpleType></xs:element><xs:element type='xs:positiveInteger' name='MAX_MSG_SENDER_THREADS' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MAX_MSG_PER_THREAD' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MAX_MSG_PER_MESSAGE' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MAX_MSG_PER_BATCH' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MAX_MSG_SEND_COUNT' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MSG_SEND_RETRY_WAIT_SECONDS' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='MSG_EXPIRY_MINUTES' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='PAUSE_PER_MSG_SECONDS' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='PAUSE_NEW_MSG_SECONDS' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='REFRESH_PARAMETERS_MINUTES' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='RESTART_SYSTEM_SECONDS' maxOccurs='1' minOccurs='1'/><xs:element name='CLIENT_XML_PARAMETERS' maxOccurs='1' minOccurs='1'><xs:complexType><xs:sequence><xs:any minOccurs='0' maxOccurs='100' processContents='skip'/></xs:sequence></xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:sequence><xs:attribute type='xs:string' name='TYPE' fixed='MSG_OUT' use='required'/></xs:complexType></xs:element></xs:sequence><xs:attribute type='xs:decimal' name='VERSION' use='required'/><xs:attribute type='xs:string' name='DATETIME' use='required'/></xs:complexType></xs:element></xs:schema>")) {
						
						InputSource source = new InputSource(new StringReader (strReplyXMLData));
						DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
						// Here a rejected DOCTYPE throws to the outer catch, so the method logs
						// the message and returns false.
						builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						DocumentBuilder builder = builderFactory.newDocumentBuilder();
						
						Document xmlDocument = builder.parse (source);
								
						XPath configXPath = XPathFactory.newInstance().newXPath();
						
						// The root node is fetched once, and every later path is evaluated
						// relative to it.
						Object objMessages = configXPath.evaluate ("/MESSAGES", xmlDocument, XPathConstants.NODE);
	
						String strResponse = configXPath.evaluate ("MSG_PARAMETERS/RESPONSE", objMessages).trim();
						// The schema allows any positive integer, so a code beyond the int range,
						// such as 3000000000, makes parseInt throw; the outer catch then ends the
						// method with false.
						int intResponseCode = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/RESPONSE_CODE", objMessages).trim());
						String strResponseDescription = configXPath.evaluate ("MSG_PARAMETERS/DESCRIPTION", objMessages).trim();
							
						// Comparison ignores case and uses the value of the OK constant; any other
						// response, which the schema limits to ERROR, goes to the error branch and
						// the method returns false.
						if (strResponse.equalsIgnoreCase(Constants.MSGServerResponse.OK.getValue())) { // MSG Processed Successfully
							
							System.out.println(strResponse + ": Message Processed Successfully");
							
							System.out.println("Response            : " + strResponse );
							System.out.println("Response Code       : " + intResponseCode );
							System.out.println("Response Description: " + strResponseDescription );
							
							// All fields are read and parsed before any setter runs, so a failure
							// here leaves RemoteParameters unchanged. If OTHER_DETAILS is absent,
							// which the schema permits, the numeric paths evaluate to empty
							// strings, parseInt throws, and the outer catch returns false.
							String strParametersStatus = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/PARAMETERS_STATUS", objMessages).trim();
							String strParametersStatusDate = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/PARAMETERS_STATUS_DATE", objMessages).trim();
							String strServiceURL = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/SERVICE_URL", objMessages).trim();
							int	intServiceURLModeCode = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/SERVICE_URL_MODE_CODE", objMessages).trim());
							int	intEncryptionTypeCode = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/ENCRYPTION_TYPE_CODE", objMessages).trim());
							int	intConnectionTimeOutSeconds = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/CONNECTION_TIMEOUT_SECONDS", objMessages).trim());
							String strCertificateConfiguration = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/CERTIFICATE_CONFIGURATION", objMessages).trim();	
							String strCryptographicProtocol = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/CRYPTOGRAPHIC_PROTOCOL", objMessages).trim();
							String strCertificateChainValidation = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/CERTIFICATE_CHAIN_VALIDATION", objMessages).trim();
							String strHostnameVerification = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/HOSTNAME_VERIFICATION", objMessages).trim();
							int	intMaxMSGSenderThreads = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MAX_MSG_SENDER_THREADS", objMessages).trim());
							int	intMaxMSGPerThread = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MAX_MSG_PER_THREAD", objMessages).trim());
							int	intMaxMSGPerMessage = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MAX_MSG_PER_MESSAGE", objMessages).trim());
							int	intMaxMSGPerBatch = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MAX_MSG_PER_BATCH", objMessages).trim());
							int	intMaxMSGSendCount = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MAX_MSG_SEND_COUNT", objMessages).trim());
							int	intMSGSendRetryWaitSeconds = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MSG_SEND_RETRY_WAIT_SECONDS", objMessages).trim());
							int	intMSGExpiryMinutes = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/MSG_EXPIRY_MINUTES", objMessages).trim());
							int	intPausePerMSGSeconds = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/PAUSE_PER_MSG_SECONDS", objMessages).trim());
							int	intPauseNewMSGSeconds = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/PAUSE_NEW_MSG_SECONDS", objMessages).trim());
							int	intRefreshParametersMinutes = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/REFRESH_PARAMETERS_MINUTES", objMessages).trim());
							int	intRestartSystemSeconds = Integer.parseInt(configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/RESTART_SYSTEM_SECONDS", objMessages).trim());
							// A string evaluation yields the concatenated text of every
							// descendant, not the markup; for example children <A>1</A><B>2</B>
							// produce "12".
							String strClientXMLParameters = configXPath.evaluate ("MSG_PARAMETERS/OTHER_DETAILS/CLIENT_XML_PARAMETERS", objMessages).trim();

							RemoteParameters.setParametersStatus(strParametersStatus);
							RemoteParameters.setParametersStatusDate(strParametersStatusDate);
							RemoteParameters.setServiceURL(strServiceURL);
							
							// The SSL flag is derived from the new service URL through
							// Utils.sslURL, since the reply carries no separate SSL field.
							if (Utils.sslURL(strServiceURL)) { // Does URL use SSL?
								
								RemoteParameters.setSSLEnabled(Constants.Enabled.YES);
								
							}
							else {
								
								RemoteParameters.setSSLEnabled(Constants.Enabled.NO);
								
							}
							
							// Each constant's numeric value is compared with the code, without
							// stopping at a match, so the last match wins. If nothing matches, the
							// setter is not called and RemoteParameters keeps whatever service URL
							// mode it held before.
							for (Constants.ServiceURLMode serviceURLMode : Constants.ServiceURLMode.values()) {
								
								if (intServiceURLModeCode == serviceURLMode.getValue()) {
									
						            RemoteParameters.setServiceURLMode(serviceURLMode);
						            
					            }
									
						    }
							
							// Same matching rule as the loop above: an unmatched code leaves the
							// earlier encryption type in place.
							for (Constants.EncryptionType encryptionType : Constants.EncryptionType.values()) {
								
								if (intEncryptionTypeCode == encryptionType.getValue()) {
									
									RemoteParameters.setEncryptionType(encryptionType);
									
								}
								
							}
							
							RemoteParameters.setConnectionTimeoutSeconds(intConnectionTimeOutSeconds);
							
							// Names are matched ignoring case against each constant's value; the
							// schema limits the text to the four known configurations, and a miss
							// leaves the earlier setting unchanged.
							for (Constants.CertificateConfiguration certificateConfiguration : Constants.CertificateConfiguration.values()) {
								
								if (strCertificateConfiguration.equalsIgnoreCase(certificateConfiguration.getValue())) {
									
									RemoteParameters.setCertificateConfiguration(certificateConfiguration);
									
								}
								
							}
							
							RemoteParameters.setCryptographicProtocol(strCryptographicProtocol);
							
							// Matched ignoring case against YES or NO as the schema allows; an
							// unmatched value keeps the earlier setting.
							for (Constants.CertificateChainValidation certificateChainValidation : Constants.CertificateChainValidation.values()) {
								
								if (strCertificateChainValidation.equalsIgnoreCase(certificateChainValidation.getValue())) {
									
									RemoteParameters.setCertificateChainValidation(certificateChainValidation);
									
								}
								
							}
							
							for (Constants.HostnameVerification hostnameVerification : Constants.HostnameVerification.values()) {
								
								if (strHostnameVerification.equalsIgnoreCase(hostnameVerification.getValue())) {
									
									RemoteParameters.setHostnameVerification(hostnameVerification);
									
								}
								
							}
							
							RemoteParameters.setMaxMSGSenderThreads(intMaxMSGSenderThreads);
							RemoteParameters.setMaxMSGPerThread(intMaxMSGPerThread);
							RemoteParameters.setMaxMSGPerMessage(intMaxMSGPerMessage);
							RemoteParameters.setMaxMSGPerBatch(intMaxMSGPerBatch);
							RemoteParameters.setMaxMSGSendCount(intMaxMSGSendCount);
							RemoteParameters.setMSGSendRetryWaitSeconds(intMSGSendRetryWaitSeconds);
							RemoteParameters.setMSGExpiryMinutes(intMSGExpiryMinutes);
							RemoteParameters.setPausePerMSGSeconds(intPausePerMSGSeconds);
							RemoteParameters.setPauseNewMSGSeconds(intPauseNewMSGSeconds);
							RemoteParameters.setRefreshParametersMinutes(intRefreshParametersMinutes);
							RemoteParameters.setRestartSystemSeconds(intRestartSystemSeconds);
							RemoteParameters.setClientXMLParameters(strClientXMLParameters);
							
							// This check runs after every setter, so it and the switch below read
							// the values just stored rather than the local ones.
							if (RemoteParameters.getSSLEnabled().equals(Constants.Enabled.YES)) { // Is SSL Enabled for this URL?
								
								System.out.println("SSL is Enabled for Service URL");
								
								HTTPSClient theHTTPSClient = new HTTPSClient();
								
								boolean bValidateCertificateChain = RemoteParameters.getCertificateChainValidation().equals(Constants.CertificateChainValidation.YES);
								boolean bVerifyHostname = RemoteParameters.getHostnameVerification().equals(Constants.HostnameVerification.YES);
								
								// Mirrors the first switch, but the protocol and both TLS flags
								// now come from the remote values, while certificate file paths
								// and the password still come from LocalParameters.
								switch (RemoteParameters.getCertificateConfiguration()) {
									
									case PRIVATE_CA:
										
											theHTTPSClient.setDefaultPrivateCA(
													LocalParameters.getClientCACertificateFilePath(),
													RemoteParameters.getCryptographicProtocol(),
													bValidateCertificateChain,
													bVerifyHostname
												);
										
										break;
									
									case PRIVATE_CA_WITH_CLIENT_AUTH:
														
											theHTTPSClient.setDefaultPrivateCAWithClientAuth(
													LocalParameters.getClientCertificateFilePath(),
													LocalParameters.getClientCertificatePassword(),
													LocalParameters.getClientCACertificateFilePath(),
													RemoteParameters.getCryptographicProtocol(),
													bValidateCertificateChain,
													bVerifyHostname
												);
										
										break;
									
									case PUBLIC_CA:
									
											theHTTPSClient.setDefaultPublicCA(
													RemoteParameters.getCryptographicProtocol(),
													bValidateCertificateChain,
													bVerifyHostname
												);
																		
										break;
									
									case PUBLIC_CA_WITH_CLIENT_AUTH:
														
											theHTTPSClient.setDefaultPublicCAWithClientAuth(
													LocalParameters.getClientCertificateFilePath(),
													LocalParameters.getClientCertificatePassword(),
													RemoteParameters.getCryptographicProtocol(),
													bValidateCertificateChain,
													bVerifyHostname
												);
																		
										break;
									
									default:
											
											theHTTPSClient.setDefaultPublicCA(
													RemoteParameters.getCryptographicProtocol(),
													bValidateCertificateChain,
													bVerifyHostname
												);
															
										break;
							
								}
								
							}
							else {
								
								System.out.println("SSL is NOT Enabled for Service URL");
								
							}
							
							// Printed values are read back from RemoteParameters, so they show
							// what was actually stored, including any field a matching loop left
							// unchanged.
							System.out.println("\nREMOTE XML PARAMETERS ....");
							System.out.println("Parameters Status            : " + RemoteParameters.getParametersStatus());
							System.out.println("Parameters Status Date       : " + RemoteParameters.getParametersStatusDate());
							System.out.println("Service URL                  : " + RemoteParameters.getServiceURL());
							System.out.println("SSL Enabled                  : " + RemoteParameters.getSSLEnabled());
							System.out.println("Service URL Mode Code        : " + RemoteParameters.getServiceURLMode());
							System.out.println("Encryption Type Code         : " + RemoteParameters.getEncryptionType());
							System.out.println("Connection Timeout Seconds   : " + RemoteParameters.getConnectionTimeoutSeconds());
							System.out.println("Certificate Configuration    : " + RemoteParameters.getCertificateConfiguration());
							System.out.println("Cryptographic Protocol       : " + RemoteParameters.getCryptographicProtocol());
							System.out.println("Certificate Chain Validation : " + RemoteParameters.getCertificateChainValidation());
							System.out.println("Hostname Verification        : " + RemoteParameters.getHostnameVerification());
							System.out.println("Max MSG Sender Threads       : " + RemoteParameters.getMaxMSGSenderThreads());
							System.out.println("Max MSG Per Thread           : " + RemoteParameters.getMaxMSGPerThread());
							System.out.println("Max MSG Per Message          : " + RemoteParameters.getMaxMSGPerMessage());
							System.out.println("Max MSG Per Batch            : " + RemoteParameters.getMaxMSGPerBatch());
							System.out.println("Max MSG Send Count           : " + RemoteParameters.getMaxMSGSendCount());
							System.out.println("MSG Send Retry Wait Seconds  : " + RemoteParameters.getMSGSendRetryWaitSeconds());
							System.out.println("MSG Expiry Minutes           : " + RemoteParameters.getMSGExpiryMinutes());
							System.out.println("Pause Per MSG Seconds        : " + RemoteParameters.getPausePerMSGSeconds());
							System.out.println("Pause New MSG Seconds        : " + RemoteParameters.getPauseNewMSGSeconds());
							System.out.println("Refresh Parameters Minutes   : " + RemoteParameters.getRefreshParametersMinutes());
							System.out.println("Restart System Seconds       : " + RemoteParameters.getRestartSystemSeconds());
							System.out.println("Client XML Parameters        : " + RemoteParameters.getClientXMLParameters());
							
							// The only path that returns true.
							return true;
							
			        	}
						else {
							
							// An ERROR response still passed schema validation, so its code and
							// description are printed before falling through to return false.
							System.out.println("Error Occured when Getting MSG Parameters.");
							System.out.println("Response            : " + strResponse );
							System.out.println("Response Code       : " + intResponseCode );
							System.out.println("Response Description: " + strResponseDescription );
							
						}
						
					}
					else {
						
						// Reached when the clear XML fails the message schema, for example when
						// OTHER_DETAILS fields are out of order or RESPONSE_CODE is zero.
						System.err.println("Unknown Response - Respose received could not be understood");
						
					}
					
				}
				else {
					
					// Printed whenever the clear text flag stayed false, which covers both a reply
					// that failed the wrapper schema and an exception while unwrapping or
					// decrypting.
					System.err.println("Ecrypted data could not be decrypted");
					
				}
				
			}
			else {
				
				// Reached when the HTTP or HTTPS post returned null instead of a reply body.
				System.err.println("\nError on HTTP POST Client\n");
				
				System.err.println("Message POST Error - No response was received");
				
			}

		}
		catch (Exception e) {
			
			// Catches failures from building the request, posting, parsing, XPath evaluation and
			// number parsing, including those after some RemoteParameters setters have run.
			System.err.println("getRemoteParameters(): " + e.getMessage());
		
		}
		
		// Every path except the OK response ends here.
		return false;
		
	}
	
}
