/**
* <p>RemoteParameters</p>
* Wrapper for remote parameters
*
*/
public class RemoteParameters {
	/**
	 * Every parameter is static and protected. There is one copy per loaded class, and subclasses
	 * or classes in the same package can assign a field directly without going through its setter.
	 * The status and status date start null and stay null until their setters run.
	 */
	protected static String strParametersStatus=null;
	protected static String strParametersStatusDate=null;
	/**
	 * This starts as an empty string rather than null, so getServiceURL returns an empty string,
	 * not null, before any URL is set.
	 */
	protected static String strServiceURL="";
	/**
	 * The defaults are SSL off, HTTP_XML_POST mode and Rijndael_128 encryption. A caller that
	 * reads before any setter runs gets these values.
	 */
	protected static Constants.Enabled enSSLEnabled=Constants.Enabled.NO;
	protected static Constants.ServiceURLMode enServiceURLMode=Constants.ServiceURLMode.HTTP_XML_POST;
	protected static Constants.EncryptionType enEncryptionType=Constants.EncryptionType.Rijndael_128;
	protected static int intConnectionTimeoutSeconds=30;
	protected static Constants.CertificateConfiguration enCertificateConfiguration=Constants.CertificateConfiguration.PUBLIC_CA;
	/**
	 * There is no default protocol: this is null until setCryptographicProtocol runs, unlike the
	 * enum settings around it, which all start with a value.
	 */
	protected static String strCryptographicProtocol=null;
	protected static Constants.HostnameVerification enHostnameVerification=Constants.HostnameVerification.YES;
	protected static Constants.CertificateChainValidation enCertificateChainValidation=Constants.CertificateChainValidation.YES;
	/**
	 * The sizing defaults are 50 threads, 100 messages per thread, 5 per API call and 100 per
	 * batch. Nothing in this class keeps these consistent with each other, for example per call
	 * against per batch.
	 */
	protected static int intMaxMSGSenderThreads=50;
	protected static int intMaxMSGPerThread=100;
	protected static int intMaxMSGPerMessage=5;
	protected static int intMaxMSGPerBatch=100;
	protected static int intMaxMSGSendCount=3;
	/**
	 * Units differ: retry wait, both pauses and restart are in seconds, while expiry and refresh
	 * are in minutes. With the defaults, expiry is 60 minutes = 3600 seconds, sixty times the
	 * 60-second retry wait. The 360-second restart is 6 minutes.
	 */
	protected static int intMSGSendRetryWaitSeconds=60;
	protected static int intMSGExpiryMinutes=60;
	protected static int intPausePerMSGSeconds=3;
	protected static int intPauseNewMSGSeconds=30;
	protected static int intRefreshParametersMinutes=60;
	protected static int intRestartSystemSeconds=360;
	/**
	 * This starts empty, not null, like the service URL.
	 */
	protected static String strClientXMLParameters="";

	/** <p>getParametersStatus</p>
	* Get message parameters status
	*
	* @return message parameters status
	*/
	public static String getParametersStatus() {
		return strParametersStatus;
	}

	/** <p>getParametersStatusDate</p>
	* Get message parameters status date
	*
	* @return message parameters status date
	*/
	public static String getParametersStatusDate() {
		return strParametersStatusDate;
	}

	/** <p>getServiceURL</p>
	* Get service url
	*
	* @return service url
	*/
	public static String getServiceURL() {
		return strServiceURL;
	}

	/** <p>getServiceURLMode</p>
	* Get service URL Mode parameter
	*
	* @return service URL Mode parameter
	*/
	public static Constants.ServiceURLMode getServiceURLMode() {
		return enServiceURLMode;
	}

	/** <p>getEncryptionType</p>
	* Get local encryption type
	*
	* @return encryption type
	*/
	public static Constants.EncryptionType getEncryptionType() {
		return enEncryptionType;
	}

	/** <p>getConnectionTimeoutSeconds</p>
	* Get connection timeout in seconds
	*
	* @return connection timeout in seconds
	*/
	public static int getConnectionTimeoutSeconds() {
		return intConnectionTimeoutSeconds;
	}

