/**
 * Holds one process-wide copy of the messaging client's settings in static fields, with built-in
 * defaults where a field has an initializer. The settings cover the client identity, the response
 * texts for MO messages, system credentials, integrity-hash options, TLS/certificate options,
 * database connection details and table names. Callers fill the fields through the static setters
 * and read them back through the getters. setDataBaseConnectionParameters is the only method that
 * derives values: it builds the JDBC driver class name and URL from the database type, host, port
 * and name, so those four must be set before it is called. There is no locking, so every thread
 * sees and overwrites the same values.
 */
public class LocalParameters
{	
	private static String strParametersURL							= null;
	/**
	 * Starts as ACTIVE until setParametersStatus replaces it.
	 */
	private static Constants.ParametersStatus enParametersStatus				= Constants.ParametersStatus.ACTIVE;
	private static long lnClientID									= 0;
	private static String strClientName								= null;
	private static String strClientXMLParameters					= null;
	/**
	 * MO message responses start in OFFLINE mode until a setter changes them.
	 */
	private static Constants.MOMSGResponseMode enClientMOMSGResponseMode		= Constants.MOMSGResponseMode.OFFLINE;
	/**
	 * Default reply texts apply only until setClientMOMSGResponseSuccessText or
	 * setClientMOMSGResponseErrorText overwrites them.
	 */
	private static String strClientMOMSGResponseSuccessText			= "Thank you for your message.";
	private static String strClientMOMSGResponseErrorText			= "Sorry your message was not accepted.";
	private static long lnSystemUserID								= 0;
	private static String strSystemUsername							= null;
	private static String strSystemPassword							= null;
	/**
	 * Each PasswordType field starts as null and stays null unless its setter is called, so
	 * readers must allow for a missing type.
	 */
	private static Constants.PasswordType enSystemPasswordType				= null;
	/**
	 * All three integrity-hash switches start at NO, so hashing and both direction checks are off
	 * until set.
	 */
	private static Constants.Enabled enIntegrityHashEnabled					= Constants.Enabled.NO;
	private static Constants.Enabled enIntegrityHashInboundCheck				= Constants.Enabled.NO;
	private static Constants.Enabled enIntegrityHashOutboundCheck				= Constants.Enabled.NO;
	private static String strIntegritySecret						= null;
	private static Constants.PasswordType enIntegritySecretType				= null;
	/**
	 * Connection timeout defaults to 30 seconds; the setter stores any int, including zero or
	 * negative values.
	 */
	private static int intClientConnectionTimeoutSeconds			= 30;
	/**
	 * Encryption defaults to Rijndael_128 and TLS defaults to off (enClientSSLEnabled is NO).
	 */
	private static Constants.ClientEncryptionType enClientEncryptionType		= Constants.ClientEncryptionType.Rijndael_128;
	private static Constants.Enabled enClientSSLEnabled						= Constants.Enabled.NO;
	/**
	 * Certificate handling defaults to PUBLIC_CA, with hostname verification and chain validation
	 * both defaulting to YES.
	 */
	private static Constants.CertificateConfiguration enClientCertificateConfiguration		= Constants.CertificateConfiguration.PUBLIC_CA;
	private static String strClientCryptographicProtocol					= null;
	private static Constants.HostnameVerification enClientHostnameVerification		= Constants.HostnameVerification.YES;
	private static Constants.CertificateChainValidation enClientCertificateChainValidation	= Constants.CertificateChainValidation.YES;
	private static String strClientCACertificateFilePath					= null;
	private static String strClientCertificateFilePath						= null;
	private static String strClientCertificatePassword						= null;
	private static Constants.PasswordType enClientCertificatePasswordType				= null;
	/**
	 * Default configuration file name, kept as a bare relative name until setDBConfigFilePath
	 * replaces it.
	 */
	private static String strDBConfigFilePath						= "msg_client_conf.xml";
	/**
	 * Stays null until setDatabaseType is called; setDataBaseConnectionParameters switches on it,
	 * and switching on a null enum throws NullPointerException.
	 */
	private static Constants.DatabaseType enDatabaseType						= null;
	private static String strDatabaseHostName						= null;
	/**
	 * Port 0 is kept as-is if never set, so a derived URL would contain ":0".
	 */
	private static int intDatabasePort								= 0;
	private static String strDatabaseName							= null;
	private static String strDatabaseUsername						= null;
	private static String strDatabasePassword						= null;
	private static Constants.PasswordType enDatabasePasswordType				= null;
	/**
	 * Driver and URL are filled by setDataBaseConnectionParameters for MySQL and MicrosoftSQL, or
	 * directly by their setters; whichever runs last wins.
	 */
	private static String strDatabaseDriver							= null;
	private static String strDatabaseURL							= null;
	/**
	 * Default table names are used until their setters replace them.
	 */
	private static String strClientParametersTableName				= "client_parameters";
	/**
	 * Parameters record id, 0 until setParametersID is called.
	 */
	private static long lnParametersID								= 0;
	private static String strClientWebServersParametersTableName	= "client_web_servers_parameters";
	
