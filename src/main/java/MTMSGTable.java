/** <p>MTMSGTable</p>
*
* Class which provides field and table names for mt_msg_log data.  The names are shared
* by all instances and can be changed through the setters below.
*
*/
public class MTMSGTable implements MSGTable {
	/**
	 * Every name below is static, so it belongs to the class rather than to an instance. Calling a
	 * setter on any MTMSGTable changes what every other instance returns, including instances
	 * created afterward.
	 */
	private static String strMSGTableName="mt_msg_log";																																		// Table alias name
	/**
	 * The initial values are the defaults used until a setter runs. Getters return the stored
	 * string unchanged, with no quoting, escaping or table prefix added.
	 */
	private static String strMSGTableFieldTransactionID="transaction_id";																									// Table field alias  name, Transaction ID
	/**
	 * These strings are column names, not values. The interface calls them alias names, and
	 * nothing in this class ties them to an actual table.
	 */
	private static String strMSGTableFieldMSGID="msg_id";																																	// Table field alias  name, MSG ID
	private static String strMSGTableFieldMSGProductID="msg_product_id";																									// Table field alias  name, MSG Product ID
	/**
	 * Declaration order here differs from the interface order. This has no effect, because each
	 * private name is read and written only through its own getter and setter.
	 */
	private static String strMSGTableFieldApplyTransactionCharge="apply_transaction_charge";																// Table field alias  name, Apply Transaction Charge
	private static String strMSGTableFieldMSGStatusCode="msg_status_code";																								// Table field alias  name, MSG Status Code
	private static String strMSGTableFieldMSGStatusDescription="msg_status_description";																		// Table field alias  name, MSG Status Description
	private static String strMSGTableFieldMSGStatusDate="msg_status_date";																								// Table field alias  name, MSG Status Date
	private static String strMSGTableFieldSender="sender";																																// Table field alias  name, Sender
	private static String strMSGTableFieldReceiver="receiver";																														// Table field alias  name, Receiver
	private static String strMSGTableFieldMSG="msg";																																			// Table field alias  name, MSG
	private static String strMSGTableFieldMSGType="msg_type";																															// Table field alias  name, MSG Type
	private static String strMSGTableFieldMSGSourceReference="msg_source_reference";																			// Table field alias  name, MSG Source Reference
	private static String strMSGTableFieldMSGDestinationReference="msg_destination_reference";														// Table field alias  name, MSG Destination Reference
	private static String strMSGTableFieldMSGXMLData="msg_xml_data";																											// Table field alias  name, MSG XML Data
	private static String strMSGTableFieldMSGPriority="msg_priority";																													// Table field alias  name, MSG Priority
	private static String strMSGTableFieldMSGSendCount="msg_send_count";																									// Table field alias  name, MSG Send Count
	private static String strMSGTableFieldSendIntegrityHash="msg_send_integrity_hash";																		// Table field alias  name, MSG Send Integrity Hash
	private static String strMSGTableFieldResponseDate="msg_response_date";																								// Table field alias  name, MSG Response Date
	private static String strMSGTableFieldResponseXMLData="msg_response_xml_data";																				// Table field alias  name, MSG Response XML Data
	private static String strMSGTableFieldResponseIntegrityHash="msg_response_integrity_hash";											// Table field alias  name, MSG Response Integrity Hash
	private static String strMSGTableFieldScheduleMSG="schedule_msg";																													// Table field alias  name, MSG Schedule MSG
	private static String strMSGTableFieldDateScheduled="date_scheduled";																									// Table field alias  name, MSG Date Scheduled
	private static String strMSGTableFieldTransactionDate="transaction_date";																							// Table field alias  name, Transaction Date
	private static String strMSGTableFieldDateCreated="date_created";																													// Table field alias  name, Date Created
	
	/** <p>MTMSGTable</p>
	* Nullary Constructor
	*
	*/
	public MTMSGTable() {
		// The constructor holds no per-instance state. A new instance reports whatever the shared
		// names currently are, which may be values set through an earlier instance rather than the
		// defaults.
		super();
	}

	/** <p>getMSGTableName</p>
	* Get table alias name
	*
	* @return table alias name
	*/
	@Override
	public String getMSGTableName() {
		// The result reflects the latest setMSGTableName call made through any instance, not just
		// this one.
		return strMSGTableName;
	}
	
	/** <p>getMSGTableFieldTransactionID</p>
	* Get table field alias name, Transaction ID
	*
	* @return table field name, Transaction ID
	*/
	@Override
	public String getMSGTableFieldTransactionID() {
		// Like every getter here, this returns null or an empty string if a caller stored one. No
		// getter substitutes the default back.
		return strMSGTableFieldTransactionID;
	}
	
