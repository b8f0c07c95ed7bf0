/**
* <p>MSGWrapper</p>
*
*/
public class MSGWrapper {
	/**
	 * The ID starts at 0 and both strings at null until their setters run. No setter validates or
	 * transforms its value, so each getter returns exactly what was stored.
	 */
	private long lnID=0;																																	// Transaction ID
	private String strTimeStamp=null;																											// Time Stamp
	private String strEncryptedData=null;																									// Encrypted Data
	
	/** <p>MSGWrapper</p>
	* Constructor
	*
	*/
	public MSGWrapper() {
		super();
	}

	/** <p>getID</p>
	* Get Transaction ID
	*
	* @return Transaction ID
	*/
	public long getID() {
		return this.lnID;
	}
	
	/** <p>getTimeStamp</p>
	* Get Time Stamp
	*
	* @return Time Stamp
	*/
	public String getTimeStamp() {
		return this.strTimeStamp;
	}
	
	/** <p>getEncryptedData</p>
	* Get Encrypted Data
	*
	* @return Encrypted Data
	*/
	public String getEncryptedData() {
		return this.strEncryptedData;
	}
	
	/** <p>setID</p>
	* Set Transaction ID
	*
	* @param theID Transaction ID
	*/
	public void setID(long theID) {
		this.lnID = theID;
	}
	
	/** <p>setTimeStamp</p>
	* Set Time Stamp
	*
	* @param theTimeStamp Time Stamp
	*/
	public void setTimeStamp(String theTimeStamp) {
		this.strTimeStamp = theTimeStamp;
	}
	
	/** <p>setEncryptedData</p>
	* Set Encrypted Data
	*
	* @param theEncryptedData Encrypted Data
	*/
	public void setEncryptedData(String theEncryptedData) {
		this.strEncryptedData = theEncryptedData;
	}
}
