/** <p>MSGTable</p>
* Wrapper for MSG log table
*
*/
public interface MSGTable {
	
	/** <p>getMSGTableName</p>
	* Get table alias name
	*
	* @return table alias name
	*/
	public String getMSGTableName();
	
	/** <p>getMSGTableFieldTransactionID</p>
	* Get table field alias name, Transaction ID
	*
	* @return table field name, Transaction ID
	*/
	public String getMSGTableFieldTransactionID();
	
	/** <p>getMSGTableFieldMSGID</p>
	* Get table field alias name, MSG ID
	*
	* @return table field alias name, MSG ID
	*/
	public String getMSGTableFieldMSGID();
	
	/** <p>getMSGTableFieldMSGProductID</p>
	* Get table field alias name, MSG Product ID
	*
	* @return table field alias name, MSG Product ID
	*/
	public String getMSGTableFieldMSGProductID();
	
	
	/** <p>getMSGTableFieldMSGStatusCode</p>
	* Get table field alias name, MSG Status Code
	*
	* @return table field alias name, MSG Status Code
	*/
	public String getMSGTableFieldMSGStatusCode();
	
	/** <p>getMSGTableFieldMSGStatusDescription</p>
	* Get table field alias name, MSG Status Description
	*
	* @return table field alias name, MSG Status Description
	*/
	public String getMSGTableFieldMSGStatusDescription();
	
	/** <p>getMSGTableFieldMSGStatusDate</p>
	* Get table field alias name, MSG Status Date
	*
	* @return table field alias name, MSG Status Date
	*/
	public String getMSGTableFieldMSGStatusDate();
	
	/** <p>getMSGTableFieldSender</p>
	* Get table field alias name, Sender
	*
	* @return table field alias name, Sender
	*/
	public String getMSGTableFieldSender();
	
	/** <p>getMSGTableFieldReceiver</p>
	* Get table field alias name, Receiver
	*
	* @return table field alias name, Receiver
	*/
	public String getMSGTableFieldReceiver();
	
	/** <p>getMSGTableFieldMSG</p>
	* Get table field alias name, MSG
	*
	* @return table field alias name, MSG
	*/
	public String getMSGTableFieldMSG();
	
	/** <p>getMSGTableFieldMSGType</p>
	* Get table field alias name, MSG Type
	*
	* @return table field alias name, MSG Type
	*/
	public String getMSGTableFieldMSGType();
	
	/** <p>getMSGTableFieldMSGSourceReference</p>
	* Get table field alias name, MSG Source Reference
	*
	* @return table field alias name, MSG Source Reference
	*/
	public String getMSGTableFieldMSGSourceReference();
	
	/** <p>getMSGTableFieldMSGDestinationReference</p>
	* Get table field alias name, MSG Destination Reference
	*
	* @return table field alias name, MSG Destination Reference
	*/
	public String getMSGTableFieldMSGDestinationReference();
	
	/** <p>getMSGTableFieldMSGXMLData</p>
	* Get table field alias name, MSG XML Data
	*
	* @return table field alias name, MSG XML Data
	*/
	public String getMSGTableFieldMSGXMLData();
	
	/** <p>getMSGTableFieldMSGPriority</p>
	* Get table field alias name, MSG Priority
	*
	* @return table field alias name, MSG Priority
	*/
	public String getMSGTableFieldMSGPriority();
	
	/** <p>getMSGTableFieldMSGSendCount</p>
	* Get table field alias name, MSG Send Count
	*
	* @return table field alias name, MSG Send Count
	*/
	public String getMSGTableFieldMSGSendCount();
	
	/** <p>getMSGTableFieldSendIntegrityHash</p>
	* Get table field alias name, MSG Send Integrity Hash
	*
	* @return table field alias name, MSG Send Integrity Hash
	*/
	public String getMSGTableFieldSendIntegrityHash();
	
	/** <p>getMSGTableFieldResponseDate</p>
	* Get table field alias name, MSG Response Date
	*
	* @return table field alias name, MSG Response Date
	*/
	public String getMSGTableFieldResponseDate();
	
	/** <p>getMSGTableFieldResponseXMLData</p>
	* Get table field alias name, MSG Response XML Data
	*
	* @return table field alias name, MSG Response XML Data
	*/
	public String getMSGTableFieldResponseXMLData();
	
	/** <p>getMSGTableFieldResponseIntegrityHash</p>
	* Get table field alias name, MSG Response Integrity Hash
	*
	* @return table field alias name, MSG Response Integrity Hash
	*/
	public String getMSGTableFieldResponseIntegrityHash();
	
