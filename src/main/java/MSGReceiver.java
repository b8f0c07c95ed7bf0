/**
 * Validates posted XML against inline XSD schemas, optionally checks a SHA-256 integrity hash, and
 * records the message through MSGClientDB, reporting the outcome by filling in the caller's
 * MSGResponse instead of returning a value. processMOMSG handles incoming MO messages in this
 * order: validate, parse, check the hash, reject a duplicate MSG ID, then insert.
 * processMTMSGResult handles MT results in the same order, but it updates an existing record and
 * only when the stored status allows it. Both methods read the same two LocalParameters switches
 * to decide whether the hash is checked. Each call creates its own MSGClientDB, and the class
 * holds no fields, so no state carries over between calls.
 */
public class MSGReceiver
{

	MSGReceiver()
	{
	}
	
	/**
	 * The caller owns theMSGResponse, and this method only sets fields on it. When the XML is
	 * invalid, TransactionID, MSGID, Text and the charge flag keep whatever values the caller gave
	 * them.
	 */
	public void processMOMSG(MSGXMLFactory theMSGXMLFactory, String strPOSTXMLData, MSGResponse theMSGResponse)
	{
		// The root MESSAGES needs VERSION and DATETIME and exactly one MSG. That MSG must carry
		// unsigned-long ID and PRODUCT_ID attributes and a TYPE fixed to MO. FROM, TO, TEXT,
		// REFERENCE and DATE_CREATED are required in that order. OTHER_DETAILS may hold up to 20
		// arbitrary children that are skipped rather than validated. INTEGRITY_HASH is optional.
		String strMOMSG_XMLSchema = "<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'>" +
					"<xs:element name='MESSAGES'>" +
					"<xs:complexType>" +
					"<xs:sequence>" +
					"<xs:element name='MSG' maxOccurs='1' minOccurs='1'>" +
					"<xs:complexType>" +
					"<xs:sequence>" +
					"<xs:element type='xs:string' name='FROM' maxOccurs='1' minOccurs='1'/>" +
					"<xs:element type='xs:string' name='TO' maxOccurs='1' minOccurs='1'/>" +
					"<xs:element type='xs:string' name='TEXT' maxOccurs='1' minOccurs='1'/>" +
					"<xs:element type='xs:string' name='REFERENCE' maxOccurs='1' minOccurs='1'/>" +
					"<xs:element type='xs:string' name='DATE_CREATED' maxOccurs='1' minOccurs='1'/>" +
					"<xs:element name='OTHER_DETAILS' maxOccurs='1' minOccurs='0'>" +
					"<xs:complexType>" +
					"<xs:sequence>" +
					"<xs:any minOccurs='0' maxOccurs='20' processContents='skip'/>" +
					"</xs:sequence>" +
					"</xs:complexType>" +
					"</xs:element>" +
					"<xs:element type='xs:string' name='INTEGRITY_HASH' maxOccurs='1' minOccurs='0'/>" +
					"</xs:sequence>" +
					"<xs:attribute type='xs:unsignedLong' name='ID' use='required'/>" +
					"<xs:attribute type='xs:unsignedLong' name='PRODUCT_ID' use='required'/>" +
					"<xs:attribute type='xs:string' name='TYPE' fixed='MO' use='required'/>" +
					"</xs:complexType>" +
					"</xs:element>" +
					"</xs:sequence>" +
					"<xs:attribute type='xs:decimal' name='VERSION' use='required'/>" +
					"<xs:attribute type='xs:string' name='DATETIME' use='required'/>" +
					"</xs:complexType>" +
					"</xs:element>" +
					"</xs:schema>";
        // Only input that passes the schema is parsed, so getMOMSG never sees XML that is out of
        // shape.
        if(theMSGXMLFactory.validateXML(strPOSTXMLData, strMOMSG_XMLSchema))
        {
         	MSG theMSGIN = theMSGXMLFactory.getMOMSG(strPOSTXMLData);            
			theMSGResponse.setTransactionID(theMSGIN.getTransactionID());
			theMSGResponse.setMSGID(theMSGIN.getMSGID());
			
			// Text starts as the error text. Only the duplicate and accepted branches replace it
			// with success text, so a failed insert or a failed integrity check keeps the error
			// text.
			theMSGResponse.setText(LocalParameters.getClientMOMSGResponseErrorText());
			
			System.out.println("MSG ID            : " + theMSGIN.getMSGID());
			System.out.println("Product ID        : " + theMSGIN.getProductID());
			System.out.println("MSG Type          : " + theMSGIN.getMSGType());
			System.out.println("Sender            : " + theMSGIN.getSender());
			System.out.println("Receiver          : " + theMSGIN.getReceiver());
			System.out.println("MSG               : " + theMSGIN.getMSG());
			System.out.println("Reference         : " + theMSGIN.getMSGSourceReference());
			System.out.println("Date Created      : " + theMSGIN.getDateCreated());
			System.out.println("MSG XML Data      : " + theMSGIN.getMSGXMLData());
			System.out.println("Integrity Hash    : " + theMSGIN.getIntegrityHash());		

			MSGClientDB theMSGClientDB = new MSGClientDB();

			// This starts as true so that when either switch is not YES, the hash check is skipped
			// and the message goes on to the database.
			boolean bDataIntegrityOK = true;

			if(LocalParameters.getIntegrityHashEnabled().equals(Constants.Enabled.YES)
					&& LocalParameters.getIntegrityHashInboundCheck().equals(Constants.Enabled.YES))
			{
				// The fields are joined with "-" in this fixed order, with the secret last, and
				// the sender must build the same string. For example, ID 42, product 7, type MO,
				// sender A, receiver B, text hi, reference R1, date D and XML data X give
				// "42-7-MO-A-B-hi-R1-D-X-" followed by the secret, which is then hashed.
				// Reordering any field makes every hash fail to match.
				String strIntegrityHash = theMSGIN.getMSGID() + "-" + theMSGIN.getProductID() + "-" + theMSGIN.getMSGType() + "-" + theMSGIN.getSender() + "-" +
															theMSGIN.getReceiver() + "-" + theMSGIN.getMSG() + "-" +
															theMSGIN.getMSGSourceReference() + "-" + theMSGIN.getDateCreated() + "-" +
															theMSGIN.getMSGXMLData() + "-" + LocalParameters.getIntegritySecret();
				strIntegrityHash = Utils.hash("SHA-256", strIntegrityHash);
				// The comparison ignores case, so an upper- or lower-case hex digest both match.
				// equalsIgnoreCase returns false for a null argument, which fails the check.
				bDataIntegrityOK = strIntegrityHash.equalsIgnoreCase(theMSGIN.getIntegrityHash());
			}
			
			if(bDataIntegrityOK)
			{
				// Duplicates are detected by MSG ID alone, before any insert.
				if(theMSGClientDB.isMOMSGRecordExist(theMSGIN.getMSGID()))
				{
					// The stored record's transaction ID replaces the parsed one, so the reply
					// points to the transaction first recorded for this MSG ID.
					theMSGResponse.setTransactionID(theMSGClientDB.getMOMSGTransactionID(theMSGIN.getMSGID()));
					theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
					theMSGResponse.setResponseDescription("Duplicate Error! MSG ID " + theMSGResponse.getMSGID() + " Exist. Message NOT Accepted");
					// Although Response is ERROR here, a duplicate is still marked chargeable and
					// gets the success text.
					theMSGResponse.setApplyTransactionCharge(Constants.Enabled.YES.getValue());
					theMSGResponse.setText(LocalParameters.getClientMOMSGResponseSuccessText()); 
				}
				else
				{
					// The returned row count decides acceptance, and zero means nothing was
					// written.
					int intUpdateCount = theMSGClientDB.insertMSGLog(theMSGIN);

					if(intUpdateCount > 0)
					{
						// The transaction ID is read back after the insert, so the reply carries
						// the value held in the database rather than the parsed one.
						theMSGResponse.setTransactionID(theMSGClientDB.getMOMSGTransactionID(theMSGIN.getMSGID()));
						theMSGResponse.setResponse(Constants.MSGServerResponse.OK.getValue());
						theMSGResponse.setResponseDescription("Transaction Accepted.");
						theMSGResponse.setApplyTransactionCharge(Constants.Enabled.YES.getValue());
						theMSGResponse.setText(LocalParameters.getClientMOMSGResponseSuccessText()); 
					}
					else
					{
						theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
						theMSGResponse.setResponseDescription("MSG ID " + theMSGResponse.getMSGID() + " Inserted FAILED. Message NOT Accepted");
						// The charge is set to NO explicitly, since this branch only runs when no
						// row was inserted.
						theMSGResponse.setApplyTransactionCharge(Constants.Enabled.NO.getValue());
					}
				}
			}
			else
			{
				// On an integrity failure, the transaction ID, MSG ID, Text and charge flag keep
				// the values set before the check.
				theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
				theMSGResponse.setResponseDescription("Security Violation - Integrity Check Failed. Message NOT Accepted");
			}
        }
        else 
        {
			theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
			theMSGResponse.setResponseDescription("Invalid XML. Message NOT Accepted");
        }
	}