	/** <p>getMSGTableFieldMSGID</p>
	* Get table field alias name, MSG ID
	*
	* @return table field alias name, MSG ID
	*/
	@Override
	public String getMSGTableFieldMSGID() {
		return strMSGTableFieldMSGID;
	}
	
	/** <p>getMSGTableFieldMSGProductID</p>
	* Get table field alias name, MSG Product ID
	*
	* @return table field alias name, MSG Product ID
	*/
	@Override
	public String getMSGTableFieldMSGProductID() {
		return strMSGTableFieldMSGProductID;
	}
	
	
	/** <p>getMSGTableFieldMSGStatusCode</p>
	* Get table field alias name, MSG Status Code
	*
	* @return table field alias name, MSG Status Code
	*/
	@Override
	public String getMSGTableFieldMSGStatusCode() {
		return strMSGTableFieldMSGStatusCode;
	}
	
	/** <p>getMSGTableFieldMSGStatusDescription</p>
	* Get table field alias name, MSG Status Description
	*
	* @return table field alias name, MSG Status Description
	*/
	@Override
	public String getMSGTableFieldMSGStatusDescription() {
		return strMSGTableFieldMSGStatusDescription;
	}
	
	/** <p>getMSGTableFieldMSGStatusDate</p>
	* Get table field alias name, MSG Status Date
	*
	* @return table field alias name, MSG Status Date
	*/
	@Override
	public String getMSGTableFieldMSGStatusDate() {
		return strMSGTableFieldMSGStatusDate;
	}
	
	/** <p>getMSGTableFieldSender</p>
	* Get table field alias name, Sender
	*
	* @return table field alias name, Sender
	*/
	@Override
	public String getMSGTableFieldSender() {
		return strMSGTableFieldSender;
	}
	
	/** <p>getMSGTableFieldReceiver</p>
	* Get table field alias name, Receiver
	*
	* @return table field alias name, Receiver
	*/
	@Override
	public String getMSGTableFieldReceiver() {
		return strMSGTableFieldReceiver;
	}
	
	/** <p>getMSGTableFieldMSG</p>
	* Get table field alias name, MSG
	*
	* @return table field alias name, MSG
	*/
	@Override
	public String getMSGTableFieldMSG() {
		return strMSGTableFieldMSG;
	}
	
	/** <p>getMSGTableFieldMSGType</p>
	* Get table field alias name, MSG Type
	*
	* @return table field alias name, MSG Type
	*/
	@Override
	public String getMSGTableFieldMSGType() {
		return strMSGTableFieldMSGType;
	}
	
	/** <p>getMSGTableFieldMSGSourceReference</p>
	* Get table field alias name, MSG Source Reference
	*
	* @return table field alias name, MSG Source Reference
	*/
	@Override
	public String getMSGTableFieldMSGSourceReference() {
		return strMSGTableFieldMSGSourceReference;
	}
	
	/** <p>getMSGTableFieldMSGDestinationReference</p>
	* Get table field alias name, MSG Destination Reference
	*
	* @return table field alias name, MSG Destination Reference
	*/
	@Override
	public String getMSGTableFieldMSGDestinationReference() {
		return strMSGTableFieldMSGDestinationReference;
	}
	
	/** <p>getMSGTableFieldMSGXMLData</p>
	* Get table field alias name, MSG XML Data
	*
	* @return table field alias name, MSG XML Data
	*/
	@Override
	public String getMSGTableFieldMSGXMLData() {
		return strMSGTableFieldMSGXMLData;
	}
	
	/** <p>getMSGTableFieldMSGPriority</p>
	* Get table field alias name, MSG Priority
	*
	* @return table field alias name, MSG Priority
	*/
	@Override
	public String getMSGTableFieldMSGPriority() {
		return strMSGTableFieldMSGPriority;
	}
	
	/** <p>getMSGTableFieldMSGSendCount</p>
	* Get table field alias name, MSG Send Count
	*
	* @return table field alias name, MSG Send Count
	*/
	@Override
	public String getMSGTableFieldMSGSendCount() {
		return strMSGTableFieldMSGSendCount;
	}
	
	/** <p>getMSGTableFieldSendIntegrityHash</p>
	* Get table field alias name, MSG Send Integrity Hash
	*
	* @return table field alias name, MSG Send Integrity Hash
	*/
	@Override
	public String getMSGTableFieldSendIntegrityHash() {
		return strMSGTableFieldSendIntegrityHash;
	}
	
