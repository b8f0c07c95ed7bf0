/**
 * Mutable holder for one message record, carrying identifiers, status, parties, text, type,
 * references, XML payload, priority, send count, integrity hash, scheduling and dates. Most fields
 * start null. The transaction id starts empty, numeric fields start at zero, the type starts as
 * MT, scheduling starts as NO and the charge flag starts with the YES value. The four date setters
 * cut their input to its first 19 characters. Because they call length() on it, they throw
 * NullPointerException when given null.
 */
public class MSG
{
	/**
	 * Starts as an empty string rather than null, so getTransactionID never returns null unless
	 * null is set.
	 */
	private String strTransactionID = "";
	private long lnMSGID = 0;
	private long lnProductID = 0;
	private int intMSGStatusCode = 0;
	private String strMSGStatusDescription = null;
	private String strMSGStatusDate = null;
	
	private String strSender = null;
	private String strReceiver = null;
	private String strMSG = null;
	private Constants.MSGType enMSGType = Constants.MSGType.MT;
	private String strMSGSourceReference = null;
	private String strMSGDestinationReference = null;
	private String strMSGXMLData = null;
	private int intPriority = 0;
	private int intSendCount = 0;
	private String strIntegrityHash = null;
	private Constants.ScheduleMSG enScheduleMSG = Constants.ScheduleMSG.NO;
	private String strDateScheduled = null;
	/**
	 * Stored as the string value of the enum constant, not as the constant itself, so comparisons
	 * must use that string.
	 */
	private String strApplyTransactionCharge = Constants.Enabled.YES.getValue();
	
	/**
	 * Protected, so a subclass can assign it directly and skip the 19-character cut that
	 * setTransactionDate applies.
	 */
	protected String strTransactionDate = null;
	
	private String strDateCreated = null;

	public String getTransactionID()
	{
		return strTransactionID;
	}

	public long getMSGID()
	{
		return lnMSGID;
	}

	public long getProductID()
	{
		return lnProductID;
	}

	public int getMSGStatusCode()
	{
		return intMSGStatusCode;
	}

	public String getMSGStatusDescription()
	{
		return strMSGStatusDescription;
	}

	public String getMSGStatusDate()
	{
		return strMSGStatusDate;
	}

	public String getSender()
	{
		return strSender;
	}

	public String getReceiver()
	{
		return strReceiver;
	}

	public String getMSG()
	{
		return strMSG;
	}

	public Constants.MSGType getMSGType()
	{
		return enMSGType;
	}

	public String getMSGSourceReference()
	{
		return strMSGSourceReference;
	}

	public String getMSGDestinationReference()
	{
		return strMSGDestinationReference;
	}

	public String getMSGXMLData()
	{
		return strMSGXMLData;
	}

	public String getIntegrityHash()
	{
		return strIntegrityHash;
	}

	public Constants.ScheduleMSG getScheduleMSG()
	{
		return enScheduleMSG;
	}

	public String getDateScheduled()
	{
		return strDateScheduled;
	}

	public String getApplyTransactionCharge()
	{
		return strApplyTransactionCharge;
	}

	public String getTransactionDate()
	{
		return strTransactionDate;
	}

	public String getDateCreated()
	{
		return strDateCreated;
	}

	public int getPriority()
	{
		return intPriority;
	}

	public int getSendCount()
	{
		return intSendCount;
	}

	public void setTransactionID(String theTransactionID)
	{
		strTransactionID = theTransactionID;
	}

	public void setMSGID(long theMSGID)
	{
		lnMSGID = theMSGID;
	}

	public void setProductID(long theProductID)
	{
		lnProductID = theProductID;
	}

	public void setMSGStatusCode(int theMSGStatusCode)
	{
		intMSGStatusCode = theMSGStatusCode;
	}

	public void setMSGStatusDescription(String theMSGStatusDescription)
	{
		strMSGStatusDescription = theMSGStatusDescription;
	}

	public void setMSGStatusDate(String theMSGStatusDate)
	{
		// Values longer than 19 characters keep only the first 19. For example, a 23-character
		// "yyyy-MM-dd HH:mm:ss.SSS" form becomes "yyyy-MM-dd HH:mm:ss". Shorter values, including
		// "", are stored as given. Null throws because length() is called first.
		strMSGStatusDate = (theMSGStatusDate.length() > 19) ? theMSGStatusDate.substring(0, 19) : theMSGStatusDate;
	}

	public void setSender(String theSender)
	{
		strSender = theSender;
	}

	public void setReceiver(String theReceiver)
	{
		strReceiver = theReceiver;
	}

	public void setMSG(String theMSG)
	{
		strMSG = theMSG;
	}

	public void setMSGType(Constants.MSGType theMSGType)
	{
		enMSGType = theMSGType;
	}

	public void setMSGSourceReference(String theMSGSourceReference)
	{
		strMSGSourceReference = theMSGSourceReference;
	}

	public void setMSGDestinationReference(String theMSGDestinationReference)
	{
		strMSGDestinationReference = theMSGDestinationReference;
	}

	public void setMSGXMLData(String theMSGXMLData)
	{
		strMSGXMLData = theMSGXMLData;
	}

	public void setIntegrityHash(String theIntegrityHash)
	{
		strIntegrityHash = theIntegrityHash;
	}

	public void setScheduleMSG(Constants.ScheduleMSG theScheduleMSG)
	{
		enScheduleMSG = theScheduleMSG;
	}

	public void setDateScheduled(String theDateScheduled)
	{
		// Same 19-character cut as setMSGStatusDate, and null throws here as well.
		strDateScheduled = (theDateScheduled.length() > 19) ? theDateScheduled.substring(0, 19) : theDateScheduled;
	}

	public void setApplyTransactionCharge(String theApplyTransactionCharge)
	{
		strApplyTransactionCharge = theApplyTransactionCharge;
	}

	public void setTransactionDate(String theTransactionDate)
	{
		// Same 19-character cut and null behaviour. Only this setter applies the cut; direct
		// writes to the protected field do not.
		strTransactionDate = (theTransactionDate.length() > 19) ? theTransactionDate.substring(0, 19) : theTransactionDate;
	}

	public void setDateCreated(String theDateCreated)
	{
		// Same 19-character cut, and null throws.
		strDateCreated = (theDateCreated.length() > 19) ? theDateCreated.substring(0, 19) : theDateCreated;
	}

	public void setPriority(int thePriority)
	{
		intPriority = thePriority;
	}

	/**
	 * Plain store with no range check, so the count is whatever the caller passes, negative values
	 * included.
	 */
	public void setSendCount(int theSendCount)
	{
		intSendCount = theSendCount;
	}
}
