/**
 * Supplies the table name and column names used for message rows, each returned by a getter and
 * replaceable by a setter. Every name sits in a static field, so a setter called through any
 * instance changes what all instances return for as long as the class stays loaded. The class
 * holds no other state and does no checking. The names are plain strings handed back exactly as
 * stored, and nothing here builds or runs queries with them.
 */
public class MOMSGTable implements MSGTable
{
	/**
	 * Default table name. It is static like every field below, so it is shared by all instances
	 * rather than held per object.
	 */
	private static String strMSGTableName 							= "mo_msg_log";

	/**
	 * Identity, charge and status columns. Status is spread over three columns that hold its code,
	 * its description and its date.
	 */
	private static String strMSGTableFieldTransactionID 			= "transaction_id";
	private static String strMSGTableFieldMSGID 					= "msg_id";
	private static String strMSGTableFieldMSGProductID 				= "msg_product_id";
	/**
	 * Column for the charge flag. MSG keeps the matching value as a string that defaults to the
	 * YES constant's value, not as a boolean.
	 */
	private static String strMSGTableFieldApplyTransactionCharge	= "apply_transaction_charge";
	private static String strMSGTableFieldMSGStatusCode 			= "msg_status_code";
	private static String strMSGTableFieldMSGStatusDescription 		= "msg_status_description";
	/**
	 * Status date column. MSG trims the value it stores for this to at most 19 characters.
	 */
	private static String strMSGTableFieldMSGStatusDate 			= "msg_status_date";

	/**
	 * Columns describing the message itself: the parties, the text, the type, the two references,
	 * the XML payload and the priority.
	 */
	private static String strMSGTableFieldSender 					= "sender";
	private static String strMSGTableFieldReceiver 					= "receiver";
	private static String strMSGTableFieldMSG 						= "msg";
	private static String strMSGTableFieldMSGType 					= "msg_type";
	private static String strMSGTableFieldMSGSourceReference 		= "msg_source_reference";
	private static String strMSGTableFieldMSGDestinationReference 	= "msg_destination_reference";
	private static String strMSGTableFieldMSGXMLData 				= "msg_xml_data";
	private static String strMSGTableFieldMSGPriority 				= "msg_priority";

	/**
	 * Columns about a send attempt and its reply: the send count, the integrity hashes for
	 * outgoing and response data, and the response date and XML.
	 */
	private static String strMSGTableFieldMSGSendCount 				= "msg_send_count";
	/**
	 * The outgoing hash column is separate from the response hash column below, so each direction
	 * keeps its own value.
	 */
	private static String strMSGTableFieldSendIntegrityHash 		= "msg_send_integrity_hash";
	private static String strMSGTableFieldResponseDate 				= "msg_response_date";
	private static String strMSGTableFieldResponseXMLData 			= "msg_response_xml_data";
	private static String strMSGTableFieldResponseIntegrityHash 	= "msg_response_integrity_hash";

	/**
	 * Scheduling flag and scheduled date, followed by the two timestamp columns.
	 */
	private static String strMSGTableFieldScheduleMSG 				= "schedule_msg";
	private static String strMSGTableFieldDateScheduled 			= "date_scheduled";
	/**
	 * Transaction date and creation date are distinct columns. MSG trims both of the values it
	 * holds to at most 19 characters.
	 */
	private static String strMSGTableFieldTransactionDate 			= "transaction_date";
	private static String strMSGTableFieldDateCreated 				= "date_created";

	/**
	 * Getters return the stored static value unchanged. After a setter call they return the new
	 * value, including null if null was set, since no setter checks its argument.
	 */
	public String getMSGTableName()
	{
		return strMSGTableName;
	}

	public String getMSGTableFieldTransactionID()
	{
		return strMSGTableFieldTransactionID;
	}

	public String getMSGTableFieldMSGID()
	{
		return strMSGTableFieldMSGID;
	}

