/*
 * Loads the database configuration XML from the path LocalParameters supplies, checks its size and
 * checks its shape against an inline XSD. It then reads each value with XPath relative to the
 * CONFIG element and stores the values in LocalParameters. A cleartext password is encrypted and
 * written back into the same file before any value is stored, so the next run takes the decrypt
 * branch instead. setGlobalDBParameters is the entry point. Once the core database values are
 * stored, it hands the same XPath object and CONFIG node to setMTMSGTable and setMOMSGTable, whose
 * boolean results become the two table status flags.
 */
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 *
 * This class reads the local configuration file and sets the local parameters from it.
 *
 */
public class CofigFile {
    /**
     * Returns false when the file is over the size limit, fails validation, or cannot be written
     * back after encryption. It also returns false when any exception is thrown while reading,
     * parsing, converting or decrypting. It returns true once the database and client-table values
     * are stored in LocalParameters. The MT and MO results do not change this return value: a
     * missing or inactive message table only sets its own status flag to false, and this method
     * still returns true.
     */
    public static boolean setGlobalDBParameters() {
        try {
            System.out.println("\n*********************************************************");
            System.out.println("            SETTING CONFIG FILE PARAMETERS");
            System.out.println("*********************************************************\n");
            // The size is checked before the file is read, so an oversized file is rejected
            // without its contents being loaded here.
            long lnConfigFileSize = Utils.getFileSize(LocalParameters.getDBConfigFilePath());
            // The limit is 102400 bytes, i.e. 100 × 1024. A file of exactly 102400 bytes passes.
            // One of 102401 bytes takes the else branch, prints both sizes, and the method returns
            // false.
            if (lnConfigFileSize <= 102400L) {
                // The whole file is held as one string, which is used for validation and parsing
                // and later replaced on disk if the password gets encrypted.
                String strConfigFileXMLString = Utils.readFile(LocalParameters.getDBConfigFilePath());
                // The same factory instance is used twice: here for validation, and later to turn
                // the edited DOM back into text when the password is written back.
                MSGXMLFactory theMSGXMLFactory = new MSGXMLFactory();
                // The inline XSD requires a CONFIG root with exactly one DATABASE and one TABLES
                // element. DATABASE must hold, in order, TYPE (one of five database names),
                // HOSTNAME, a positive-integer PORT, NAME, USERNAME, PASSWORD and PASSWORD_TYPE
                // (CLEARTEXT or ENCRYPTED). TABLES needs CLIENT_PARAMETERS_TABLE with an
                // unsigned-long PARAMETERS_ID_FIELD_VALUE. The web-servers, MT and MO table
                // elements are optional, and MT and MO must carry a STATUS attribute when present.
                // Parsing starts only after validateXML returns true.
                if (theMSGXMLFactory.validateXML(strConfigFileXMLString, "<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='CONFIG'><xs:complexType><xs:sequence><xs:element name='DATABASE' maxOccurs='1' minOccurs='1'><xs:complexType><xs:sequence><xs:element name='TYPE' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='MySQL' /><xs:enumeration value='MicrosoftSQL' /><xs:enumeration value='Oracle' /><xs:enumeration value='PostgreSQL' /><xs:enumeration value='MicrosoftAccess' /></xs:restriction></xs:simpleType></xs:element><xs:element type='xs:string' name='HOSTNAME' maxOccurs='1' minOccurs='1'/><xs:element type='xs:positiveInteger' name='PORT' maxOccurs='1' minOccurs='1'/><xs:element type='xs:string' name='NAME' maxOccurs='1' minOccurs='1'/><xs:element type='xs:string' name='USERNAME' maxOccurs='1' minOccurs='1'/><xs:element type='xs:string' name='PASSWORD' maxOccurs='1' minOccurs='1'/><xs:element name='PASSWORD_TYPE' maxOccurs='1' minOccurs='1'><xs:simpleType><xs:restriction base='xs:string'><xs:enumeration value='CLEARTEXT' /><xs:enumeration value='ENCRYPTED' /></xs:restriction></xs:simpleType></xs:element></xs:sequence></xs:complexType></xs:element><xs:element name='TABLES' maxOccurs='1' minOccurs='1'><xs:complexType><xs:sequence><xs:element name='CLIENT_WEB_SERVERS_PARAMETERS_TABLE' maxOccurs='1' minOccurs='0'><xs:complexType><xs:sequence><xs:element type='xs:string' name='TABLE_NAME' maxOccurs='1' minOccurs='0'/></xs:sequence></xs:complexType></xs:element><xs:element name='CLIENT_PARAMETERS_TABLE' maxOccurs='1' minOccurs='1'><xs:complexType><xs:sequence><xs:element type='xs:string' name='TABLE_NAME' maxOccurs='1' minOccurs='0'/><xs:element type='xs:unsignedLong' name='PARAMETERS_ID_FIELD_VALUE' maxOccurs='1' minOccurs='1'/></xs:sequence></xs:complexType></xs:element><xs:element name='MT_MSG_TABLE' maxOccurs='1' minOccurs='0'><xs:complexType><xs:sequence><xs:element type='xs:string' name='TABLE_NAME' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='TRANSACTION_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_PRODUCT_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='APPLY_TRANSACTION_CHARGE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_CODE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_DESCRIPTION_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='SENDER_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='RECEIVER_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_TYPE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SOURCE_REFERENCE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_DESTINATION_REFERENCE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_XML_DATA_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_PRIORITY_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SEND_COUNT_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SEND_INTEGRITY_HASH_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_XML_DATA_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_INTEGRITY_HASH_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='SCHEDULE_MSG_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='DATE_SCHEDULED_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='TRANSACTION_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='DATE_CREATED_FIELD' maxOccurs='1' minOccurs='0'/></xs:sequence><xs:attribute type='xs:string' name='STATUS' use='required'/></xs:complexType></xs:element><xs:element name='MO_MSG_TABLE' maxOccurs='1' minOccurs='0'><xs:complexType><xs:sequence><xs:element type='xs:string' name='TABLE_NAME' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='TRANSACTION_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_PRODUCT_ID_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='APPLY_TRANSACTION_CHARGE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_CODE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_DESCRIPTION_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_STATUS_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='SENDER_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='RECEIVER_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_TYPE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SOURCE_REFERENCE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_DESTINATION_REFERENCE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_XML_DATA_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_PRIORITY_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SEND_COUNT_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_SEND_INTEGRITY_HASH_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_XML_DATA_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='MSG_RESPONSE_INTEGRITY_HASH_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='SCHEDULE_MSG_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='DATE_SCHEDULED_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='TRANSACTION_DATE_FIELD' maxOccurs='1' minOccurs='0'/><xs:element type='xs:string' name='DATE_CREATED_FIELD' maxOccurs='1' minOccurs='0'/></xs:sequence><xs:attribute type='xs:string' name='STATUS' use='required'/></xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>") == true) {
                    // The string already read is parsed from memory rather than by reopening the
                    // file, so validation and parsing see the same text.
                    InputSource source = new InputSource(new StringReader(strConfigFileXMLString));
                    // A plain DOM builder is enough because the values are pulled out with XPath
                    // afterwards rather than by walking the tree.
                    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                    // Reject DOCTYPE declarations so no external entities are resolved
                    builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    DocumentBuilder builder = builderFactory.newDocumentBuilder();
                    // Parse failures, including a DOCTYPE in the text, surface as exceptions and
                    // reach the catch block at the end, which returns false.
                    Document xmlDocument = builder.parse(source);
                    // One XPath instance serves every lookup in this method and is passed on
                    // unchanged to both message-table methods.
                    XPath configXPath = XPathFactory.newInstance().newXPath();
                    // Each later path in this class is relative to this CONFIG node. Because
                    // validation has passed, the node is present.
                    Object objConfig = configXPath.evaluate("/CONFIG", xmlDocument, XPathConstants.NODE);
                    Constants.DatabaseType enDatabaseType = null;
                    // Evaluating a path as a string yields the element's text. A missing element
                    // gives an empty string rather than null, which is why results are trimmed and
                    // measured without null checks throughout this class.
                    String strDatabaseType = configXPath.evaluate("DATABASE/TYPE", objConfig).trim();
                    // Compares the text case-insensitively against each constant's value. The loop
                    // does not stop at the first hit, so if two constants shared a value the last
                    // one would be kept. If none matches, the variable stays null.
                    for (Constants.DatabaseType databaseType : Constants.DatabaseType.values()) {
                        if (strDatabaseType.equalsIgnoreCase(databaseType.getValue())) {
                            enDatabaseType = databaseType;
                        }
                    }
                    // Surrounding whitespace is stripped from each value, so a host written across
                    // lines inside the element still comes out as a single token.
                    String strDatabaseHostName = configXPath.evaluate("DATABASE/HOSTNAME", objConfig).trim();
                    // The schema accepts any positive integer, but parseInt only accepts values up
                    // to 2147483647. A larger PORT throws NumberFormatException, which reaches the
                    // catch block and makes the method return false.
                    int intDatabasePort = Integer.parseInt(configXPath.evaluate("DATABASE/PORT", objConfig).trim());
                    String strDatabaseName = configXPath.evaluate("DATABASE/NAME", objConfig).trim();
                    String strDatabaseUsername = configXPath.evaluate("DATABASE/USERNAME", objConfig).trim();
                    // Holds the file's text as is: cleartext or the encrypted form, depending on
                    // PASSWORD_TYPE.
                    String strDatabasePassword = configXPath.evaluate("DATABASE/PASSWORD", objConfig).trim();
                    Constants.PasswordType enDatabasePasswordType = null;
                    String strDatabasePasswordType = configXPath.evaluate("DATABASE/PASSWORD_TYPE", objConfig).trim();
                    // Uses the same case-insensitive, last-match-wins lookup as the database type,
                    // here over the password types.
                    for (Constants.PasswordType databasePasswordType : Constants.PasswordType.values()) {
                        if (strDatabasePasswordType.equalsIgnoreCase(databasePasswordType.getValue())) {
                            enDatabasePasswordType = databasePasswordType;
                        }
                    }
                    // CLIENT_WEB_SERVERS_PARAMETERS_TABLE and its TABLE_NAME are both optional in
                    // the schema, so this is often an empty string. The default is applied two
                    // lines down.
                    String strClientWebServersParametersTableName = configXPath.evaluate("TABLES/CLIENT_WEB_SERVERS_PARAMETERS_TABLE/TABLE_NAME", objConfig).trim();
                    // TABLE_NAME is optional even though its parent element is required, so this
                    // can also be empty.
                    String strClientParametersTableName = configXPath.evaluate("TABLES/CLIENT_PARAMETERS_TABLE/TABLE_NAME", objConfig).trim();
                    // The schema allows any unsigned long, but the value is parsed as an int.
                    // Anything above 2147483647 throws, and the method returns false. Zero is
                    // accepted by both the schema and parseInt.
                    int intParametersID = Integer.parseInt(configXPath.evaluate("TABLES/CLIENT_PARAMETERS_TABLE/PARAMETERS_ID_FIELD_VALUE", objConfig).trim());
                    // A blank name falls back to the value LocalParameters already holds. For
                    // example, a TABLE_NAME of three spaces trims to "", has length 0, and so
                    // keeps the current getter value. A non-blank name replaces it when stored
                    // below.
                    strClientWebServersParametersTableName = (strClientWebServersParametersTableName.length() > 0 ? strClientWebServersParametersTableName : LocalParameters.getClientWebServersParametersTableName());
                    // Uses the same fallback for the client-parameters table name, so an omitted
                    // TABLE_NAME leaves the existing name in place.
                    strClientParametersTableName = (strClientParametersTableName.length() > 0 ? strClientParametersTableName : LocalParameters.getClientParametersTableName());
                    // The branch is chosen by the password type read from the file. For ENCRYPTED,
                    // the stored text is decrypted with the shared key. For anything else, the
                    // password is encrypted and the file is rewritten.
                    if (enDatabasePasswordType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue())) {
                        System.out.println("\nDatabase Password is Protected\n");
                        Crypto theCrypto = new Crypto();
                        // Overwrites the local variable, so from here on strDatabasePassword holds
                        // the decrypted password that the setter below stores.
                        strDatabasePassword = theCrypto.decrypt(Constants.strKey, strDatabasePassword);
                    } else {
                        // In this branch strDatabasePassword stays cleartext and only the file
                        // copy is encrypted. Both branches therefore end with the usable password
                        // in LocalParameters.
                        System.out.println("\nEncrypting Database Password ...\n");
                        Crypto theCrypto = new Crypto();
                        // Uses the same key as the decrypt branch, so a value written now can be
                        // decrypted on the next run.
                        String strDatabasePassword_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strDatabasePassword);
                        //Write Encrypted Password Back to Config File (UPDATE FILE)
                        Element elDatabasePassword = (Element) configXPath.evaluate("DATABASE/PASSWORD", objConfig, XPathConstants.NODE);
                        elDatabasePassword.setTextContent(strDatabasePassword_ENCRYPTED);
                        // PASSWORD_TYPE is flipped together with PASSWORD so the file stays
                        // consistent. The next run then reads ENCRYPTED and decrypts the value
                        // written here instead of encrypting it a second time.
                        Element elDatabasePasswordType = (Element) configXPath.evaluate("DATABASE/PASSWORD_TYPE", objConfig, XPathConstants.NODE);
                        elDatabasePasswordType.setTextContent(Constants.PasswordType.ENCRYPTED.getValue());
                        // The write happens before any LocalParameters setter runs. A failed write
                        // therefore returns false with none of this file's values stored.
                        if (Utils.writeFile(LocalParameters.getDBConfigFilePath(), theMSGXMLFactory.convertDocumentToString(xmlDocument, false)) == false) {
                            System.out.println("\nParameter File Password Protection FAILED!\n");
                            return false;
                        } else {
                            System.out.println("\nParameter File Password Protected Successfully\n");
                            // Records the type now on disk, so the stored and printed password
                            // type read ENCRYPTED even though the file said CLEARTEXT when it was
                            // read.
                            enDatabasePasswordType = Constants.PasswordType.ENCRYPTED;
                        }
                    }
                    System.out.println("\nDatabase Config File Parameters ... ");
                    // Values are stored only after the reads, the number parsing and the optional
                    // file rewrite have all succeeded. An exception earlier in the method leaves
                    // LocalParameters untouched by this call.
                    LocalParameters.setDatabaseType(enDatabaseType);
                    LocalParameters.setDatabaseHostName(strDatabaseHostName);
                    LocalParameters.setDatabasePort(intDatabasePort);
                    LocalParameters.setDatabaseName(strDatabaseName);
                    LocalParameters.setDatabaseUsername(strDatabaseUsername);
                    LocalParameters.setDatabasePassword(strDatabasePassword);
                    LocalParameters.setDatabasePasswordType(enDatabasePasswordType);
                    // Stores the resolved name, which is either the file's value or the value
                    // LocalParameters already held.
                    LocalParameters.setClientWebServersParametersTableName(strClientWebServersParametersTableName);
                    LocalParameters.setClientParametersTableName(strClientParametersTableName);
                    LocalParameters.setParametersID(intParametersID);
                    // Prints by reading back from LocalParameters rather than from the locals, so
                    // the output shows what was actually stored.
                    System.out.println("Database Type             : " + LocalParameters.getDatabaseType());
                    System.out.println("Database Host Name        : " + LocalParameters.getDatabaseHostName());
                    System.out.println("Database Port             : " + LocalParameters.getDatabasePort());
                    System.out.println("Database Name             : " + LocalParameters.getDatabaseName());
                    System.out.println("Database Username         : " + LocalParameters.getDatabaseUsername());
                    // Only a fixed mask is printed for the password, whichever branch produced it.
                    System.out.println("Database Password (Hidden): ******");
                    System.out.println("Database Password Type    : " + LocalParameters.getDatabasePasswordType());
                    System.out.println();
                    System.out.println("Client Web Servers Parameters Table Name       : " + LocalParameters.getClientWebServersParametersTableName());
                    System.out.println("Client Parameters Table Name                   : " + LocalParameters.getClientParametersTableName());
                    System.out.println("Parameters ID                                  : " + LocalParameters.getParametersID());
                    System.out.println();
                    System.out.println("");
                    // The MT result is stored as that table's status. False means the table name
                    // was blank, its STATUS was not active, or reading it threw. This call runs
                    // after the core values are stored.
                    LocalParameters.setMTMSGTableStatus(setMTMSGTable(configXPath, objConfig));
                    System.out.println("");
                    // The MO table is resolved independently of the MT outcome, so one table can
                    // be active while the other is off.
                    LocalParameters.setMOMSGTableStatus(setMOMSGTable(configXPath, objConfig));

                    // Reached whatever the two table statuses are, so the method reports success
                    // from here.
                    System.out.println("*********************************************************\n");
                    return true;
                } else {
                    // Validation failure goes to standard error and then falls through to the
                    // shared return below.
                    System.err.println("Configuration XML File is NOT VALID.");
                }
            } else {
                // The message prints the measured size next to the same constant used in the
                // check, so both numbers match the test above.
                System.out.println("Configuration File Too Large. File Size: " + lnConfigFileSize + " bytes, Maximum Size Allowed: " + 102400L + " bytes");
            }

