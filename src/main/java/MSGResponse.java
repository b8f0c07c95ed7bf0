/**
 * Outcome returned to the client, plus the hash builders that sign it. Each hash variant uses its
 * own field set and order, which the receiving side must reproduce exactly.
 */
public class MSGResponse
{
	private String strTransactionID;
	private long lnMSGID;
	private String strMSGType;
	private String strResponseMode;
	private String strApplyTransactionCharge;
	private String strText;
	private int intResponseCode;
	private String strResponse;
	private String strResponseDescription;
	private String strIntegrityHash;
	
	/**
	 * Defaults describe a refusal: ONLINE mode, no charge, the error text, and MSG ID 0. A
	 * response that no path fills in is therefore never charged.
	 */
	public MSGResponse()
	{
		this.strTransactionID = "";
		this.lnMSGID = 0;
		this.strMSGType = "";
		this.strResponseMode = Constants.MOMSGResponseMode.ONLINE.getValue();
		this.strApplyTransactionCharge = Constants.Enabled.NO.getValue();
		this.strText = LocalParameters.getClientMOMSGResponseErrorText(); 
		this.intResponseCode = 0;
		this.strResponse = "";
		this.strResponseDescription = "";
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
	 * @return the strMSGType
	 */
	public String getMSGType()
	{
		return strMSGType;
	}
	/**
	 * @return the strResponseMode
	 */
	public String getResponseMode()
	{
		return strResponseMode;
	}
	/**
	 * @return the strApplyTransactionCharge
	 */
	public String getApplyTransactionCharge()
	{
		return strApplyTransactionCharge;
	}
	/**
	 * @return the strText
	 */
	public String getText()
	{
		return strText;
	}
	/**
	 * @return the strResponse
	 */
	public String getResponse()
	{
		return strResponse;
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
	 * @return the strIntegrityHash
	 */
	public String getIntegrityHash()
	{
		return strIntegrityHash;
	}

	/**
	* Generates the Hash string used to check the integrity 
	* of both the data and the sender. The hash is generated 
	* using an irreversible hash function over the concatenation 
	* of the elements of the field to be checked.
	* 
	* @param strSecretKey String - Secret key to use to generate the hash.
	* 
	* @return The Hash generated
	*/
	public String generateServerResponseIntegrityHash(String strSecretKey) 
	{
		// Example: transaction "T1", MSG ID 42, type "MO", response "R", code 0, description "D",
		// key "k" hash the string "T1-42-MO-R-0-D-k".
		String strIntegrirtyHash = getTransactionID() + "-" + getMSGID() + "-" + getMSGType() + "-" + getResponse() + "-" + getResponseCode() + "-" + getResponseDescription() + "-" + strSecretKey;
		strIntegrirtyHash = Utils.hash("SHA-256", strIntegrirtyHash);
		return strIntegrirtyHash;
	}
	
	/**
	 * Unlike the server response, the charge flag is hashed here and the numeric response code is
	 * not.
	 */
	public String generate_MT_ClientResultResponseIntegrityHash(String strSecretKey) 
	{
		String strIntegrirtyHash = getTransactionID() + "-" + getMSGID() + "-" + getMSGType() + "-" + getApplyTransactionCharge() + "-" + getResponse() + "-" + getResponseDescription() + "-" + strSecretKey;
		strIntegrirtyHash = Utils.hash("SHA-256", strIntegrirtyHash);
		return strIntegrirtyHash;
	}

	public String generate_Online_MO_ClientResponseIntegrityHash(String strSecretKey) 
	{
		// The two "--" literals leave three empty fields between the transaction ID and the key,
		// e.g. "...-T1----k"; removing them changes every digest.
		String strIntegrirtyHash = getMSGID() + "-" + getMSGType() + "-" + getResponseMode() + "-" + getApplyTransactionCharge() + "-" + getText() + "-" + getTransactionID()  + "--"  + "--" + strSecretKey;
		strIntegrirtyHash = Utils.hash("SHA-256", strIntegrirtyHash);
		return strIntegrirtyHash;
	}

	public String generate_Offline_MO_ClientResponseIntegrityHash(String strSecretKey) 
	{
		// Hashes response and description where the online form hashes the text, and has no empty
		// fields before the key.
		String strIntegrirtyHash = getMSGID() + "-" + getMSGType() + "-" + getResponseMode() + "-" + getApplyTransactionCharge() + "-" + getResponse() + "-" + getResponseDescription() + "-" + getTransactionID()+"-" + strSecretKey;
		strIntegrirtyHash = Utils.hash("SHA-256", strIntegrirtyHash);
		return strIntegrirtyHash;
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
	 * @param theMSGType the strMSGType to set
	 */
	public void setMSGType(String theMSGType)
	{
		this.strMSGType = theMSGType;
	}
	/**
	 * @param theResponseMode the strResponseMode to set
	 */
	public void setResponseMode(String theResponseMode)
	{
		this.strResponseMode = theResponseMode;
	}
	/**
	 * @param theApplyTransactionCharge the strApplyTransactionCharge to set
	 */
	public void setApplyTransactionCharge(String theApplyTransactionCharge)
	{
		this.strApplyTransactionCharge = theApplyTransactionCharge;
	}
	/**
	 * @param theText the strText to set
	 */
	public void setText(String theText)
	{
		this.strText = theText;
	}
	/**
	 * @param theResponse the strResponse to set
	 */
	public void setResponse(String theResponse)
	{
		this.strResponse = theResponse;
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
	 * @param theIntegrityHash the strIntegrityHash to set
	 */
	public void setIntegrityHash(String theIntegrityHash)
	{
		this.strIntegrityHash = theIntegrityHash;
	}
}