	/** <p>getSSLEnabled</p>
	* Is SSL enabled (YES or NO)
	*
	* @return YES or NO
	*/
	public static Constants.Enabled getSSLEnabled() {
		return enSSLEnabled;
	}

	/** <p>getCertificateConfiguration</p>
	* Get certificate configuration
	*
	* @return certificate configuration
	*/
	public static Constants.CertificateConfiguration getCertificateConfiguration() {
		return enCertificateConfiguration;
	}

	/** <p>getCryptographicProtocol</p>
	* Get cryptographic protocol
	*
	* @return cryptographic protocol
	*/
	public static String getCryptographicProtocol() {
		return strCryptographicProtocol;
	}

	/** <p>getHostnameVerification</p>
	* Get hostname verification (YES or NO)
	*
	* @return hostname verification (YES or NO)
	*/
	public static Constants.HostnameVerification getHostnameVerification() {
		return enHostnameVerification;
	}

	/** <p>getCertificateChainValidation</p>
	* Get certificate chain validation (YES or NO)
	*
	* @return certificate chain validation
	*/
	public static Constants.CertificateChainValidation getCertificateChainValidation() {
		return enCertificateChainValidation;
	}

	/** <p>getMaxMSGSenderThreads</p>
	* Get maximum number of message threads to run concurrently
	*
	* @return maximum number of message threads to run concurrently
	*/
	public static int getMaxMSGSenderThreads() {
		return intMaxMSGSenderThreads;
	}

	/** <p>getMaxMSGPerThread</p>
	* Get max number of messages to send per thread
	*
	* @return max number of messages to send per thread
	*/
	public static int getMaxMSGPerThread() {
		return intMaxMSGPerThread;
	}

	/** <p>getMaxMSGPerMessage</p>
	* Get maximum message to post per API call
	*
	* @return maximum message to post per API call
	*/
	public static int getMaxMSGPerMessage() {
		return intMaxMSGPerMessage;
	}

	/** <p>getMaxMSGPerBatch</p>
	* Get maximum messages to send per batch
	*
	* @return maximum messages to send per batch
	*/
	public static int getMaxMSGPerBatch() {
		return intMaxMSGPerBatch;
	}

	/** <p>getMaxMSGSendCount</p>
	* Get maximum send retry count
	*
	* @return maximum send retry count
	*/
	public static int getMaxMSGSendCount() {
		return intMaxMSGSendCount;
	}

	/** <p>getMSGSendRetryWaitSeconds</p>
	* Get seconds to wait prior to re-trying message send
	*
	* @return seconds to wait prior to re-trying message send
	*/
	public static int getMSGSendRetryWaitSeconds() {
		return intMSGSendRetryWaitSeconds;
	}

	/** <p>getMSGExpiryMinutes</p>
	* Get minutes to wait until message send expires by
	*
	* @return minutes to wait until message send expires by
	*/
	public static int getMSGExpiryMinutes() {
		return intMSGExpiryMinutes;
	}

	/** <p>getPausePerMSGSeconds</p>
	* Get seconds to pause after each message
	*
	* @return seconds to pause after each message
	*/
	public static int getPausePerMSGSeconds() {
		return intPausePerMSGSeconds;
	}

	/** <p>getPauseNewMSGSeconds</p>
	* Get seconds to pause if no messages are found
	*
	* @return seconds to pause if no messages are found
	*/
	public static int getPauseNewMSGSeconds() {
		return intPauseNewMSGSeconds;
	}

	/** <p>getRefreshParametersMinutes</p>
	* Get minutes to wait to refresh parameters
	*
	* @return minutes to wait to refresh parameters
	*/
	public static int getRefreshParametersMinutes() {
		return intRefreshParametersMinutes;
	}

	/** <p>getRestartSystemSeconds</p>
	* Get seconds to wait to restart program
	*
	* @return seconds to wait to restart program
	*/
	public static int getRestartSystemSeconds() {
		return intRestartSystemSeconds;
	}

