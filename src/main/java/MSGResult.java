/**
 * Parsed MT result; its fields feed the integrity hash in MSGReceiver in the order given there.
 */
public class MSGResult
{
	private String strTransactionID;
	private long lnMSGID;
	private long lnProductID;
	private String strMSGType;
	private int intResponseCode;
	private String strResponseDescription;
	private String strReference;
	private String strDateCreated;
	private String strOtherDetails;
	private String strIntegrityHash;
	
	public MSGResult()
	{
		this.strTransactionID = "";
		this.lnMSGID = 0;
		this.lnProductID = 0;
		this.strMSGType = "";
		this.intResponseCode = 0;
		this.strResponseDescription = "";
		this.strReference = "";
		this.strDateCreated = "";
		this.strOtherDetails = "";
		this.strIntegrityHash = "";
	}
	
	/**
	 * @return the strTransactionID
	 */
	public String getTransactionID()
	{
		return strTransactionID;
	}
	/**
	 * @return the lnMSGID
	 */
	public long getMSGID()
	{
		return lnMSGID;
	}
	/**
	 * @return the lnProductID
	 */
	public long getProductID()
	{
		return lnProductID;
	}
	/**
	 * @return the strMSGType
	 */
	public String getMSGType()
	{
		return strMSGType;
	}

	public int getResponseCode()
	{
		return intResponseCode;
	}

	/**
	 * @return the strResponseDescription
	 */
	public String getResponseDescription()
	{
		return strResponseDescription;
	}
	/**
	 * @return the strReference
	 */
	public String getReference()
	{
		return strReference;
	}
	/**
	 * @return the strDateCreated
	 */
	public String getDateCreated()
	{
		return strDateCreated;
	}
	/**
	 * @return the strOtherDetails
	 */
	public String getOtherDetails()
	{
		return strOtherDetails;
	}
	/**
	 * @return the strIntegrityHash
	 */
	public String getIntegrityHash()
	{
		return strIntegrityHash;
	}
	
	/**
	 * @param theTransactionID the strTransactionID to set
	 */
	public void setTransactionID(String theTransactionID)
	{
		this.strTransactionID = theTransactionID;
	}
	/**
	 * @param theMSGID the lnMSGID to set
	 */
	public void setMSGID(long theMSGID)
	{
		this.lnMSGID = theMSGID;
	}
	/**
	 * @param theProductID the lnProductID to set
	 */
	public void setProductID(long theProductID)
	{
		this.lnProductID = theProductID;
	}
	/**
	 * @param theMSGType the strMSGType to set
	 */
	public void setMSGType(String theMSGType)
	{
		this.strMSGType = theMSGType;
	}
	
	public void setResponseCode(int theResponseCode)
	{
		this.intResponseCode = theResponseCode;
	}

	/**
	 * @param theResponseDescription the strResponseDescription to set
	 */
	public void setResponseDescription(String theResponseDescription)
	{
		this.strResponseDescription = theResponseDescription;
	}
	
	/**
	 * @param theDateCreated the strDateCreated to set
	 */
	public void setDateCreated(String theDateCreated)
	{
		// Keeps at most 19 characters, e.g. a 23-character value keeps its first 19 and shorter
		// values are stored as given. A null argument throws NullPointerException.
		this.strDateCreated = theDateCreated.length() > 19 ? theDateCreated.substring(0, 19) : theDateCreated;
	}
	/**
	 * @param theReference the strReference to set
	 */
	public void setReference(String theReference)
	{
		this.strReference = theReference;
	}
	/**
	 * @param theOtherDetails the strOtherDetails to set
	 */
	public void setOtherDetails(String theOtherDetails)
	{
		this.strOtherDetails = theOtherDetails;
	}
	/**
	 * @param theIntegrityHash the strIntegrityHash to set
	 */
	public void setIntegrityHash(String theIntegrityHash)
	{
		this.strIntegrityHash = theIntegrityHash;
	}
}
