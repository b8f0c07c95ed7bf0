/*
 * Answers messaging requests posted to an HTTP or HTTPS server: handle logs the caller, reads the
 * client certificate's email when client auth is on, sends status 200 and then writes a reply
 * chosen by request method. Only a POST body reaches processMessagingXMLPOSTData. That method
 * checks the certificate user, the allowed or restricted source lists, then path and port. It then
 * unwraps the "data" form field, decrypting it when the remote encryption type requires it, and
 * hands the message to MSGReceiver by type. The one piece of state shared by both methods is
 * bClientAuthEnabled, fixed by the constructor.
 */
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Map;

import java.security.cert.X509Certificate;

class WebServerHandler implements HttpHandler {

    /**
     * Decides whether handle reads a client certificate and whether processMessagingXMLPOSTData
     * requires the certificate email to match the system username; it is set only by the
     * constructors.
     */
    boolean bClientAuthEnabled = false;

    /**
     * Constructor which accepts if client authentication is enabled or not
     * @param bClientAuthEnabled whether client certificate authentication is enabled
     */
    public WebServerHandler(boolean bClientAuthEnabled) {
        this.bClientAuthEnabled = bClientAuthEnabled;
    }

    /**
     * Constructor, set client auth details to false
     */
    public WebServerHandler() {
        this.bClientAuthEnabled = false;
    }

    //handle an incoming request
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String strClientEmailAddress = null;
        // The remote host string is what the allowed and restricted source lists are later matched
        // against.
        String requestHost = exchange.getRemoteAddress().getHostString();
        String requestPath = exchange.getRequestURI().getPath();
        // The local port the request arrived on, compared later with the configured messaging
        // port.
        int requestPort = exchange.getLocalAddress().getPort();
        System.out.println("Remote IP: " + requestHost + " Accessing: " + requestPath + " on PORT: " + requestPort);
        
        //Get the SSLSession from the exchange and get the client certificate and validate the client
        if (bClientAuthEnabled) {
            try {
                // A plain HTTP exchange fails this cast with a ClassCastException, which the catch
                // below swallows, leaving the email null.
                HttpsExchange exchangeHTTPS = (HttpsExchange) exchange;
                // getPeerCertificates throws when the client presented no certificate; that is
                // also caught, so the request continues with a null email and is then denied by
                // the user check.
                java.security.cert.Certificate[] peerCertificateChain = exchangeHTTPS.getSSLSession().getPeerCertificates();
                // The peer's own certificate comes first in the chain, so element zero is the
                // client certificate.
                X509Certificate clientcert = (X509Certificate) peerCertificateChain[0];
                String strDelimiter = ",";
                String strEmailAddressDN = "EMAILADDRESS";
                // The whole subject DN is lowercased before being split on commas, so the lookup
                // key must be lowercased too, as the next line does.
                Map<String, String> clientSubjectDN = Utils.queryToMap(clientcert.getSubjectDN().toString().toLowerCase(), strDelimiter);
                strClientEmailAddress = clientSubjectDN.get(strEmailAddressDN.toLowerCase());
            } catch (Exception e) {
                System.err.println(e.getMessage());
            }
        }
    
        String requestMethod = exchange.getRequestMethod(); //get request method

        Headers responseHeaders = exchange.getResponseHeaders();
        responseHeaders.set("Content-Type", "text/html"); //set response header
        // Status 200 with length 0 (chunked body) is committed here, before the method is even
        // inspected, so every reply, including the denials below, goes out with status 200.
        exchange.sendResponseHeaders(200, 0); //send the header meta...
        OutputStream responseBody = exchange.getResponseBody();