	/** <p>getClientXMLParameters</p>
	* Get client XML parameters
	*
	* @return client XML parameters
	*/
	public static String getClientXMLParameters() {
		return strClientXMLParameters;
	}

	/** <p>setParametersStatus</p>
	* Set message parameters status
	*
	* @param theParametersStatus message parameters status
	*/
	public static void setParametersStatus(String theParametersStatus) {
		// Status fields are plain strings with no format check. The date is stored as text, not
		// parsed.
		strParametersStatus = theParametersStatus;
	}

	/** <p>setParametersStatusDate</p>
	* Set message parameters status date
	*
	* @param theParametersStatusDate message parameters status date
	*/
	public static void setParametersStatusDate(String theParametersStatusDate) {
		strParametersStatusDate = theParametersStatusDate;
	}

	/** <p>setServiceURL</p>
	* Set service url
	*
	* @param theServiceURL service url
	*/
	public static void setServiceURL(String theServiceURL) {
		// Any string is stored, including null, which replaces the empty default. After that,
		// getServiceURL can return null.
		strServiceURL = theServiceURL;
	}

	/** <p>setSSLEnabled</p>
	* Set SSL Enabled (YES or NO)
	*
	* @param theSSLEnabled SSL Enabled (YES or NO)
	*/
	public static void setSSLEnabled(Constants.Enabled theSSLEnabled) {
		// Enum setters also accept null, and the getter then returns null instead of the declared
		// default. No setter here takes a lock and no field is volatile, so a value written on one
		// thread is not guaranteed to be seen on another.
		enSSLEnabled = theSSLEnabled;
	}

	/** <p>setServiceURLMode</p>
	* Set service URL mode
	*
	* @param theServiceURLMode service URL mode
	*/
	public static void setServiceURLMode(Constants.ServiceURLMode theServiceURLMode) {
		enServiceURLMode = theServiceURLMode;
	}

	/** <p>setEncryptionType</p>
	* Set encryption type
	*
	* @param theEncryptionType encryption type
	*/
	public static void setEncryptionType(Constants.EncryptionType theEncryptionType) {
		enEncryptionType = theEncryptionType;
	}

	/** <p>setConnectionTimeoutSeconds</p>
	* Set connection timeout in seconds
	*
	* @param theConnectionTimeoutSeconds connection timeout in seconds
	*/
	public static void setConnectionTimeoutSeconds(int theConnectionTimeoutSeconds) {
		// There is no range check: zero or negative values are stored as given. The same holds for
		// every int setter in this class.
		intConnectionTimeoutSeconds = theConnectionTimeoutSeconds;
	}

	/** <p>setCertificateConfiguration</p>
	* Set certificate configuration
	*
	* @param theCertificateConfiguration certificate configuration
	*/
	public static void setCertificateConfiguration(Constants.CertificateConfiguration theCertificateConfiguration) {
		enCertificateConfiguration = theCertificateConfiguration;
	}

	/** <p>setCryptographicProtocol</p>
	* Set cryptographic protocol
	*
	* @param theCryptographicProtocol cryptographic protocol
	*/
	public static void setCryptographicProtocol(String theCryptographicProtocol) {
		strCryptographicProtocol = theCryptographicProtocol;
	}

	/** <p>setHostnameVerification</p>
	* Set hostname verification (YES or NO)
	*
	* @param theHostnameVerification hostname verification
	*/
	public static void setHostnameVerification(Constants.HostnameVerification theHostnameVerification) {
		enHostnameVerification = theHostnameVerification;
	}

	/** <p>setCertificateChainValidation</p>
	* Set certificate chain validation
	*
	* @param theCertificateChainValidation certificate chain validation
	*/
	public static void setCertificateChainValidation(Constants.CertificateChainValidation theCertificateChainValidation) {
		enCertificateChainValidation = theCertificateChainValidation;
	}

	/** <p>setMaxMSGSenderThreads</p>
	* Set maximum number of message threads to run concurrently
	*
	* @param theMaxMSGSenderThreads maximum number of message threads to run concurrently
	*/
	public static void setMaxMSGSenderThreads(int theMaxMSGSenderThreads) {
		// The value is stored even if it is zero or below. This class does not enforce at least
		// one thread.
		intMaxMSGSenderThreads = theMaxMSGSenderThreads;
	}