	/**
	 * This follows the same steps as processMOMSG, but it changes the status of an existing record
	 * instead of inserting one.
	 */
	public void processMTMSGResult(MSGXMLFactory theMSGXMLFactory, String strPOSTXMLData, MSGResponse theMSGResponse)
	{
		// This is set first so that every exit path reports no charge, and no later branch in this
		// method changes it.
		theMSGResponse.setApplyTransactionCharge(Constants.Enabled.NO.getValue()); // No charge unless stated otherwise
		
		// Unlike the MO schema, MSG here needs an ORIGINATOR_ID string, a TYPE fixed to MT and a
		// RESPONSE_CODE that is a positive integer, so zero or a negative value fails validation.
		String strMTMSGResult_XMLSchema =
		"<xs:schema attributeFormDefault='unqualified' elementFormDefault='qualified' xmlns:xs='http://www.w3.org/2001/XMLSchema'>" +
			"<xs:element name='MESSAGES'>" +
				"<xs:complexType>" +
					"<xs:sequence>" +
						"<xs:element name='MSG' maxOccurs='1' minOccurs='1'>" +
							"<xs:complexType>" +
								"<xs:sequence>" +
									"<xs:element type='xs:positiveInteger' name='RESPONSE_CODE' maxOccurs='1' minOccurs='1'/>" +
									"<xs:element type='xs:string' name='DESCRIPTION' maxOccurs='1' minOccurs='1'/>" +
									"<xs:element type='xs:string' name='REFERENCE' maxOccurs='1' minOccurs='1'/>" +
									"<xs:element type='xs:string' name='DATE_CREATED' maxOccurs='1' minOccurs='1'/>" +
									"<xs:element name='OTHER_DETAILS' maxOccurs='1' minOccurs='0'>" +
										"<xs:complexType>" +
											"<xs:sequence>" +
												"<xs:any minOccurs='0' maxOccurs='20' processContents='skip'/>" +
											"</xs:sequence>" +
										"</xs:complexType>" +
									"</xs:element>" +
									"<xs:element type='xs:string' name='INTEGRITY_HASH' maxOccurs='1' minOccurs='0'/>" +
								"</xs:sequence>" +
								"<xs:attribute type='xs:string' name='ORIGINATOR_ID' use='required'/>" +
								"<xs:attribute type='xs:unsignedLong' name='ID' use='required'/>" +
								"<xs:attribute type='xs:unsignedLong' name='PRODUCT_ID' use='required'/>" +
								"<xs:attribute type='xs:string' name='TYPE' fixed='MT' use='required'/>" +
							"</xs:complexType>" +
						"</xs:element>" +
					"</xs:sequence>" +
					"<xs:attribute type='xs:decimal' name='VERSION' use='required'/>" +
					"<xs:attribute type='xs:string' name='DATETIME' use='required'/>" +
				"</xs:complexType>" +
			"</xs:element>" +
		"</xs:schema>";
		
			if(theMSGXMLFactory.validateXML(strPOSTXMLData, strMTMSGResult_XMLSchema))
			{
				MSGResult theMSGResult = theMSGXMLFactory.getMTMSGResult(strPOSTXMLData);
				theMSGResponse.setTransactionID(theMSGResult.getTransactionID());
				// Copying the transaction ID here matters, because the status lookup below reads
				// it back from theMSGResponse.
				theMSGResponse.setMSGID(theMSGResult.getMSGID());
				
				/** Debug Info Output **/
				System.out.println("Transaction ID       : " + theMSGResult.getTransactionID());
				System.out.println("MSG ID               : " + theMSGResult.getMSGID());
				System.out.println("Product ID           : " + theMSGResult.getProductID());
				System.out.println("MSG Type             : " + theMSGResult.getMSGType());
				System.out.println("Response Code        : " + theMSGResult.getResponseCode());
				System.out.println("Response Description : " + theMSGResult.getResponseDescription());
				System.out.println("Reference            : " + theMSGResult.getReference());
				System.out.println("Date Created         : " + theMSGResult.getDateCreated());
				System.out.println("Other Details        : " + theMSGResult.getOtherDetails());
				System.out.println("Integrity Hash       : " + theMSGResult.getIntegrityHash());
				
				MSGClientDB theMSGClientDB = new MSGClientDB();

				boolean bDataIntegrityOK = true;

				if(LocalParameters.getIntegrityHashEnabled().equals(Constants.Enabled.YES)
						&& LocalParameters.getIntegrityHashInboundCheck().equals(Constants.Enabled.YES))
				{
					// The field order differs from the MO hash: TransactionID, MSGID, ProductID,
					// Type, ResponseCode, Description, Reference, DateCreated and OtherDetails,
					// then the secret, all joined with "-". Both ends must use this exact order.
					String strIntegrirtyHash = theMSGResult.getTransactionID() + "-" + theMSGResult.getMSGID() + "-" 
												+ theMSGResult.getProductID() + "-" + theMSGResult.getMSGType() + "-" + theMSGResult.getResponseCode() + 
												"-" + theMSGResult.getResponseDescription() + "-" + theMSGResult.getReference() + "-" + 
												theMSGResult.getDateCreated() + "-" + theMSGResult.getOtherDetails() + "-" + LocalParameters.getIntegritySecret();
					strIntegrirtyHash = Utils.hash("SHA-256", strIntegrirtyHash);
					bDataIntegrityOK = strIntegrirtyHash.equalsIgnoreCase(theMSGResult.getIntegrityHash());
				}

				if(bDataIntegrityOK)
				{
					/** Only messages in a send state may have their result updated **/
					Constants.MSGStatusCode theCurrentMSGStatusCode = theMSGClientDB.getMSGStatusCode(theMSGResult.getMSGType(), theMSGResponse.getTransactionID());

					// A null status covers both a missing transaction and a status that could not
					// be read. Nothing is updated in that case.
					if(theCurrentMSGStatusCode == null)
					{
						theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
						theMSGResponse.setResponseDescription("Transaction ID " + theMSGResponse.getTransactionID() + " Does not EXIST or Message Status Code Cannot be determined. Transaction Update NOT Accepted");
					}
					else if(!theCurrentMSGStatusCode.equals(Constants.MSGStatusCode.SENT) && !theCurrentMSGStatusCode.equals(Constants.MSGStatusCode.SEND_ERROR)
							&& !theCurrentMSGStatusCode.equals(Constants.MSGStatusCode.SEND_FAILED)
							&& !theCurrentMSGStatusCode.equals(Constants.MSGStatusCode.DUPLICATE_TRANSACTION_ERROR))
					{
						// This branch runs for any status other than SENT, SEND_ERROR, SEND_FAILED
						// or DUPLICATE_TRANSACTION_ERROR. The stored code is echoed back in the
						// description.
						theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
						theMSGResponse.setResponseDescription("MSG Status Code " + theCurrentMSGStatusCode.getValue() + " CANNOT be modified. Transaction Update NOT Accepted");
					}
					else
					{
						// The status check and the update are separate database calls. A count of
						// zero after the check passed is reported as the transaction not being
						// found.
						int intUpdateCount = theMSGClientDB.updateMSGResultStatus(theMSGResult);

						if(intUpdateCount > 0)
						{
							theMSGResponse.setResponse(Constants.MSGServerResponse.OK.getValue());
							theMSGResponse.setResponseDescription("Transaction Update Accepted.");
						}
						else
						{
							theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
							theMSGResponse.setResponseDescription("Transaction ID " + theMSGResult.getTransactionID() + " NOT found. Transaction Update NOT Accepted");
						}
					}
				}
				else
				{
					theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
					theMSGResponse.setResponseDescription("Security Violation - Integrity Check Failed. Transaction NOT Accepted");
				}
			}
			else
			{
				// The XML failed the MT schema, so nothing was parsed, and only Response,
				// Description and the charge flag set at the top are changed.
				theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
				theMSGResponse.setResponseDescription("Invalid XML. Transaction Update NOT Accepted");
			}
	}
}