        // GET is refused with a text message rather than a response XML.
        if (requestMethod.equalsIgnoreCase("GET")) {
            responseHeaders.set("Content-Type", "text/html");
            String strAccessDenied = "Access denied. Method NOT Supported."; //return error if method is a get
            responseBody.write(strAccessDenied.getBytes());
            responseBody.close();
        } else if (requestMethod.equalsIgnoreCase("POST")) {
            responseHeaders.set("Content-Type", "text/xml");
            String strPOSTData = "";

            // The body is read with the platform default charset.
            BufferedReader rd = new BufferedReader(new InputStreamReader(exchange.getRequestBody())); //read incoming POST data
            String line = null;
            while ((line = rd.readLine()) != null) {
                // Lines are joined with no separator, so any line breaks in the posted body are
                // dropped before parsing.
                strPOSTData += line;
            }
            rd.close();
            // The email may be null here when client auth is off or the certificate could not be
            // read.
            String strResponseData = processMessagingXMLPOSTData(strClientEmailAddress, requestHost, requestPath, requestPort, strPOSTData); //POST XML string sent
            responseBody.write(strResponseData.getBytes());
            responseBody.close();
        } else {
            responseHeaders.set("Content-Type", "text/plain");
            String strAccessDenied = "Access denied. Method NOT Supported.";//error for anything else other than a post or a get
            responseBody.write(strAccessDenied.getBytes());
            responseBody.close();
        }

    }

    /**
     * Processes the Messaging xml POST data and returns a response xml.
     */
    private String processMessagingXMLPOSTData(String strClientEmailAddress, String strRequestHost, String strRequestPath, int intRequestPort, String strPOSTData) {

        // Filled only in the finally block, so a response XML is produced even when processing
        // throws.
        String strReturnPOSTData = null;

        //Variables to hold values of the requested MSG
        MSGXMLFactory theMSGXMLFactory = new MSGXMLFactory();
        MSGResponse theResponse = new MSGResponse();
        // The response starts as ERROR, so any path that never sets a result, such as an
        // unsupported encryption type, still reports an error.
        theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
        theResponse.setResponseDescription("No Response was provided.");
        theResponse.setResponseMode(LocalParameters.getClientMOMSGResponseMode().getValue());
        // Stays 0 unless a wrapper is parsed; it is echoed back in the response XML.
        long lnWrapperID = 0;
        String strMSGType = "";
        
        try {
            //Log the request details
            System.out.println("EMAILADDRESS=" + strClientEmailAddress);
            System.out.println();
            System.out.println("Host : " + strRequestHost);
            System.out.println("Path : " + strRequestPath);
            System.out.println("Port : " + intRequestPort);
            System.out.println();

            // Both source lists are comma separated and are split even when their checks are
            // disabled.
            String[] allowedAccessSources = WebServerParameters.getMessagingWebServerAllowedAccessSources().split(",");
            String[] restrictedAccessSources = WebServerParameters.getMessagingWebServerRestrictedAccessSources().split(",");
            boolean bAccessSourceAllowed = false;

            // With client auth on, the certificate email must equal the system username, ignoring
            // case; a null email fails this. With client auth off, every caller goes on to the
            // source checks.
            if ((bClientAuthEnabled && LocalParameters.getSystemUsername().equalsIgnoreCase(strClientEmailAddress)) || !bClientAuthEnabled) {
                //process the data as usual
                if (WebServerParameters.getMessagingWebServerAllowedAccessSourcesEnabled().equals(Constants.Enabled.YES)) {
                    // We need to check if the specified source is within the allowed list
                    if (WebServerParameters.getMessagingWebServerAllowedAccessSourcesMatchType().equals(Constants.MatchType.STRING) && Utils.findStringInArray(strRequestHost, allowedAccessSources)) {
                        //we have a valid host
                        bAccessSourceAllowed = true;
                    } else if (WebServerParameters.getMessagingWebServerAllowedAccessSourcesMatchType().equals(Constants.MatchType.REGEX) && Utils.findRegexInArray(strRequestHost, allowedAccessSources)) {
                        //we have a valid access source
                        bAccessSourceAllowed = true;
                    } else {
                        // Also reached when the match type is neither STRING nor REGEX, so an
                        // unknown match type on the allowed list rejects every host.
                        bAccessSourceAllowed = false;
                        //reject data
                        theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                        theResponse.setResponseDescription("Access Denied. The Source is NOT allowed to access this service.");
                        System.out.println(theResponse.getResponseDescription());
                        System.out.println("Messaging Web Server Allowed Access Sources Enabled       : " + WebServerParameters.getMessagingWebServerAllowedAccessSourcesEnabled());
                        System.out.println("Messaging Web Server Allowed Access Sources Match Type    : " + WebServerParameters.getMessagingWebServerAllowedAccessSourcesMatchType());
                        System.out.println("Messaging Web Server Allowed Access Sources               : " + WebServerParameters.getMessagingWebServerAllowedAccessSources());
                    }
                } else if (WebServerParameters.getMessagingWebServerRestrictedAccessSourcesEnabled().equals(Constants.Enabled.YES)) {
                    // We need to check if the specified source is within the restrictred list
                    if (WebServerParameters.getMessagingWebServerRestrictedAccessSourcesMatchType().equals(Constants.MatchType.STRING) && Utils.findStringInArray(strRequestHost, restrictedAccessSources)) {
                        //host found in restricted list
                        bAccessSourceAllowed = false;
                        theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                        theResponse.setResponseDescription(" Access Denied - The Source is RESTRICTED to access this service.");
                        System.out.println(theResponse.getResponseDescription());
                        System.out.println("Messaging Web Server Restricted Access Sources Enabled    : " + WebServerParameters.getMessagingWebServerRestrictedAccessSourcesEnabled());
                        System.out.println("Messaging Web Server Restricted Access Sources Match Type : " + WebServerParameters.getMessagingWebServerRestrictedAccessSourcesMatchType());
                        System.out.println("Messaging Web Server Restricted Access Sources            : " + WebServerParameters.getMessagingWebServerRestrictedAccessSources());
                        //reject this guy
                    } else if (WebServerParameters.getMessagingWebServerRestrictedAccessSourcesMatchType().equals(Constants.MatchType.REGEX) && Utils.findRegexInArray(strRequestHost, restrictedAccessSources)) {
                        //host found in restricted list
                        bAccessSourceAllowed = false;
                        theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                        theResponse.setResponseDescription(" Access Denied - The Source is RESTRICTED to access this service.");
                        System.out.println(theResponse.getResponseDescription());
                        System.out.println("Messaging Web Server Restricted Access Sources Enabled    : " + WebServerParameters.getMessagingWebServerRestrictedAccessSourcesEnabled());
                        System.out.println("Messaging Web Server Restricted Access Sources Match Type : " + WebServerParameters.getMessagingWebServerRestrictedAccessSourcesMatchType());
                        System.out.println("Messaging Web Server Restricted Access Sources            : " + WebServerParameters.getMessagingWebServerRestrictedAccessSources());
                    } else {
                        // Unlike the allowed list, an unknown match type here lets the host in,
                        // since neither restricted branch matches.
                        bAccessSourceAllowed = true;
                        //let this guy in
                    }
                } else {
                    // Neither list is enabled, so every source is accepted.
                    bAccessSourceAllowed = true;
                }
            } else {
                // The certificate user did not match; the source lists are not checked at all.
                bAccessSourceAllowed = false;
                //reject data
                theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                theResponse.setResponseDescription("Access Denied - Certificate User does NOT match application user account.");
            }

            boolean bProcessXML = false;
            if (bAccessSourceAllowed) {
                // The path match ignores case but the port must equal the configured port exactly,
                // so the same handler on another port is rejected.
                if (strRequestPath.equalsIgnoreCase(WebServerParameters.getMessagingWebServerHomeFilePath()) && (intRequestPort == WebServerParameters.getMessagingWebServerPort())) {
                    // The body is treated as form data split on "&", and only the "data" field
                    // carries the message.
                    Map<String, String> parms = Utils.queryToMap(strPOSTData, "&");
                    
                    String strPOSTXMLData = parms.get("data"); //Get the data parameter from the POST data and pass it for processing
                    if (strPOSTXMLData != null) {
                        
                        // Malformed percent escapes make decode throw, which the outer catch turns
                        // into a "System Error" response.
                        strPOSTXMLData = URLDecoder.decode(strPOSTXMLData, "UTF-8"); //important! the "+" signs are changed to spaces, they need to be changed back when encrypted
                    
                        if (RemoteParameters.getEncryptionType().equals(Constants.EncryptionType.Rijndael_128)) {
                            System.out.println("Client Encryption Type " + Constants.EncryptionType.Rijndael_128 + " Enabled");
                            // The inline schema accepts a single WRAPPER element with text content
                            // and two required string attributes, ID and t.
                            if (theMSGXMLFactory.validateXML(strPOSTXMLData, "<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='WRAPPER'><xs:complexType><xs:simpleContent><xs:extension base='xs:string'><xs:attribute type='xs:string' name='ID' use='required'/><xs:attribute type='xs:string' name='t' use='required'/></xs:extension></xs:simpleContent></xs:complexType></xs:element></xs:schema>") == true) {
                                //fetch the wrapper object
                                MSGWrapper theMSGWrapper = theMSGXMLFactory.getMSGWrapper(strPOSTXMLData);
                                //generate decryptionKey
                                Crypto theCrypto = new Crypto();
                                // The key joins username, password and the wrapper timestamp with
                                // slashes, for example username "ops", password "pw" and timestamp
                                // "42" give "ops/pw/42", so the sender must build the same string.
                                String strEncryptionKey = LocalParameters.getSystemUsername() + "/" + LocalParameters.getSystemPassword() + "/" + theMSGWrapper.getTimeStamp();
                                //decrypt the message heeere
                                strPOSTXMLData = theCrypto.decrypt(strEncryptionKey, theMSGWrapper.getEncryptedData());
                                //extract wrapper id   
                                lnWrapperID = theMSGWrapper.getID();

                                //check if this is the same system accessing our system
                                if (lnWrapperID == LocalParameters.getSystemUserID()) {
                                    bProcessXML = true;
                                } else {
                                    theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                                    theResponse.setResponseDescription("Wrapper ID/System User ID Miss Match.");
                                }
                            } else {
                                theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                                theResponse.setResponseDescription("Invalid WRAPPER XML.");
                            }
                        } else if (RemoteParameters.getEncryptionType().equals(Constants.EncryptionType.NONE)) {
                            System.out.println("Client Encryption Type " + Constants.EncryptionType.NONE + " Enabled");
                            // With no encryption the decoded form field is processed directly and
                            // the wrapper ID stays 0.
                            bProcessXML = true;
                        } else {
                            // Only the description is set; the result remains the ERROR set at the
                            // start.
                            theResponse.setResponseDescription("Client Encryption Type '" + RemoteParameters.getEncryptionType() + "' is NOT Supported.");
                            System.out.println(theResponse.getResponseDescription());
                        }

                        if (bProcessXML) {

                            //Get the MSG type and perform the respective action
                            strMSGType = theMSGXMLFactory.getReceiverXMLMSGType(strPOSTXMLData);

                            // Recorded before dispatch so the reply names the type even when that
                            // type is rejected.
                            theResponse.setMSGType(strMSGType);

                            // Type names are compared ignoring case against the MT and MO values.
                            if (strMSGType.equalsIgnoreCase(Constants.MSGType.MT.getValue())) {
                                //submit the MSG and get the info.
                                if (LocalParameters.isMTMSGServiceActive()) {
                                    MSGReceiver theMSGReceiver = new MSGReceiver();
                                    // MSGReceiver writes its outcome into theResponse, which the
                                    // finally block then serialises.
                                    theMSGReceiver.processMTMSGResult(theMSGXMLFactory, strPOSTXMLData, theResponse);
                                } else {
                                    theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                                    theResponse.setResponseDescription("MT MSG Service is NOT Active. Message NOT Accepted");
                                }
                            } else if (strMSGType.equalsIgnoreCase(Constants.MSGType.MO.getValue())) {
                                // Each message type has its own service switch, so MO can be
                                // accepted while MT is turned off.
                                if (LocalParameters.isMOMSGServiceActive()) {
                                    MSGReceiver theMSGReceiver = new MSGReceiver();
                                    theMSGReceiver.processMOMSG(theMSGXMLFactory, strPOSTXMLData, theResponse);
                                } else {
                                    theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                                    theResponse.setResponseDescription("MO MSG Service is NOT Active. Message Update NOT Accepted");
                                }
                            } else {
                                theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                                theResponse.setResponseDescription("MSG Type '" + strMSGType + "' is NOT Supported.");
                            }
                        }
                    } else {
                        // The body parsed but had no "data" field.
                        theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                        theResponse.setResponseDescription("NO POST Data Found.");
                    }
                } else {
                    // Only reached after the source checks passed, so a wrong path or port is
                    // reported only to permitted callers.
                    theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
                    theResponse.setResponseDescription("Access Denied, Invalid Path or Port Specified.");
                    System.out.println();
                    System.out.println("Messaging Web Server Path  : " + WebServerParameters.getMessagingWebServerHomeFilePath());
                    System.out.println("Messaging Web Server Port  : " + WebServerParameters.getMessagingWebServerPort());
                }
            }
        } catch (Exception e) {
            // Any failure in the checks, decoding, decryption or dispatch ends here and replaces
            // the result with ERROR and the exception message.
            System.err.println(e.getMessage());
            theResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
            theResponse.setResponseDescription("System Error: " + e.getMessage());
        } finally {
            System.out.println(theResponse.getResponse() + " : " + theResponse.getResponseDescription());
            // Runs after success, rejection or exception alike, so the caller always gets a
            // response XML built from the wrapper ID and whatever theResponse holds.
            strReturnPOSTData = theMSGXMLFactory.generateUpdateMSGResponseXMLString(lnWrapperID, theResponse);
        }
        return strReturnPOSTData;
    }
}