	/** <p>setMaxMSGPerThread</p>
	* Set maximum number of messages to process per thread
	*
	* @param theMaxMSGPerThread maximum number of messages to process per thread
	*/
	public static void setMaxMSGPerThread(int theMaxMSGPerThread) {
		intMaxMSGPerThread=theMaxMSGPerThread;
	}

	/** <p>setMaxMSGPerMessage</p>
	* Set maximum message to post per API call
	*
	* @param theMaxMSGPerMessage maximum message to post per API call
	*/
	public static void setMaxMSGPerMessage(int theMaxMSGPerMessage) {
		intMaxMSGPerMessage = theMaxMSGPerMessage;
	}

	/** <p>setMaxMSGPerBatch</p>
	* Set maximum messages to send per batch
	*
	* @param theMaxMSGPerBatch maximum messages to send per batch
	*/
	public static void setMaxMSGPerBatch(int theMaxMSGPerBatch) {
		intMaxMSGPerBatch = theMaxMSGPerBatch;
	}

	/** <p>setMaxMSGSendCount</p>
	* Set maximum send retry count
	*
	* @param theMaxMSGSendCount maximum send retry count
	*/
	public static void setMaxMSGSendCount(int theMaxMSGSendCount) {
		intMaxMSGSendCount = theMaxMSGSendCount;
	}

	/** <p>setMSGSendRetryWaitSeconds</p>
	* Set retry wait seconds
	*
	* @param theMSGSendRetryWaitSeconds retry wait seconds
	*/
	public static void setMSGSendRetryWaitSeconds(int theMSGSendRetryWaitSeconds) {
		intMSGSendRetryWaitSeconds = theMSGSendRetryWaitSeconds;
	}

	/** <p>setMSGExpiryMinutes</p>
	* Set minutes until send expire if not sent
	*
	* @param theMSGExpiryMinutes minutes until send expire if not sent
	*/
	public static void setMSGExpiryMinutes(int theMSGExpiryMinutes) {
		intMSGExpiryMinutes = theMSGExpiryMinutes;
	}

	/** <p>setPausePerMSGSeconds</p>
	* Set seconds to pause per message
	*
	* @param thePausePerMSGSeconds seconds to pause per message
	*/
	public static void setPausePerMSGSeconds(int thePausePerMSGSeconds) {
		intPausePerMSGSeconds = thePausePerMSGSeconds;
	}

	/** <p>setPauseNewMSGSeconds</p>
	* Set seconds to pause prior to retrying if no new messages are detected
	*
	* @param thePauseNewMSGSeconds seconds to pause prior to retrying if no new messages are detected
	*/
	public static void setPauseNewMSGSeconds(int thePauseNewMSGSeconds) {
		intPauseNewMSGSeconds = thePauseNewMSGSeconds;
	}

	/** <p>setRefreshParametersMinutes</p>
	* Set minutes to wait to refresh parameters
	*
	* @param theRefreshParametersMinutes minutes to wait to refresh parameters
	*/
	public static void setRefreshParametersMinutes(int theRefreshParametersMinutes) {
		intRefreshParametersMinutes = theRefreshParametersMinutes;
	}

	/** <p>setRestartSystemSeconds</p>
	* Set seconds to wait to restart program
	*
	* @param theRestartSystemSeconds seconds to wait to restart program
	*/
	public static void setRestartSystemSeconds(int theRestartSystemSeconds) {
		intRestartSystemSeconds = theRestartSystemSeconds;
	}

	/** <p>setClientXMLParameters</p>
	* Set client XML parameters
	*
	* @param theClientXMLParameters client XML parameters
	*/
	public static void setClientXMLParameters(String theClientXMLParameters) {
		// Null replaces the empty-string default, so getClientXMLParameters can return null after
		// this call.
		strClientXMLParameters=theClientXMLParameters;
	}
}