	/** <p>getMSGTableFieldResponseDate</p>
	* Get table field alias name, MSG Response Date
	*
	* @return table field alias name, MSG Response Date
	*/
	@Override
	public String getMSGTableFieldResponseDate() {
		return strMSGTableFieldResponseDate;
	}
	
	/** <p>getMSGTableFieldResponseXMLData</p>
	* Get table field alias name, MSG Response XML Data
	*
	* @return table field alias name, MSG Response XML Data
	*/
	@Override
	public String getMSGTableFieldResponseXMLData() {
		return strMSGTableFieldResponseXMLData;
	}
	
	/** <p>getMSGTableFieldResponseIntegrityHash</p>
	* Get table field alias name, MSG Response Integrity Hash
	*
	* @return table field alias name, MSG Response Integrity Hash
	*/
	@Override
	public String getMSGTableFieldResponseIntegrityHash() {
		return strMSGTableFieldResponseIntegrityHash;
	}
	
	/** <p>getMSGTableFieldScheduleMSG</p>
	* Get table field alias name, MSG Schedule MSG
	*
	* @return table field alias name, MSG Schedule MSG
	*/
	@Override
	public String getMSGTableFieldScheduleMSG() {
		return strMSGTableFieldScheduleMSG;
	}
	
	/** <p>getMSGTableFieldDateScheduled</p>
	* Get table field alias name, MSG Date Scheduled
	*
	* @return table field alias name, MSG Date Scheduled
	*/
	@Override
	public String getMSGTableFieldDateScheduled() {
		return strMSGTableFieldDateScheduled;
	}
	
	/** <p>getMSGTableFieldApplyTransactionCharge</p>
	* Get table field alias name, Apply Transaction Charge
	*
	* @return table field alias name, Apply Transaction Charge
	*/
	@Override
	public String getMSGTableFieldApplyTransactionCharge() {
		return strMSGTableFieldApplyTransactionCharge;
	}
	
	/** <p>getMSGTableFieldTransactionDate</p>
	* Get table field alias name, Transaction Date
	*
	* @return table field alias name, Transaction Date
	*/
	@Override
	public String getMSGTableFieldTransactionDate() {
		return strMSGTableFieldTransactionDate;
	}
	
	/** <p>getMSGTableFieldDateCreated</p>
	* Get table field alias name, Date Created
	*
	* @return table field alias name, Date Created
	*/
	@Override
	public String getMSGTableFieldDateCreated() {
		return strMSGTableFieldDateCreated;
	}
	
	/** <p>setMSGTableName</p>
	* Set table alias name
	*
	* @param theMSGTableName table alias name
	*/
	@Override
	public void setMSGTableName(String theMSGTableName) {
		// This accepts any string, including null or empty, with no check, and replaces the table
		// name for all instances at once. The field is neither volatile nor guarded by a lock. Set
		// names before other threads start reading them, because a change made on one thread is
		// not guaranteed to become visible on another.
		strMSGTableName = theMSGTableName;
	}
	
	/** <p>setMSGTableFieldTransactionID</p>
	* Set table field alias name, Transaction ID
	*
	* @param theMSGTableFieldTransactionID table field alias name, Transaction ID
	*/
	@Override
	public void setMSGTableFieldTransactionID(String theMSGTableFieldTransactionID) {
		// Each setter below follows the same rule: there is no validation, and the change is
		// global to the class. Two fields may be given the same name; nothing checks for
		// duplicates.
		strMSGTableFieldTransactionID = theMSGTableFieldTransactionID;
	}
	
	/** <p>setMSGTableFieldMSGID</p>
	* Set table field alias name, MSG ID
	*
	* @param theMSGTableFieldMSGID table field alias name, MSG ID
	*/
	@Override
	public void setMSGTableFieldMSGID(String theMSGTableFieldMSGID) {
		strMSGTableFieldMSGID = theMSGTableFieldMSGID;
	}
	
	/** <p>setMSGTableFieldMSGProductID</p>
	* Set table field alias name, MSG Product ID
	*
	* @param theMSGTableFieldMSGProductID table field alias name, MSG Product ID
	*/
	@Override
	public void setMSGTableFieldMSGProductID(String theMSGTableFieldMSGProductID) {
		strMSGTableFieldMSGProductID = theMSGTableFieldMSGProductID;
	}
	