	/**
	 * These two table flags have package access, so classes in the same package can change them
	 * without going through setMTMSGTableStatus or setMOMSGTableStatus.
	 */
	static boolean bMTMSGTableActive		= false;
	static boolean bMOMSGTableActive		= false;
	/**
	 * The service flags are private and change only through setMTMSGServiceStatus and
	 * setMOMSGServiceStatus.
	 */
	private static boolean bMTMSGServiceActive	= false;
	private static boolean bMOMSGServiceActive	= false;
	
	/**
	 * Getters return the current static value with no copying or checks, so a value read before
	 * its setter runs is the default or null.
	 */
	public static String getParametersURL()								{ return strParametersURL; }
	public static Constants.ParametersStatus getParametersStatus()				{ return enParametersStatus; }
	public static long getClientID()									{ return lnClientID; }
	public static String getClientName()								{ return strClientName; }
	public static String getClientXMLParameters()						{ return strClientXMLParameters; }
	public static Constants.MOMSGResponseMode getClientMOMSGResponseMode()		{ return enClientMOMSGResponseMode; }
	public static String getClientMOMSGResponseSuccessText()			{ return strClientMOMSGResponseSuccessText; }
	public static String getClientMOMSGResponseErrorText()				{ return strClientMOMSGResponseErrorText; }
	public static Constants.ClientEncryptionType getClientEncryptionType()		{ return enClientEncryptionType; }
	public static Constants.Enabled getClientSSLEnabled()							{ return enClientSSLEnabled; }
	public static Constants.CertificateConfiguration getClientCertificateConfiguration()	{ return enClientCertificateConfiguration; }
	public static String getClientCryptographicProtocol()				{ return strClientCryptographicProtocol; }
	public static Constants.HostnameVerification getClientHostnameVerification()	{ return enClientHostnameVerification; }
	public static Constants.CertificateChainValidation getClientCertificateChainValidation(){ return enClientCertificateChainValidation; }
	public static String getClientCACertificateFilePath()				{ return strClientCACertificateFilePath; }
	public static String getClientCertificateFilePath()					{ return strClientCertificateFilePath; }
	public static String getClientCertificatePassword()					{ return strClientCertificatePassword; }
	public static Constants.PasswordType getClientCertificatePasswordType()		{ return enClientCertificatePasswordType; }
	public static int getClientConnectionTimeoutSeconds()				{ return intClientConnectionTimeoutSeconds; }
	public static long getSystemUserID()								{ return lnSystemUserID; }
	public static String getSystemUsername()							{ return strSystemUsername; }
	public static String getSystemPassword()							{ return strSystemPassword; }
	public static Constants.PasswordType getSystemPasswordType()					{ return enSystemPasswordType; }
	public static Constants.Enabled getIntegrityHashEnabled()						{ return enIntegrityHashEnabled; }
	public static Constants.Enabled getIntegrityHashInboundCheck()				{ return enIntegrityHashInboundCheck; }
	public static Constants.Enabled getIntegrityHashOutboundCheck()				{ return enIntegrityHashOutboundCheck; }
	public static String getIntegritySecret()							{ return strIntegritySecret; }
	public static Constants.PasswordType getIntegritySecretType()					{ return enIntegritySecretType; }
	public static String getDBConfigFilePath()							{ return strDBConfigFilePath; }
	public static Constants.DatabaseType getDatabaseType()						{ return enDatabaseType; }
	public static String getDatabaseHostName()							{ return strDatabaseHostName; }
	public static int getDatabasePort()									{ return intDatabasePort; }
	public static String getDatabaseName()								{ return strDatabaseName; }
	public static String getDatabaseUsername()							{ return strDatabaseUsername; }
	public static String getDatabasePassword()							{ return strDatabasePassword; }
	public static Constants.PasswordType getDatabasePasswordType()				{ return enDatabasePasswordType; }
	public static String getDatabaseDriver()							{ return strDatabaseDriver; }
	public static String getDatabaseURL()								{ return strDatabaseURL; }
	public static String getClientParametersTableName()					{ return strClientParametersTableName; }
	public static long getParametersID()								{ return lnParametersID; }
	public static String getClientWebServersParametersTableName()		{ return strClientWebServersParametersTableName; }
	