	/** <p>getMSGTableFieldScheduleMSG</p>
	* Get table field alias name, MSG Schedule MSG
	*
	* @return table field alias name, MSG Schedule MSG
	*/
	public String getMSGTableFieldScheduleMSG();
	
	/** <p>getMSGTableFieldDateScheduled</p>
	* Get table field alias name, MSG Date Scheduled
	*
	* @return table field alias name, MSG Date Scheduled
	*/
	public String getMSGTableFieldDateScheduled();
	
	/** <p>getMSGTableFieldApplyTransactionCharge</p>
	* Get table field alias name, Apply Transaction Charge
	*
	* @return table field alias name, Apply Transaction Charge
	*/
	public String getMSGTableFieldApplyTransactionCharge();
	
	/** <p>getMSGTableFieldTransactionDate</p>
	* Get table field alias name, Transaction Date
	*
	* @return table field alias name, Transaction Date
	*/
	public String getMSGTableFieldTransactionDate();
	
	/** <p>getMSGTableFieldDateCreated</p>
	* Get table field alias name, Date Created
	*
	* @return table field alias name, Date Created
	*/
	public String getMSGTableFieldDateCreated();
	
	/** <p>setMSGTableName</p>
	* Set table alias name
	*
	* @param theMSGTableName table alias name
	*/
	public void setMSGTableName(String theMSGTableName);
	
	/** <p>setMSGTableFieldTransactionID</p>
	* Set table field alias name, Transaction ID
	*
	* @param theMSGTableFieldTransactionID table field alias name, Transaction ID
	*/
	public void setMSGTableFieldTransactionID(String theMSGTableFieldTransactionID);
	
	/** <p>setMSGTableFieldMSGID</p>
	* Set table field alias name, MSG ID
	*
	* @param theMSGTableFieldMSGID table field alias name, MSG ID
	*/
	public void setMSGTableFieldMSGID(String theMSGTableFieldMSGID);
	
	/** <p>setMSGTableFieldMSGProductID</p>
	* Set table field alias name, MSG Product ID
	*
	* @param theMSGTableFieldMSGProductID table field alias name, MSG Product ID
	*/
	public void setMSGTableFieldMSGProductID(String theMSGTableFieldMSGProductID);
	
	/** <p>setMSGTableFieldMSGStatusCode</p>
	* Set table field alias name, MSG Status Code
	*
	* @param theMSGTableFieldMSGStatusCode table field alias name, MSG Status Code
	*/
	public void setMSGTableFieldMSGStatusCode(String theMSGTableFieldMSGStatusCode);
	
	/** <p>setMSGTableFieldMSGStatusDescription</p>
	* Set table field alias name, MSG Status Description
	*
	* @param theMSGTableFieldMSGStatusDescription table field alias name, MSG Status Description
	*/
	public void setMSGTableFieldMSGStatusDescription(String theMSGTableFieldMSGStatusDescription);
	
	/** <p>setMSGTableFieldMSGStatusDate</p>
	* Set table field alias name, MSG Status Date
	*
	* @param theMSGTableFieldMSGStatusDate table field alias name, MSG Status Date
	*/
	public void setMSGTableFieldMSGStatusDate(String theMSGTableFieldMSGStatusDate);
	
	/** <p>setMSGTableFieldSender</p>
	* Set table field alias name, Sender
	*
	* @param theMSGTableFieldSender table field alias name, Sender
	*/
	public void setMSGTableFieldSender(String theMSGTableFieldSender);
	
	/** <p>setMSGTableFieldReceiver</p>
	* Set table field alias name, Receiver
	*
	* @param theMSGTableFieldReceiver table field alias name, Receiver
	*/
	public void setMSGTableFieldReceiver(String theMSGTableFieldReceiver);
	
	/** <p>setMSGTableFieldMSG</p>
	* Set table field alias name, MSG
	*
	* @param theMSGTableFieldMSG table field alias name, MSG
	*/
	public void setMSGTableFieldMSG(String theMSGTableFieldMSG);
	
	/** <p>setMSGTableFieldMSGType</p>
	* Set table field alias name, MSG Type
	*
	* @param theMSGTableFieldMSGType table field alias name, MSG Type
	*/
	public void setMSGTableFieldMSGType(String theMSGTableFieldMSGType);
	