	/** <p>setMSGTableFieldMSGStatusCode</p>
	* Set table field alias name, MSG Status Code
	*
	* @param theMSGTableFieldMSGStatusCode table field alias name, MSG Status Code
	*/
	@Override
	public void setMSGTableFieldMSGStatusCode(String theMSGTableFieldMSGStatusCode) {
		strMSGTableFieldMSGStatusCode = theMSGTableFieldMSGStatusCode;
	}
	
	/** <p>setMSGTableFieldMSGStatusDescription</p>
	* Set table field alias name, MSG Status Description
	*
	* @param theMSGTableFieldMSGStatusDescription table field alias name, MSG Status Description
	*/
	@Override
	public void setMSGTableFieldMSGStatusDescription(String theMSGTableFieldMSGStatusDescription) {
		strMSGTableFieldMSGStatusDescription = theMSGTableFieldMSGStatusDescription;
	}
	
	/** <p>setMSGTableFieldMSGStatusDate</p>
	* Set table field alias name, MSG Status Date
	*
	* @param theMSGTableFieldMSGStatusDate table field alias name, MSG Status Date
	*/
	@Override
	public void setMSGTableFieldMSGStatusDate(String theMSGTableFieldMSGStatusDate) {
		strMSGTableFieldMSGStatusDate = theMSGTableFieldMSGStatusDate;
	}
	
	/** <p>setMSGTableFieldSender</p>
	* Set table field alias name, Sender
	*
	* @param theMSGTableFieldSender table field alias name, Sender
	*/
	@Override
	public void setMSGTableFieldSender(String theMSGTableFieldSender) {
		strMSGTableFieldSender = theMSGTableFieldSender;
	}
	
	/** <p>setMSGTableFieldReceiver</p>
	* Set table field alias name, Receiver
	*
	* @param theMSGTableFieldReceiver table field alias name, Receiver
	*/
	@Override
	public void setMSGTableFieldReceiver(String theMSGTableFieldReceiver) {
		strMSGTableFieldReceiver = theMSGTableFieldReceiver;
	}
	
	/** <p>setMSGTableFieldMSG</p>
	* Set table field alias name, MSG
	*
	* @param theMSGTableFieldMSG table field alias name, MSG
	*/
	@Override
	public void setMSGTableFieldMSG(String theMSGTableFieldMSG) {
		strMSGTableFieldMSG = theMSGTableFieldMSG;
	}
	
	/** <p>setMSGTableFieldMSGType</p>
	* Set table field alias name, MSG Type
	*
	* @param theMSGTableFieldMSGType table field alias name, MSG Type
	*/
	@Override
	public void setMSGTableFieldMSGType(String theMSGTableFieldMSGType) {
		strMSGTableFieldMSGType = theMSGTableFieldMSGType;
	}
	
	/** <p>setMSGTableFieldMSGSourceReference</p>
	* Set table field alias name, MSG Source Reference
	*
	* @param theMSGTableFieldMSGSourceReference table field alias name, MSG Source Reference
	*/
	@Override
	public void setMSGTableFieldMSGSourceReference(String theMSGTableFieldMSGSourceReference) {
		strMSGTableFieldMSGSourceReference = theMSGTableFieldMSGSourceReference;
	}
	
	/** <p>setMSGTableFieldMSGDestinationReference</p>
	* Set table field alias name, MSG Destination Reference
	*
	* @param theMSGTableFieldMSGDestinationReference table field alias name, MSG Destination Reference
	*/
	@Override
	public void setMSGTableFieldMSGDestinationReference(String theMSGTableFieldMSGDestinationReference) {
		strMSGTableFieldMSGDestinationReference = theMSGTableFieldMSGDestinationReference;
	}
	
	/** <p>setMSGTableFieldMSGXMLData</p>
	* Set table field alias name, MSG XML Data
	*
	* @param theMSGTableFieldMSGXMLData table field alias name, MSG XML Data
	*/
	@Override
	public void setMSGTableFieldMSGXMLData(String theMSGTableFieldMSGXMLData) {
		strMSGTableFieldMSGXMLData = theMSGTableFieldMSGXMLData;
	}
	
	/** <p>setMSGTableFieldMSGPriority</p>
	* Set table field alias name, MSG Priority
	*
	* @param theMSGTableFieldMSGPriority table field alias name, MSG Priority
	*/
	@Override
	public void setMSGTableFieldMSGPriority(String theMSGTableFieldMSGPriority) {
		strMSGTableFieldMSGPriority = theMSGTableFieldMSGPriority;
	}
	