	public String getMSGTableFieldMSGProductID()
	{
		return strMSGTableFieldMSGProductID;
	}

	public String getMSGTableFieldMSGStatusCode()
	{
		return strMSGTableFieldMSGStatusCode;
	}

	public String getMSGTableFieldMSGStatusDescription()
	{
		return strMSGTableFieldMSGStatusDescription;
	}

	public String getMSGTableFieldMSGStatusDate()
	{
		return strMSGTableFieldMSGStatusDate;
	}

	public String getMSGTableFieldSender()
	{
		return strMSGTableFieldSender;
	}

	public String getMSGTableFieldReceiver()
	{
		return strMSGTableFieldReceiver;
	}

	public String getMSGTableFieldMSG()
	{
		return strMSGTableFieldMSG;
	}

	public String getMSGTableFieldMSGType()
	{
		return strMSGTableFieldMSGType;
	}

	public String getMSGTableFieldMSGSourceReference()
	{
		return strMSGTableFieldMSGSourceReference;
	}

	public String getMSGTableFieldMSGDestinationReference()
	{
		return strMSGTableFieldMSGDestinationReference;
	}

	public String getMSGTableFieldMSGXMLData()
	{
		return strMSGTableFieldMSGXMLData;
	}

	public String getMSGTableFieldMSGPriority()
	{
		return strMSGTableFieldMSGPriority;
	}


	/**
	 * Getters from here on cover the send, response and scheduling columns. The apply-charge
	 * getter comes after them, although its field is declared with the status columns.
	 */
	public String getMSGTableFieldMSGSendCount()
	{
		return strMSGTableFieldMSGSendCount;
	}

	public String getMSGTableFieldSendIntegrityHash()
	{
		return strMSGTableFieldSendIntegrityHash;
	}

	public String getMSGTableFieldResponseDate()
	{
		return strMSGTableFieldResponseDate;
	}

	public String getMSGTableFieldResponseXMLData()
	{
		return strMSGTableFieldResponseXMLData;
	}

	public String getMSGTableFieldResponseIntegrityHash()
	{
		return strMSGTableFieldResponseIntegrityHash;
	}

	public String getMSGTableFieldScheduleMSG()
	{
		return strMSGTableFieldScheduleMSG;
	}

	public String getMSGTableFieldDateScheduled()
	{
		return strMSGTableFieldDateScheduled;
	}

	public String getMSGTableFieldApplyTransactionCharge()
	{
		return strMSGTableFieldApplyTransactionCharge;
	}

	public String getMSGTableFieldTransactionDate()
	{
		return strMSGTableFieldTransactionDate;
	}

	public String getMSGTableFieldDateCreated()
	{
		return strMSGTableFieldDateCreated;
	}

	/**
	 * Setters overwrite the shared static field, so a rename made here affects every MOMSGTable
	 * instance and every later getter call, not just this object. The only way back to the default
	 * is to set it again.
	 */
	public void setMSGTableName(String theMSGTableName)
	{
		strMSGTableName = theMSGTableName;
	}

	public void setMSGTableFieldTransactionID(String theMSGTableFieldTransactionID)
	{
		strMSGTableFieldTransactionID = theMSGTableFieldTransactionID;
	}

	public void setMSGTableFieldMSGID(String theMSGTableFieldMSGID)
	{
		strMSGTableFieldMSGID = theMSGTableFieldMSGID;
	}

	public void setMSGTableFieldMSGProductID(String theMSGTableFieldMSGProductID)
	{
		strMSGTableFieldMSGProductID = theMSGTableFieldMSGProductID;
	}

	public void setMSGTableFieldMSGStatusCode(String theMSGTableFieldMSGStatusCode)
	{
		strMSGTableFieldMSGStatusCode = theMSGTableFieldMSGStatusCode;
	}

	public void setMSGTableFieldMSGStatusDescription(String theMSGTableFieldMSGStatusDescription)
	{
		strMSGTableFieldMSGStatusDescription = theMSGTableFieldMSGStatusDescription;
	}