            // Shared by the invalid-XML and too-large branches.
            return false;
        } catch (Exception e) {
            // Catches anything from reading, size lookup, parsing, XPath, number parsing,
            // encryption or writing. It prints the stack trace and returns false.
            System.err.println("An error has occured!!!\n" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    // Set the MT MSG Table
    public static boolean setMTMSGTable(XPath configXPath, Object objConfig) {
        // Reads the MT_MSG_TABLE section under the given CONFIG node and resolves each column
        // name, using the MTMSGTable defaults for blanks. Returns false, without reading further,
        // when TABLE_NAME is empty or the STATUS attribute does not equal the active status value
        // ignoring case. Returns true once all 24 column names have been set and printed. Expects
        // the XPath object and CONFIG node prepared by setGlobalDBParameters, since each path is
        // relative to that node.
        try {
            // When the whole MT_MSG_TABLE element is absent, which the schema allows, this yields
            // an empty string. A missing section and an empty TABLE_NAME are therefore both
            // reported as not provided.
            String strMSGTableName = configXPath.evaluate("TABLES/MT_MSG_TABLE/TABLE_NAME", objConfig).trim();
            if (strMSGTableName.length() == 0 || strMSGTableName.isEmpty()) {
                System.out.println("MT_MSG_TABLE Name NOT Provided");
                return false;
            }
            // The @ step reads the attribute's value. The schema requires the attribute whenever
            // the element exists, so an empty result here comes only from a blank attribute.
            String strTableStatus = configXPath.evaluate("TABLES/MT_MSG_TABLE/@STATUS", objConfig).trim();
            // The comparison ignores case, so a status that differs from the active value only in
            // letter case still passes. Any other text stops the method with false.
            if (strTableStatus.equalsIgnoreCase(Constants.Status.ACTIVE.getValue()) == false) {
                System.out.println("MT_MSG_TABLE STATUS NOT ACTIVE");
                return false;
            }
            // Every column element is optional in the schema, so any of these reads may return an
            // empty string.
            String strMSGTableFieldTransactionID = configXPath.evaluate("TABLES/MT_MSG_TABLE/TRANSACTION_ID_FIELD", objConfig).trim();
            String strMSGTableFieldMSGID = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_ID_FIELD", objConfig).trim();
            String strMSGTableFieldMSGProductID = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_PRODUCT_ID_FIELD", objConfig).trim();
            String strMSGTableFieldApplyTransactionCharge = configXPath.evaluate("TABLES/MT_MSG_TABLE/APPLY_TRANSACTION_CHARGE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusCode = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_STATUS_CODE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusDescription = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_STATUS_DESCRIPTION_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusDate = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_STATUS_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldSender = configXPath.evaluate("TABLES/MT_MSG_TABLE/SENDER_FIELD", objConfig).trim();
            String strMSGTableFieldReceiver = configXPath.evaluate("TABLES/MT_MSG_TABLE/RECEIVER_FIELD", objConfig).trim();
            String strMSGTableFieldMSG = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_FIELD", objConfig).trim();
            String strMSGTableFieldMSGType = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_TYPE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGSourceReference = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_SOURCE_REFERENCE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGDestinationReference = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_DESTINATION_REFERENCE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGXMLData = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_XML_DATA_FIELD", objConfig).trim();
            String strMSGTableFieldMSGPriority = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_PRIORITY_FIELD", objConfig).trim();
            String strMSGTableFieldMSGSendCount = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_SEND_COUNT_FIELD", objConfig).trim();
            // The reads are independent lookups, so their order here, which differs from the
            // schema's sequence, has no effect.
            String strMSGTableFieldDateScheduled = configXPath.evaluate("TABLES/MT_MSG_TABLE/DATE_SCHEDULED_FIELD", objConfig).trim();
            String strMSGTableFieldSendIntegrityHash = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_SEND_INTEGRITY_HASH_FIELD", objConfig).trim();
            String strMSGTableFieldResponseDate = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_RESPONSE_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldResponseXMLData = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_RESPONSE_XML_DATA_FIELD", objConfig).trim();
            String strMSGTableFieldResponseIntegrityHash = configXPath.evaluate("TABLES/MT_MSG_TABLE/MSG_RESPONSE_INTEGRITY_HASH_FIELD", objConfig).trim();
            String strMSGTableFieldScheduleMSG = configXPath.evaluate("TABLES/MT_MSG_TABLE/SCHEDULE_MSG_FIELD", objConfig).trim();
            String strMSGTableFieldTransactionDate = configXPath.evaluate("TABLES/MT_MSG_TABLE/TRANSACTION_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldDateCreated = configXPath.evaluate("TABLES/MT_MSG_TABLE/DATE_CREATED_FIELD", objConfig).trim();
            // A fresh MTMSGTable supplies the default for each column. Its getters are read before
            // any setter below runs, so each fallback sees the default rather than a value from
            // the file.
            MTMSGTable theMTMSGTable = new MTMSGTable();
            strMSGTableName = (strMSGTableName.length() > 0 ? strMSGTableName : theMTMSGTable.getMSGTableName());
            // Each line keeps the trimmed file value when it has at least one character and
            // otherwise takes the getter's default. For example, MSG_ID_FIELD " msg_id " becomes
            // "msg_id", while an empty or whitespace-only element becomes the default.
            strMSGTableFieldTransactionID = (strMSGTableFieldTransactionID.length() > 0 ? strMSGTableFieldTransactionID : theMTMSGTable.getMSGTableFieldTransactionID());
            strMSGTableFieldMSGID = (strMSGTableFieldMSGID.length() > 0 ? strMSGTableFieldMSGID : theMTMSGTable.getMSGTableFieldMSGID());
            strMSGTableFieldMSGProductID = (strMSGTableFieldMSGProductID.length() > 0 ? strMSGTableFieldMSGProductID : theMTMSGTable.getMSGTableFieldMSGProductID());
            strMSGTableFieldMSGStatusCode = (strMSGTableFieldMSGStatusCode.length() > 0 ? strMSGTableFieldMSGStatusCode : theMTMSGTable.getMSGTableFieldMSGStatusCode());
            strMSGTableFieldMSGStatusDescription = (strMSGTableFieldMSGStatusDescription.length() > 0 ? strMSGTableFieldMSGStatusDescription : theMTMSGTable.getMSGTableFieldMSGStatusDescription());
            strMSGTableFieldMSGStatusDate = (strMSGTableFieldMSGStatusDate.length() > 0 ? strMSGTableFieldMSGStatusDate : theMTMSGTable.getMSGTableFieldMSGStatusDate());
            strMSGTableFieldSender = (strMSGTableFieldSender.length() > 0 ? strMSGTableFieldSender : theMTMSGTable.getMSGTableFieldSender());
            strMSGTableFieldReceiver = (strMSGTableFieldReceiver.length() > 0 ? strMSGTableFieldReceiver : theMTMSGTable.getMSGTableFieldReceiver());
            strMSGTableFieldMSG = (strMSGTableFieldMSG.length() > 0 ? strMSGTableFieldMSG : theMTMSGTable.getMSGTableFieldMSG());
            strMSGTableFieldMSGType = (strMSGTableFieldMSGType.length() > 0 ? strMSGTableFieldMSGType : theMTMSGTable.getMSGTableFieldMSGType());
            strMSGTableFieldMSGSourceReference = (strMSGTableFieldMSGSourceReference.length() > 0 ? strMSGTableFieldMSGSourceReference : theMTMSGTable.getMSGTableFieldMSGSourceReference());
            strMSGTableFieldMSGDestinationReference = (strMSGTableFieldMSGDestinationReference.length() > 0 ? strMSGTableFieldMSGDestinationReference : theMTMSGTable.getMSGTableFieldMSGDestinationReference());
            strMSGTableFieldMSGXMLData = (strMSGTableFieldMSGXMLData.length() > 0 ? strMSGTableFieldMSGXMLData : theMTMSGTable.getMSGTableFieldMSGXMLData());
            strMSGTableFieldMSGPriority = (strMSGTableFieldMSGPriority.length() > 0 ? strMSGTableFieldMSGPriority : theMTMSGTable.getMSGTableFieldMSGPriority());
            strMSGTableFieldMSGSendCount = (strMSGTableFieldMSGSendCount.length() > 0 ? strMSGTableFieldMSGSendCount : theMTMSGTable.getMSGTableFieldMSGSendCount());
            strMSGTableFieldSendIntegrityHash = (strMSGTableFieldSendIntegrityHash.length() > 0 ? strMSGTableFieldSendIntegrityHash : theMTMSGTable.getMSGTableFieldSendIntegrityHash());
            strMSGTableFieldResponseDate = (strMSGTableFieldResponseDate.length() > 0 ? strMSGTableFieldResponseDate : theMTMSGTable.getMSGTableFieldResponseDate());
            strMSGTableFieldResponseXMLData = (strMSGTableFieldResponseXMLData.length() > 0 ? strMSGTableFieldResponseXMLData : theMTMSGTable.getMSGTableFieldResponseXMLData());
            strMSGTableFieldResponseIntegrityHash = (strMSGTableFieldResponseIntegrityHash.length() > 0 ? strMSGTableFieldResponseIntegrityHash : theMTMSGTable.getMSGTableFieldResponseIntegrityHash());
            strMSGTableFieldScheduleMSG = (strMSGTableFieldScheduleMSG.length() > 0 ? strMSGTableFieldScheduleMSG : theMTMSGTable.getMSGTableFieldScheduleMSG());
            strMSGTableFieldDateScheduled = (strMSGTableFieldDateScheduled.length() > 0 ? strMSGTableFieldDateScheduled : theMTMSGTable.getMSGTableFieldDateScheduled());
            // Placed among the later assignments even though it was read fourth; each assignment
            // touches only its own variable, so the order does not matter.
            strMSGTableFieldApplyTransactionCharge = (strMSGTableFieldApplyTransactionCharge.length() > 0 ? strMSGTableFieldApplyTransactionCharge : theMTMSGTable.getMSGTableFieldApplyTransactionCharge());
            strMSGTableFieldTransactionDate = (strMSGTableFieldTransactionDate.length() > 0 ? strMSGTableFieldTransactionDate : theMTMSGTable.getMSGTableFieldTransactionDate());
            strMSGTableFieldDateCreated = (strMSGTableFieldDateCreated.length() > 0 ? strMSGTableFieldDateCreated : theMTMSGTable.getMSGTableFieldDateCreated());
            // Writes the resolved names into the same object whose getters supplied the defaults,
            // so blank entries end up holding the defaults.
            theMTMSGTable.setMSGTableName(strMSGTableName);
            theMTMSGTable.setMSGTableFieldTransactionID(strMSGTableFieldTransactionID);
            theMTMSGTable.setMSGTableFieldMSGID(strMSGTableFieldMSGID);
            theMTMSGTable.setMSGTableFieldMSGProductID(strMSGTableFieldMSGProductID);
            theMTMSGTable.setMSGTableFieldMSGStatusCode(strMSGTableFieldMSGStatusCode);
            theMTMSGTable.setMSGTableFieldMSGStatusDescription(strMSGTableFieldMSGStatusDescription);
            theMTMSGTable.setMSGTableFieldMSGStatusDate(strMSGTableFieldMSGStatusDate);
            theMTMSGTable.setMSGTableFieldSender(strMSGTableFieldSender);
            theMTMSGTable.setMSGTableFieldReceiver(strMSGTableFieldReceiver);
            theMTMSGTable.setMSGTableFieldMSG(strMSGTableFieldMSG);
            theMTMSGTable.setMSGTableFieldMSGType(strMSGTableFieldMSGType);
            theMTMSGTable.setMSGTableFieldMSGSourceReference(strMSGTableFieldMSGSourceReference);
            theMTMSGTable.setMSGTableFieldMSGDestinationReference(strMSGTableFieldMSGDestinationReference);
            theMTMSGTable.setMSGTableFieldMSGXMLData(strMSGTableFieldMSGXMLData);
            theMTMSGTable.setMSGTableFieldMSGPriority(strMSGTableFieldMSGPriority);
            theMTMSGTable.setMSGTableFieldMSGSendCount(strMSGTableFieldMSGSendCount);
            theMTMSGTable.setMSGTableFieldSendIntegrityHash(strMSGTableFieldSendIntegrityHash);
            theMTMSGTable.setMSGTableFieldResponseDate(strMSGTableFieldResponseDate);
            theMTMSGTable.setMSGTableFieldResponseXMLData(strMSGTableFieldResponseXMLData);
            theMTMSGTable.setMSGTableFieldResponseIntegrityHash(strMSGTableFieldResponseIntegrityHash);
            theMTMSGTable.setMSGTableFieldScheduleMSG(strMSGTableFieldScheduleMSG);
            theMTMSGTable.setMSGTableFieldDateScheduled(strMSGTableFieldDateScheduled);
            theMTMSGTable.setMSGTableFieldApplyTransactionCharge(strMSGTableFieldApplyTransactionCharge);
            theMTMSGTable.setMSGTableFieldTransactionDate(strMSGTableFieldTransactionDate);
            theMTMSGTable.setMSGTableFieldDateCreated(strMSGTableFieldDateCreated);
            // Output reads back through the getters, showing the names as held by the object after
            // the setters.
            System.out.println("MT MSG Table Name                           : " + theMTMSGTable.getMSGTableName());
            System.out.println("MT MSG Table Field Transaction ID           : " + theMTMSGTable.getMSGTableFieldTransactionID());
            System.out.println("MT MSG Table Field MSG ID                   : " + theMTMSGTable.getMSGTableFieldMSGID());
            System.out.println("MT MSG Table Field MSG Product ID           : " + theMTMSGTable.getMSGTableFieldMSGProductID());
            // The print order follows the schema sequence, which is why the charge column appears
            // fourth here although it was set near the end.
            System.out.println("MT MSG Table Field Apply Transaction Charge : " + theMTMSGTable.getMSGTableFieldApplyTransactionCharge());
            System.out.println("MT MSG Table Field MSG Status Code          : " + theMTMSGTable.getMSGTableFieldMSGStatusCode());
            System.out.println("MT MSG Table Field MSG Status Description   : " + theMTMSGTable.getMSGTableFieldMSGStatusDescription());
            System.out.println("MT MSG Table Field MSG Status Date          : " + theMTMSGTable.getMSGTableFieldMSGStatusDate());
            System.out.println("MT MSG Table Field Sender                   : " + theMTMSGTable.getMSGTableFieldSender());
            System.out.println("MT MSG Table Field Receiver                 : " + theMTMSGTable.getMSGTableFieldReceiver());
            System.out.println("MT MSG Table Field MSG                      : " + theMTMSGTable.getMSGTableFieldMSG());
            System.out.println("MT MSG Table Field MSG Type                 : " + theMTMSGTable.getMSGTableFieldMSGType());
            System.out.println("MT MSG Table Field MSG Source Reference     : " + theMTMSGTable.getMSGTableFieldMSGSourceReference());
            System.out.println("MT MSG Table Field MSG Destination Reference: " + theMTMSGTable.getMSGTableFieldMSGDestinationReference());
            System.out.println("MT MSG Table Field MSG XML Data             : " + theMTMSGTable.getMSGTableFieldMSGXMLData());
            System.out.println("MT MSG Table Field MSG Priority             : " + theMTMSGTable.getMSGTableFieldMSGPriority());
            System.out.println("MT MSG Table Field MSG Send Count           : " + theMTMSGTable.getMSGTableFieldMSGSendCount());
            System.out.println("MT MSG Table Field Send Integrity Hash      : " + theMTMSGTable.getMSGTableFieldSendIntegrityHash());
            System.out.println("MT MSG Table Field Response Date            : " + theMTMSGTable.getMSGTableFieldResponseDate());
            System.out.println("MT MSG Table Field Response XML Data        : " + theMTMSGTable.getMSGTableFieldResponseXMLData());
            System.out.println("MT MSG Table Field Response Integrity Hash  : " + theMTMSGTable.getMSGTableFieldResponseIntegrityHash());
            System.out.println("MT MSG Table Field Schedule MSG             : " + theMTMSGTable.getMSGTableFieldScheduleMSG());
            System.out.println("MT MSG Table Field Date Scheduled           : " + theMTMSGTable.getMSGTableFieldDateScheduled());
            System.out.println("MT MSG Table Field Transaction Date         : " + theMTMSGTable.getMSGTableFieldTransactionDate());
            System.out.println("MT MSG Table Field Date Created             : " + theMTMSGTable.getMSGTableFieldDateCreated());
            // The caller stores this true as the MT table status.
            return true;
        } catch (Exception e) {
            // Any exception ends the method with false, which the caller stores as the MT table
            // status. setGlobalDBParameters still goes on to the MO table.
            System.err.println("setMTMSGTable: An error has occured!!!\n" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    // Set the MO MSG Table
    public static boolean setMOMSGTable(XPath configXPath, Object objConfig) {
        // Applies the same steps as setMTMSGTable to MO_MSG_TABLE, with MOMSGTable supplying the
        // defaults. The two methods share only the XPath object and CONFIG node passed in, so
        // either can succeed while the other fails.
        try {
            // An absent MO_MSG_TABLE element and an empty TABLE_NAME both produce an empty string
            // and take the not-provided exit.
            String strMSGTableName = configXPath.evaluate("TABLES/MO_MSG_TABLE/TABLE_NAME", objConfig).trim();
            if (strMSGTableName.length() == 0 || strMSGTableName.isEmpty()) {
                System.out.println("MO_MSG_TABLE Name NOT Provided");
                return false;
            }
            // Reads the required STATUS attribute of the MO element; only the active value,
            // compared ignoring case, lets the method go on.
            String strTableStatus = configXPath.evaluate("TABLES/MO_MSG_TABLE/@STATUS", objConfig).trim();
            if (strTableStatus.equalsIgnoreCase(Constants.Status.ACTIVE.getValue()) == false) {
                System.out.println("MO_MSG_TABLE STATUS NOT ACTIVE");
                return false;
            }
            // Each column element is optional, so any of these lookups may return an empty string
            // that the fallback below replaces.
            String strMSGTableFieldTransactionID = configXPath.evaluate("TABLES/MO_MSG_TABLE/TRANSACTION_ID_FIELD", objConfig).trim();
            String strMSGTableFieldMSGID = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_ID_FIELD", objConfig).trim();
            String strMSGTableFieldMSGProductID = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_PRODUCT_ID_FIELD", objConfig).trim();
            String strMSGTableFieldApplyTransactionCharge = configXPath.evaluate("TABLES/MO_MSG_TABLE/APPLY_TRANSACTION_CHARGE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusCode = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_STATUS_CODE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusDescription = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_STATUS_DESCRIPTION_FIELD", objConfig).trim();
            String strMSGTableFieldMSGStatusDate = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_STATUS_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldSender = configXPath.evaluate("TABLES/MO_MSG_TABLE/SENDER_FIELD", objConfig).trim();
            String strMSGTableFieldReceiver = configXPath.evaluate("TABLES/MO_MSG_TABLE/RECEIVER_FIELD", objConfig).trim();
            String strMSGTableFieldMSG = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_FIELD", objConfig).trim();
            String strMSGTableFieldMSGType = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_TYPE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGSourceReference = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_SOURCE_REFERENCE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGDestinationReference = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_DESTINATION_REFERENCE_FIELD", objConfig).trim();
            String strMSGTableFieldMSGXMLData = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_XML_DATA_FIELD", objConfig).trim();
            String strMSGTableFieldMSGPriority = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_PRIORITY_FIELD", objConfig).trim();
            String strMSGTableFieldMSGSendCount = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_SEND_COUNT_FIELD", objConfig).trim();
            String strMSGTableFieldDateScheduled = configXPath.evaluate("TABLES/MO_MSG_TABLE/DATE_SCHEDULED_FIELD", objConfig).trim();
            String strMSGTableFieldSendIntegrityHash = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_SEND_INTEGRITY_HASH_FIELD", objConfig).trim();
            String strMSGTableFieldResponseDate = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_RESPONSE_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldResponseXMLData = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_RESPONSE_XML_DATA_FIELD", objConfig).trim();
            String strMSGTableFieldResponseIntegrityHash = configXPath.evaluate("TABLES/MO_MSG_TABLE/MSG_RESPONSE_INTEGRITY_HASH_FIELD", objConfig).trim();
            String strMSGTableFieldScheduleMSG = configXPath.evaluate("TABLES/MO_MSG_TABLE/SCHEDULE_MSG_FIELD", objConfig).trim();
            String strMSGTableFieldTransactionDate = configXPath.evaluate("TABLES/MO_MSG_TABLE/TRANSACTION_DATE_FIELD", objConfig).trim();
            String strMSGTableFieldDateCreated = configXPath.evaluate("TABLES/MO_MSG_TABLE/DATE_CREATED_FIELD", objConfig).trim();
            // Defaults come from a fresh MOMSGTable, read before any setter changes it.
            MOMSGTable theMOMSGTable = new MOMSGTable();
            strMSGTableName = (strMSGTableName.length() > 0 ? strMSGTableName : theMOMSGTable.getMSGTableName());
            // Uses the same rule as the MT table: non-empty trimmed text wins, otherwise the
            // default getter value is used. An element holding only spaces gets the default.
            strMSGTableFieldTransactionID = (strMSGTableFieldTransactionID.length() > 0 ? strMSGTableFieldTransactionID : theMOMSGTable.getMSGTableFieldTransactionID());
            strMSGTableFieldMSGID = (strMSGTableFieldMSGID.length() > 0 ? strMSGTableFieldMSGID : theMOMSGTable.getMSGTableFieldMSGID());
            strMSGTableFieldMSGProductID = (strMSGTableFieldMSGProductID.length() > 0 ? strMSGTableFieldMSGProductID : theMOMSGTable.getMSGTableFieldMSGProductID());
            strMSGTableFieldMSGStatusCode = (strMSGTableFieldMSGStatusCode.length() > 0 ? strMSGTableFieldMSGStatusCode : theMOMSGTable.getMSGTableFieldMSGStatusCode());
            strMSGTableFieldMSGStatusDescription = (strMSGTableFieldMSGStatusDescription.length() > 0 ? strMSGTableFieldMSGStatusDescription : theMOMSGTable.getMSGTableFieldMSGStatusDescription());
            strMSGTableFieldMSGStatusDate = (strMSGTableFieldMSGStatusDate.length() > 0 ? strMSGTableFieldMSGStatusDate : theMOMSGTable.getMSGTableFieldMSGStatusDate());
            strMSGTableFieldSender = (strMSGTableFieldSender.length() > 0 ? strMSGTableFieldSender : theMOMSGTable.getMSGTableFieldSender());
            strMSGTableFieldReceiver = (strMSGTableFieldReceiver.length() > 0 ? strMSGTableFieldReceiver : theMOMSGTable.getMSGTableFieldReceiver());
            strMSGTableFieldMSG = (strMSGTableFieldMSG.length() > 0 ? strMSGTableFieldMSG : theMOMSGTable.getMSGTableFieldMSG());
            strMSGTableFieldMSGType = (strMSGTableFieldMSGType.length() > 0 ? strMSGTableFieldMSGType : theMOMSGTable.getMSGTableFieldMSGType());
            strMSGTableFieldMSGSourceReference = (strMSGTableFieldMSGSourceReference.length() > 0 ? strMSGTableFieldMSGSourceReference : theMOMSGTable.getMSGTableFieldMSGSourceReference());
            strMSGTableFieldMSGDestinationReference = (strMSGTableFieldMSGDestinationReference.length() > 0 ? strMSGTableFieldMSGDestinationReference : theMOMSGTable.getMSGTableFieldMSGDestinationReference());
            strMSGTableFieldMSGXMLData = (strMSGTableFieldMSGXMLData.length() > 0 ? strMSGTableFieldMSGXMLData : theMOMSGTable.getMSGTableFieldMSGXMLData());
            strMSGTableFieldMSGPriority = (strMSGTableFieldMSGPriority.length() > 0 ? strMSGTableFieldMSGPriority : theMOMSGTable.getMSGTableFieldMSGPriority());
            strMSGTableFieldMSGSendCount = (strMSGTableFieldMSGSendCount.length() > 0 ? strMSGTableFieldMSGSendCount : theMOMSGTable.getMSGTableFieldMSGSendCount());
            strMSGTableFieldSendIntegrityHash = (strMSGTableFieldSendIntegrityHash.length() > 0 ? strMSGTableFieldSendIntegrityHash : theMOMSGTable.getMSGTableFieldSendIntegrityHash());
            strMSGTableFieldResponseDate = (strMSGTableFieldResponseDate.length() > 0 ? strMSGTableFieldResponseDate : theMOMSGTable.getMSGTableFieldResponseDate());
            strMSGTableFieldResponseXMLData = (strMSGTableFieldResponseXMLData.length() > 0 ? strMSGTableFieldResponseXMLData : theMOMSGTable.getMSGTableFieldResponseXMLData());
            strMSGTableFieldResponseIntegrityHash = (strMSGTableFieldResponseIntegrityHash.length() > 0 ? strMSGTableFieldResponseIntegrityHash : theMOMSGTable.getMSGTableFieldResponseIntegrityHash());
            strMSGTableFieldScheduleMSG = (strMSGTableFieldScheduleMSG.length() > 0 ? strMSGTableFieldScheduleMSG : theMOMSGTable.getMSGTableFieldScheduleMSG());
            strMSGTableFieldDateScheduled = (strMSGTableFieldDateScheduled.length() > 0 ? strMSGTableFieldDateScheduled : theMOMSGTable.getMSGTableFieldDateScheduled());
            strMSGTableFieldApplyTransactionCharge = (strMSGTableFieldApplyTransactionCharge.length() > 0 ? strMSGTableFieldApplyTransactionCharge : theMOMSGTable.getMSGTableFieldApplyTransactionCharge());
            strMSGTableFieldTransactionDate = (strMSGTableFieldTransactionDate.length() > 0 ? strMSGTableFieldTransactionDate : theMOMSGTable.getMSGTableFieldTransactionDate());
            strMSGTableFieldDateCreated = (strMSGTableFieldDateCreated.length() > 0 ? strMSGTableFieldDateCreated : theMOMSGTable.getMSGTableFieldDateCreated());
            // Stores the resolved names back into the object that supplied the defaults.
            theMOMSGTable.setMSGTableName(strMSGTableName);
            theMOMSGTable.setMSGTableFieldTransactionID(strMSGTableFieldTransactionID);
            theMOMSGTable.setMSGTableFieldMSGID(strMSGTableFieldMSGID);
            theMOMSGTable.setMSGTableFieldMSGProductID(strMSGTableFieldMSGProductID);
            theMOMSGTable.setMSGTableFieldMSGStatusCode(strMSGTableFieldMSGStatusCode);
            theMOMSGTable.setMSGTableFieldMSGStatusDescription(strMSGTableFieldMSGStatusDescription);
            theMOMSGTable.setMSGTableFieldMSGStatusDate(strMSGTableFieldMSGStatusDate);
            theMOMSGTable.setMSGTableFieldSender(strMSGTableFieldSender);
            theMOMSGTable.setMSGTableFieldReceiver(strMSGTableFieldReceiver);
            theMOMSGTable.setMSGTableFieldMSG(strMSGTableFieldMSG);
            theMOMSGTable.setMSGTableFieldMSGType(strMSGTableFieldMSGType);
            theMOMSGTable.setMSGTableFieldMSGSourceReference(strMSGTableFieldMSGSourceReference);
            theMOMSGTable.setMSGTableFieldMSGDestinationReference(strMSGTableFieldMSGDestinationReference);
            theMOMSGTable.setMSGTableFieldMSGXMLData(strMSGTableFieldMSGXMLData);
            theMOMSGTable.setMSGTableFieldMSGPriority(strMSGTableFieldMSGPriority);
            theMOMSGTable.setMSGTableFieldMSGSendCount(strMSGTableFieldMSGSendCount);
            theMOMSGTable.setMSGTableFieldSendIntegrityHash(strMSGTableFieldSendIntegrityHash);
            theMOMSGTable.setMSGTableFieldResponseDate(strMSGTableFieldResponseDate);
            theMOMSGTable.setMSGTableFieldResponseXMLData(strMSGTableFieldResponseXMLData);
            theMOMSGTable.setMSGTableFieldResponseIntegrityHash(strMSGTableFieldResponseIntegrityHash);
            theMOMSGTable.setMSGTableFieldScheduleMSG(strMSGTableFieldScheduleMSG);
            theMOMSGTable.setMSGTableFieldDateScheduled(strMSGTableFieldDateScheduled);
            theMOMSGTable.setMSGTableFieldApplyTransactionCharge(strMSGTableFieldApplyTransactionCharge);
            theMOMSGTable.setMSGTableFieldTransactionDate(strMSGTableFieldTransactionDate);
            theMOMSGTable.setMSGTableFieldDateCreated(strMSGTableFieldDateCreated);
            // Printed through the getters, in schema order, after all setters have run.
            System.out.println("MO MSG Table Name                           : " + theMOMSGTable.getMSGTableName());
            System.out.println("MO MSG Table Field Transaction ID           : " + theMOMSGTable.getMSGTableFieldTransactionID());
            System.out.println("MO MSG Table Field MSG ID                   : " + theMOMSGTable.getMSGTableFieldMSGID());
            System.out.println("MO MSG Table Field MSG Product ID           : " + theMOMSGTable.getMSGTableFieldMSGProductID());
            System.out.println("MO MSG Table Field Apply Transaction Charge : " + theMOMSGTable.getMSGTableFieldApplyTransactionCharge());
            System.out.println("MO MSG Table Field MSG Status Code          : " + theMOMSGTable.getMSGTableFieldMSGStatusCode());
            System.out.println("MO MSG Table Field MSG Status Description   : " + theMOMSGTable.getMSGTableFieldMSGStatusDescription());
            System.out.println("MO MSG Table Field MSG Status Date          : " + theMOMSGTable.getMSGTableFieldMSGStatusDate());
            System.out.println("MO MSG Table Field Sender                   : " + theMOMSGTable.getMSGTableFieldSender());
            System.out.println("MO MSG Table Field Receiver                 : " + theMOMSGTable.getMSGTableFieldReceiver());
            System.out.println("MO MSG Table Field MSG                      : " + theMOMSGTable.getMSGTableFieldMSG());
            System.out.println("MO MSG Table Field MSG Type                 : " + theMOMSGTable.getMSGTableFieldMSGType());
            System.out.println("MO MSG Table Field MSG Source Reference     : " + theMOMSGTable.getMSGTableFieldMSGSourceReference());
            System.out.println("MO MSG Table Field MSG Destination Reference: " + theMOMSGTable.getMSGTableFieldMSGDestinationReference());
            System.out.println("MO MSG Table Field MSG XML Data             : " + theMOMSGTable.getMSGTableFieldMSGXMLData());
            System.out.println("MO MSG Table Field MSG Priority             : " + theMOMSGTable.getMSGTableFieldMSGPriority());
            System.out.println("MO MSG Table Field MSG Send Count           : " + theMOMSGTable.getMSGTableFieldMSGSendCount());
            System.out.println("MO MSG Table Field Send Integrity Hash      : " + theMOMSGTable.getMSGTableFieldSendIntegrityHash());
            System.out.println("MO MSG Table Field Response Date            : " + theMOMSGTable.getMSGTableFieldResponseDate());
            System.out.println("MO MSG Table Field Response XML Data        : " + theMOMSGTable.getMSGTableFieldResponseXMLData());
            System.out.println("MO MSG Table Field Response Integrity Hash  : " + theMOMSGTable.getMSGTableFieldResponseIntegrityHash());
            System.out.println("MO MSG Table Field Schedule MSG             : " + theMOMSGTable.getMSGTableFieldScheduleMSG());
            System.out.println("MO MSG Table Field Date Scheduled           : " + theMOMSGTable.getMSGTableFieldDateScheduled());
            System.out.println("MO MSG Table Field Transaction Date         : " + theMOMSGTable.getMSGTableFieldTransactionDate());
            System.out.println("MO MSG Table Field Date Created             : " + theMOMSGTable.getMSGTableFieldDateCreated());
            return true;
        } catch (Exception e) {
            // Any exception ends with false, which the caller stores as the MO table status
            // without changing setGlobalDBParameters' own result.
            System.err.println("setMOMSGTable: An error has occured!!!\n" + e.toString());
            e.printStackTrace();
            return false;
        }
    }
}