	/** <p>setMSGTableFieldMSGSendCount</p>
	* Set table field alias name, MSG Send Count
	*
	* @param theMSGTableFieldMSGSendCount table field alias name, MSG Send Count
	*/
	@Override
	public void setMSGTableFieldMSGSendCount(String theMSGTableFieldMSGSendCount) {
		// This stores the column name for the send count, not the count itself, so the parameter
		// is a String like every other name here.
		strMSGTableFieldMSGSendCount = theMSGTableFieldMSGSendCount;
	}
	
	/** <p>setMSGTableFieldSendIntegrityHash</p>
	* Set table field alias name, MSG Send Integrity Hash
	*
	* @param theMSGTableFieldSendIntegrityHash table field alias name, MSG Send Integrity Hash
	*/
	@Override
	public void setMSGTableFieldSendIntegrityHash(String theMSGTableFieldSendIntegrityHash) {
		strMSGTableFieldSendIntegrityHash = theMSGTableFieldSendIntegrityHash;
	}
	
	/** <p>setMSGTableFieldResponseDate</p>
	* Set table field alias name, MSG Response Date
	*
	* @param theMSGTableFieldResponseDate table field alias name, MSG Response Date
	*/
	@Override
	public void setMSGTableFieldResponseDate(String theMSGTableFieldResponseDate) {
		strMSGTableFieldResponseDate = theMSGTableFieldResponseDate;
	}
	
	/** <p>setMSGTableFieldResponseXMLData</p>
	* Set table field alias name, MSG Response XML Data
	*
	* @param theMSGTableFieldResponseXMLData table field alias name, MSG Response XML Data
	*/
	@Override
	public void setMSGTableFieldResponseXMLData(String theMSGTableFieldResponseXMLData) {
		strMSGTableFieldResponseXMLData = theMSGTableFieldResponseXMLData;
	}
	
	/** <p>setMSGTableFieldResponseIntegrityHash</p>
	* Set table field alias name, MSG Response Integrity Hash
	*
	* @param theMSGTableFieldResponseIntegrityHash table field alias name, MSG Response Integrity Hash
	*/
	@Override
	public void setMSGTableFieldResponseIntegrityHash(String theMSGTableFieldResponseIntegrityHash) {
		strMSGTableFieldResponseIntegrityHash = theMSGTableFieldResponseIntegrityHash;
	}
	
	/** <p>setMSGTableFieldScheduleMSG</p>
	* Set table field alias name, MSG Schedule MSG
	*
	* @param theMSGTableFieldScheduleMSG table field alias name, MSG Schedule MSG
	*/
	@Override
	public void setMSGTableFieldScheduleMSG(String theMSGTableFieldScheduleMSG) {
		strMSGTableFieldScheduleMSG = theMSGTableFieldScheduleMSG;
	}
	
	/** <p>setMSGTableFieldDateScheduled</p>
	* Set table field alias name, MSG Date Scheduled
	*
	* @param theMSGTableFieldDateScheduled table field alias name, MSG Date Scheduled
	*/
	@Override
	public void setMSGTableFieldDateScheduled(String theMSGTableFieldDateScheduled) {
		strMSGTableFieldDateScheduled = theMSGTableFieldDateScheduled;
	}
	
	/** <p>setMSGTableFieldApplyTransactionCharge</p>
	* Set table field alias name, Apply Transaction Charge
	*
	* @param theMSGTableFieldApplyTransactionCharge table field alias name, Apply Transaction Charge
	*/
	@Override
	public void setMSGTableFieldApplyTransactionCharge(String theMSGTableFieldApplyTransactionCharge) {
		strMSGTableFieldApplyTransactionCharge = theMSGTableFieldApplyTransactionCharge;
	}
	
	/** <p>setMSGTableFieldTransactionDate</p>
	* Set table field alias name, Transaction Date
	*
	* @param theMSGTableFieldTransactionDate table field alias name, Transaction Date
	*/
	@Override
	public void setMSGTableFieldTransactionDate(String theMSGTableFieldTransactionDate) {
		strMSGTableFieldTransactionDate = theMSGTableFieldTransactionDate;
	}
	
	/** <p>setMSGTableFieldDateCreated</p>
	* Set table field alias name, Date Created
	*
	* @param theMSGTableFieldDateCreated table field alias name, Date Created
	*/
	@Override
	public void setMSGTableFieldDateCreated(String theMSGTableFieldDateCreated) {
		// There is no reset method. Restoring a default means passing the original literal shown
		// in the field declarations above.
		strMSGTableFieldDateCreated = theMSGTableFieldDateCreated;
	}
}