	public void setMSGTableFieldMSGStatusDate(String theMSGTableFieldMSGStatusDate)
	{
		strMSGTableFieldMSGStatusDate = theMSGTableFieldMSGStatusDate;
	}

	public void setMSGTableFieldSender(String theMSGTableFieldSender)
	{
		strMSGTableFieldSender = theMSGTableFieldSender;
	}

	public void setMSGTableFieldReceiver(String theMSGTableFieldReceiver)
	{
		strMSGTableFieldReceiver = theMSGTableFieldReceiver;
	}

	public void setMSGTableFieldMSG(String theMSGTableFieldMSG)
	{
		strMSGTableFieldMSG = theMSGTableFieldMSG;
	}

	public void setMSGTableFieldMSGType(String theMSGTableFieldMSGType)
	{
		strMSGTableFieldMSGType = theMSGTableFieldMSGType;
	}

	public void setMSGTableFieldMSGSourceReference(String theMSGTableFieldMSGSourceReference)
	{
		strMSGTableFieldMSGSourceReference = theMSGTableFieldMSGSourceReference;
	}

	public void setMSGTableFieldMSGDestinationReference(String theMSGTableFieldMSGDestinationReference)
	{
		strMSGTableFieldMSGDestinationReference = theMSGTableFieldMSGDestinationReference;
	}

	public void setMSGTableFieldMSGXMLData(String theMSGTableFieldMSGXMLData)
	{
		strMSGTableFieldMSGXMLData = theMSGTableFieldMSGXMLData;
	}

	public void setMSGTableFieldMSGPriority(String theMSGTableFieldMSGPriority)
	{
		strMSGTableFieldMSGPriority = theMSGTableFieldMSGPriority;
	}

	/**
	 * Send count column name. Like every setter here, it accepts any string, including one that
	 * names no real column.
	 */
	public void setMSGTableFieldMSGSendCount(String theMSGTableFieldMSGSendCount)
	{
		strMSGTableFieldMSGSendCount = theMSGTableFieldMSGSendCount;
	}

	public void setMSGTableFieldSendIntegrityHash(String theMSGTableFieldSendIntegrityHash)
	{
		strMSGTableFieldSendIntegrityHash = theMSGTableFieldSendIntegrityHash;
	}

	public void setMSGTableFieldResponseDate(String theMSGTableFieldResponseDate)
	{
		strMSGTableFieldResponseDate = theMSGTableFieldResponseDate;
	}

	public void setMSGTableFieldResponseXMLData(String theMSGTableFieldResponseXMLData)
	{
		strMSGTableFieldResponseXMLData = theMSGTableFieldResponseXMLData;
	}

	public void setMSGTableFieldResponseIntegrityHash(String theMSGTableFieldResponseIntegrityHash)
	{
		strMSGTableFieldResponseIntegrityHash = theMSGTableFieldResponseIntegrityHash;
	}

	public void setMSGTableFieldScheduleMSG(String theMSGTableFieldScheduleMSG)
	{
		strMSGTableFieldScheduleMSG = theMSGTableFieldScheduleMSG;
	}

	public void setMSGTableFieldDateScheduled(String theMSGTableFieldDateScheduled)
	{
		strMSGTableFieldDateScheduled = theMSGTableFieldDateScheduled;
	}

	public void setMSGTableFieldApplyTransactionCharge(String theMSGTableFieldApplyTransactionCharge)
	{
		strMSGTableFieldApplyTransactionCharge = theMSGTableFieldApplyTransactionCharge;
	}

	public void setMSGTableFieldTransactionDate(String theMSGTableFieldTransactionDate)
	{
		strMSGTableFieldTransactionDate = theMSGTableFieldTransactionDate;
	}

	public void setMSGTableFieldDateCreated(String theMSGTableFieldDateCreated)
	{
		strMSGTableFieldDateCreated = theMSGTableFieldDateCreated;
	}

}