	/**
	 * All four flags start false, so the tables and services read as inactive until set.
	 */
	public static boolean isMTMSGTableActive()	{ return bMTMSGTableActive; }
	public static boolean isMOMSGTableActive()	{ return bMOMSGTableActive; }
	public static boolean isMTMSGServiceActive()	{ return bMTMSGServiceActive; }
	public static boolean isMOMSGServiceActive()	{ return bMOMSGServiceActive; }


	
	/**
	 * Setters store the argument as given, with no validation; null is accepted and simply
	 * replaces the default.
	 */
	public static void setDBConfigFilePath(String theDBConfigFilePath)	{strDBConfigFilePath = theDBConfigFilePath;}
	public static void setParametersURL(String theParametersURL)	{strParametersURL = theParametersURL;}
	public static void setParametersStatus(Constants.ParametersStatus theParametersStatus) {enParametersStatus = theParametersStatus;}
	public static void setClientID(long theClientID)	{lnClientID = theClientID;}
	public static void setClientName(String theClientName)	{strClientName = theClientName;}
	public static void setClientXMLParameters(String theClientXMLParameters)	{strClientXMLParameters = theClientXMLParameters;}
	public static void setClientMOMSGResponseMode(Constants.MOMSGResponseMode theClientMOMSGResponseMode)	{enClientMOMSGResponseMode = theClientMOMSGResponseMode;}
	public static void setClientMOMSGResponseSuccessText(String theClientMOMSGResponseSuccessText)	{strClientMOMSGResponseSuccessText = theClientMOMSGResponseSuccessText;}
	public static void setClientMOMSGResponseErrorText (String theClientMOMSGResponseErrorText)	{strClientMOMSGResponseErrorText = theClientMOMSGResponseErrorText;}
	public static void setClientEncryptionType (Constants.ClientEncryptionType theClientEncryptionType)	{enClientEncryptionType = theClientEncryptionType;}
	public static void setClientCertificateConfiguration (Constants.CertificateConfiguration theClientCertificateConfiguration)	{enClientCertificateConfiguration = theClientCertificateConfiguration;}
	public static void setClientSSLEnabled (Constants.Enabled theClientSSLEnabled)	{enClientSSLEnabled = theClientSSLEnabled;}
	public static void setClientCryptographicProtocol(String theClientCryptographicProtocol)	{strClientCryptographicProtocol = theClientCryptographicProtocol;}
	public static void setClientHostnameVerification(Constants.HostnameVerification theClientHostnameVerification)	{enClientHostnameVerification = theClientHostnameVerification;}
	public static void setClientCertificateChainValidation (Constants.CertificateChainValidation theClientCertificateChainValidation) {enClientCertificateChainValidation = theClientCertificateChainValidation;}
	public static void setClientCACertificateFilePath(String theClientCACertificateFilePath)	{strClientCACertificateFilePath = theClientCACertificateFilePath;}
	public static void setClientCertificateFilePath(String theClientCertificateFilePath)	{strClientCertificateFilePath = theClientCertificateFilePath;}
	public static void setClientCertificatePassword(String theClientCertificatePassword)	{strClientCertificatePassword = theClientCertificatePassword;}
	public static void setClientCertificatePasswordType(Constants.PasswordType theClientCertificatePasswordType)	{enClientCertificatePasswordType = theClientCertificatePasswordType;}
	public static void setClientConnectionTimeoutSeconds(int theClientConnectionTimeoutSeconds)	{intClientConnectionTimeoutSeconds = theClientConnectionTimeoutSeconds;}
	public static void setSystemUserID(long theSystemUserID) {lnSystemUserID = theSystemUserID;}
	public static void setSystemUsername(String theSystemUsername) {strSystemUsername = theSystemUsername;}
	public static void setSystemPassword(String theSystemPassword) {strSystemPassword = theSystemPassword;}
	public static void setSystemPasswordType(Constants.PasswordType theSystemPasswordType) {enSystemPasswordType = theSystemPasswordType;}
	public static void setIntegrityHashEnabled(Constants.Enabled theIntegrityHashEnabled){enIntegrityHashEnabled = theIntegrityHashEnabled;}
	public static void setIntegrityHashInboundCheck(Constants.Enabled theIntegrityHashInboundCheck) {enIntegrityHashInboundCheck = theIntegrityHashInboundCheck;}
	public static void setIntegrityHashOutboundCheck(Constants.Enabled theIntegrityHashOutboundCheck) {enIntegrityHashOutboundCheck = theIntegrityHashOutboundCheck;}
	public static void setIntegritySecret(String theIntegritySecret) {strIntegritySecret = theIntegritySecret;}
	public static void setIntegritySecretType(Constants.PasswordType theIntegritySecretType) {enIntegritySecretType = theIntegritySecretType;}
	public static void setDatabaseType(Constants.DatabaseType theDatabaseType)	{enDatabaseType = theDatabaseType;}
	public static void setDatabaseHostName(String theDatabaseHostName)	{strDatabaseHostName = theDatabaseHostName;}
	public static void setDatabasePort(int theDatabasePort)	{intDatabasePort = theDatabasePort;}
	public static void setDatabaseName(String theDatabaseName)	{strDatabaseName = theDatabaseName;}
	public static void setDatabaseUsername(String theDatabaseUsername)	{strDatabaseUsername = theDatabaseUsername;}
	public static void setDatabasePassword(String theDatabasePassword)	{strDatabasePassword = theDatabasePassword;}
	public static void setDatabasePasswordType(Constants.PasswordType theDatabasePasswordType)	{enDatabasePasswordType = theDatabasePasswordType;}
	public static void setDatabaseDriver(String theDatabaseDriver)	{strDatabaseDriver = theDatabaseDriver;}
	public static void setDatabaseURL(String theDatabaseURL)	{strDatabaseURL = theDatabaseURL;}

	
	/**
	 * Derives strDatabaseDriver and strDatabaseURL from the database type, host, port and name,
	 * returning true only for MySQL and MicrosoftSQL. Every other type prints a message to
	 * standard error, returns false and leaves the driver and URL untouched. Call it after the
	 * four inputs are set and again whenever any of them changes, because the URL is not rebuilt
	 * automatically.
	 */
	public static boolean setDataBaseConnectionParameters()
	{
		switch(getDatabaseType())
		{
			case MySQL:
				
				// Driver class name for the MySQL JDBC driver, for the caller to load when it
				// connects.
				strDatabaseDriver = "com.mysql.jdbc.Driver";
				
				strDatabaseURL = "jdbc:mysql://" + strDatabaseHostName + ":" + intDatabasePort + "/" + strDatabaseName;
				
				return true;
				
			case MicrosoftSQL:
				
				// Driver class name for the Microsoft SQL Server JDBC driver.
				strDatabaseDriver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
				
				strDatabaseURL = "jdbc:sqlserver://" + strDatabaseHostName + ":" + intDatabasePort + ";" +
							 				   "databaseName=" + strDatabaseName + ";";
				
				return true;
				
			case Oracle:
				
				// Oracle, PostgreSQL and MicrosoftAccess are recognised types that this method
				// does not map to a driver, so it reports false.
				System.err.println("Oracle Database Type is not yet supported\n");
				
				return false;
				
			case PostgreSQL:
				
				System.err.println("PostgreSQL Database Type is not yet supported\n");
				
				return false;
				
			case MicrosoftAccess:
				
				System.err.println("Microsoft Access Database Type is not yet supported\n");
				
				return false;
			
			default:
				
				// Reached for any other DatabaseType constant not listed above.
				System.err.println("Invalid Database Type selected\n");
				
				return false;
		}
	}
	
	/**
	 * Table-name and record-id setters overwrite the defaults with no validation.
	 */
	public static void setClientParametersTableName(String theClientParametersTableName) {strClientParametersTableName = theClientParametersTableName;}
	public static void setParametersID(long theParametersID)	{lnParametersID = theParametersID;}
	public static void setClientWebServersParametersTableName(String theClientWebServersParametersTableName)	{strClientWebServersParametersTableName = theClientWebServersParametersTableName;}
	/**
	 * Status setters flip the flags read by the is... methods; nothing here resets them, so the
	 * last call stays in effect for the whole process.
	 */
	public static void setMTMSGTableStatus(boolean theMTMSGTableActive)	{bMTMSGTableActive = theMTMSGTableActive;}
	public static void setMOMSGTableStatus(boolean theMOMSGTableActive)	{bMOMSGTableActive = theMOMSGTableActive;}
	public static void setMTMSGServiceStatus(boolean theMTMSGServiceActive) {bMTMSGServiceActive = theMTMSGServiceActive;}
	public static void setMOMSGServiceStatus(boolean theMOMSGServiceActive) {bMOMSGServiceActive = theMOMSGServiceActive;}
}