	/** <p>setMSGTableFieldMSGSourceReference</p>
	* Set table field alias name, MSG Source Reference
	*
	* @param theMSGTableFieldMSGSourceReference table field alias name, MSG Source Reference
	*/
	public void setMSGTableFieldMSGSourceReference(String theMSGTableFieldMSGSourceReference);
	
	/** <p>setMSGTableFieldMSGDestinationReference</p>
	* Set table field alias name, MSG Destination Reference
	*
	* @param theMSGTableFieldMSGDestinationReference table field alias name, MSG Destination Reference
	*/
	public void setMSGTableFieldMSGDestinationReference(String theMSGTableFieldMSGDestinationReference);
	
	/** <p>setMSGTableFieldMSGXMLData</p>
	* Set table field alias name, MSG XML Data
	*
	* @param theMSGTableFieldMSGXMLData table field alias name, MSG XML Data
	*/
	public void setMSGTableFieldMSGXMLData(String theMSGTableFieldMSGXMLData);
	
	/** <p>setMSGTableFieldMSGPriority</p>
	* Set table field alias name, MSG Priority
	*
	* @param theMSGTableFieldMSGPriority table field alias name, MSG Priority
	*/
	public void setMSGTableFieldMSGPriority(String theMSGTableFieldMSGPriority);
	
	/** <p>setMSGTableFieldMSGSendCount</p>
	* Set table field alias name, MSG Send Count
	*
	* @param theMSGTableFieldMSGSendCount table field alias name, MSG Send Count
	*/
	public void setMSGTableFieldMSGSendCount(String theMSGTableFieldMSGSendCount);
	
	/** <p>setMSGTableFieldSendIntegrityHash</p>
	* Set table field alias name, MSG Send Integrity Hash
	*
	* @param theMSGTableFieldSendIntegrityHash table field alias name, MSG Send Integrity Hash
	*/
	public void setMSGTableFieldSendIntegrityHash(String theMSGTableFieldSendIntegrityHash);
	
	/** <p>setMSGTableFieldResponseDate</p>
	* Set table field alias name, MSG Response Date
	*
	* @param theMSGTableFieldResponseDate table field alias name, MSG Response Date
	*/
	public void setMSGTableFieldResponseDate(String theMSGTableFieldResponseDate);
	
	/** <p>setMSGTableFieldResponseXMLData</p>
	* Set table field alias name, MSG Response XML Data
	*
	* @param theMSGTableFieldResponseXMLData table field alias name, MSG Response XML Data
	*/
	public void setMSGTableFieldResponseXMLData(String theMSGTableFieldResponseXMLData);
	
	/** <p>setMSGTableFieldResponseIntegrityHash</p>
	* Set table field alias name, MSG Response Integrity Hash
	*
	* @param theMSGTableFieldResponseIntegrityHash table field alias name, MSG Response Integrity Hash
	*/
	public void setMSGTableFieldResponseIntegrityHash(String theMSGTableFieldResponseIntegrityHash);
	
	/** <p>setMSGTableFieldScheduleMSG</p>
	* Set table field alias name, MSG Schedule MSG
	*
	* @param theMSGTableFieldScheduleMSG table field alias name, MSG Schedule MSG
	*/
	public void setMSGTableFieldScheduleMSG(String theMSGTableFieldScheduleMSG);
	
	/** <p>setMSGTableFieldDateScheduled</p>
	* Set table field alias name, MSG Date Scheduled
	*
	* @param theMSGTableFieldDateScheduled table field alias name, MSG Date Scheduled
	*/
	public void setMSGTableFieldDateScheduled(String theMSGTableFieldDateScheduled);
	
	/** <p>setMSGTableFieldApplyTransactionCharge</p>
	* Set table field alias name, Apply Transaction Charge
	*
	* @param theMSGTableFieldApplyTransactionCharge table field alias name, Apply Transaction Charge
	*/
	public void setMSGTableFieldApplyTransactionCharge(String theMSGTableFieldApplyTransactionCharge);
	
	/** <p>setMSGTableFieldTransactionDate</p>
	* Set table field alias name, Transaction Date
	*
	* @param theMSGTableFieldTransactionDate table field alias name, Transaction Date
	*/
	public void setMSGTableFieldTransactionDate(String theMSGTableFieldTransactionDate);
	
	/** <p>setMSGTableFieldDateCreated</p>
	* Set table field alias name, Date Created
	*
	* @param theMSGTableFieldDateCreated table field alias name, Date Created
	*/
	public void setMSGTableFieldDateCreated(String theMSGTableFieldDateCreated);
}
