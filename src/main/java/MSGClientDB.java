/*
 * Loads the client's configuration from the database and moves messages through their send cycle,
 * all over one static JDBC connection that Connect opens and Close ends. setGlobalMSGParameters
 * reads one parameters row joined to two web-server rows, fills LocalParameters and
 * WebServerParameters, and writes back any secret still stored unencrypted. getMSGData polls the
 * MT or MO table for queued or retry-due messages, drops expired ones or ones failing the outbound
 * SHA-256 check, and marks the rest RELAYED through setMSGServerResponseStatus;
 * QueueValidRelayedMSG later returns RELAYED rows to QUEUED until their send count or age runs
 * out. Every statement is built per database type, and only MySQL and Microsoft SQL produce SQL.
 * The message methods depend on the connection from Connect and on the integrity flags and secret
 * that setGlobalMSGParameters stores.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Holds no per-instance state: the instance methods and the static helpers all work through the
 * same static connection, so any instance reads and writes through whatever connection Connect
 * last opened. Each method picks its SQL dialect from LocalParameters.getDatabaseType(), reports
 * database errors on standard error instead of throwing, and signals failure through its return
 * value: false, null, an empty string or a count of 0, depending on the method.
 */
public class MSGClientDB {

	/**
	 * The one connection shared by every method in the class, static and instance alike. It stays
	 * null until Connect succeeds, and Close leaves the reference in place after closing it, so a
	 * closed connection is told apart from a live one by isConnected, not by a null check.
	 */
	private static Connection conn = null;
	
	//Loads the driver and opens the database connection
	public static boolean Connect(){
				
		//Set Database Local Parameters
    	LocalParameters.setDataBaseConnectionParameters();
		// Any connection left from an earlier call is closed before a new one is opened, so
		// calling Connect again to reconnect does not leave the previous session open. The field
		// is overwritten only when the new connection succeeds.
		Close();		
		// The four connection settings are read only after setDataBaseConnectionParameters has run
		// above, because that call is what fills LocalParameters with them.
		String userName = LocalParameters.getDatabaseUsername();
        String password = LocalParameters.getDatabasePassword();
        String dbDriver = LocalParameters.getDatabaseDriver();
        String url = LocalParameters.getDatabaseURL();
        
		// Class.forName loads the driver class named in the settings so that it registers itself
		// with DriverManager; getConnection then finds that driver by matching the URL. Any
		// failure in loading, instantiating or connecting lands in the single catch below.
		try{
			//Load Driver
			Class.forName(dbDriver).newInstance();
			System.out.println("Database Driver found");
			
			//Create Connection to Database
			conn = DriverManager.getConnection(url,userName,password);
			System.out.println("Database connection established");

			// True is returned only when both the driver load and getConnection have succeeded, so
			// a caller can treat true as a usable connection.
			return true;
		}catch(Exception e){
			// Only the exception message is printed, and no stack trace. A wrong driver class name
			// and a refused login reach the same two lines and the same false result.
			System.err.println("Cannot connect to the database server");
			System.err.println("Error message: " + e.getMessage());
			// Close is called again here so that no half-opened state is kept; the caller sees
			// false and should not go on to the query methods.
			Close();			
			return false;
			}
		}
	
	/**
	 * Reads the single parameters row named by LocalParameters.getParametersID(), together with
	 * its messaging and management web-server rows, and copies every column into LocalParameters
	 * and WebServerParameters. Null strings become empty and trimmed, non-positive numbers take
	 * defaults, and enum-like columns are matched case-insensitively. Secrets not yet marked
	 * ENCRYPTED are encrypted and written back. Returns true only when the row was found and every
	 * step ran without an exception; false for unsupported database types, a missing row or any
	 * error.
	 */
	public boolean setGlobalMSGParameters(){
	
		NamedParameterStatement p                       = null;
		ResultSet rs									= null;
		String strSQL 									= null;
		try
		{
		    System.out.println("\n*********************************************************");
		    System.out.println("            SETTING MSG CLIENT DATABASE LOCAL PARAMETERS");
		    System.out.println("*********************************************************");
		    
		    // Every joined column is aliased with a msg_ or mgt_ prefix because both joins read
		    // the same web-server table, and the result set would otherwise hold two columns of
		    // each name. The getters below read the prefixed alias names, so an alias changed here
		    // must also be changed where it is read.
		    String strSQLFields = 
	    			"cp.parameters_id AS parameters_id, cp.parameters_url AS parameters_url, "+
	    			"cp.parameters_status AS parameters_status, cp.client_id AS client_id, "+
	    			"cp.client_name AS client_name, cp.system_user_id AS system_user_id, "+
	    			"cp.system_username AS system_username, cp.system_password AS system_password, "+
	    			"cp.system_password_type AS system_password_type, cp.integrity_hash_enabled AS integrity_hash_enabled, "+
	    			"cp.integrity_hash_inbound_check AS integrity_hash_inbound_check, cp.integrity_hash_outbound_check AS integrity_hash_outbound_check, "+
	    			"cp.integrity_secret AS integrity_secret, cp.integrity_secret_type AS integrity_secret_type, "+
					"cp.client_xml_parameters AS client_xml_parameters, cp.client_connection_timeout_seconds AS client_connection_timeout_seconds, "+
	    			"cp.client_encryption_type AS client_encryption_type, cp.client_certificate_configuration AS client_certificate_configuration, "+
	    			"cp.client_cryptographic_protocol AS client_cryptographic_protocol, cp.client_certificate_chain_validation AS client_certificate_chain_validation, "+
	    			"cp.client_hostname_verification AS client_hostname_verification, cp.client_ca_certificate_file_path AS client_ca_certificate_file_path, "+
	    			"cp.client_certificate_file_path AS client_certificate_file_path, "+
	    			"cp.client_certificate_password AS client_certificate_password, cp.client_certificate_password_type AS client_certificate_password_type, "+
	    			"cp.messaging_web_server_id AS messaging_web_server_id, cp.management_web_server_id AS management_web_server_id, "+
	    			"cwsp_msg.web_server_id AS msg_web_server_id, cwsp_msg.web_server_name AS msg_web_server_name, cwsp_msg.web_server_enabled AS msg_web_server_enabled, "+
	    			"cwsp_msg.web_server_port AS msg_web_server_port, cwsp_msg.web_server_thread_max_pool_size AS msg_web_server_thread_max_pool_size, "+
	    			"cwsp_msg.web_server_thread_keep_alive_time AS msg_web_server_thread_keep_alive_time, cwsp_msg.cryptography_enabled AS msg_cryptography_enabled, "+
	    			"cwsp_msg.cryptographic_protocol AS msg_cryptographic_protocol, cwsp_msg.client_auth_enabled AS msg_client_auth_enabled, "+
	    			"cwsp_msg.strict_client_auth_check AS msg_strict_client_auth_check, cwsp_msg.home_file_path AS msg_home_file_path, "+
	    			"cwsp_msg.ca_certificate_file_path AS msg_ca_certificate_file_path, cwsp_msg.certificate_file_path AS msg_certificate_file_path, "+
	    			"cwsp_msg.certificate_password AS msg_certificate_password, cwsp_msg.certificate_password_type AS msg_certificate_password_type, "+
	    			"cwsp_msg.allowed_access_sources_enabled AS msg_allowed_access_sources_enabled, "+
	    			"cwsp_msg.allowed_access_sources_match_type AS msg_allowed_access_sources_match_type, "+
	    			"cwsp_msg.max_allowed_access_sources AS msg_max_allowed_access_sources, cwsp_msg.allowed_access_sources AS msg_allowed_access_sources, "+
	    			"cwsp_msg.restricted_access_sources_enabled AS msg_restricted_access_sources_enabled, "+
	    			"cwsp_msg.restricted_access_sources_match_type AS msg_restricted_access_sources_match_type, "+
	    			"cwsp_msg.max_restricted_access_sources AS msg_max_restricted_access_sources, "+
	    			"cwsp_msg.restricted_access_sources AS msg_restricted_access_sources, "+
	    			"cwsp_mgt.web_server_id AS mgt_web_server_id, cwsp_mgt.web_server_name AS mgt_web_server_name, cwsp_mgt.web_server_enabled AS mgt_web_server_enabled, "+
	    			"cwsp_mgt.web_server_port AS mgt_web_server_port, cwsp_mgt.web_server_thread_max_pool_size AS mgt_web_server_thread_max_pool_size, "+
	    			"cwsp_mgt.web_server_thread_keep_alive_time AS mgt_web_server_thread_keep_alive_time, cwsp_mgt.cryptography_enabled AS mgt_cryptography_enabled, "+
	    			"cwsp_mgt.cryptographic_protocol AS mgt_cryptographic_protocol, cwsp_mgt.client_auth_enabled AS mgt_client_auth_enabled, "+
	    			"cwsp_mgt.strict_client_auth_check AS mgt_strict_client_auth_check, cwsp_mgt.home_file_path AS mgt_home_file_path, "+
	    			"cwsp_mgt.ca_certificate_file_path AS mgt_ca_certificate_file_path, cwsp_mgt.certificate_file_path AS mgt_certificate_file_path, "+
	    			"cwsp_mgt.certificate_password AS mgt_certificate_password, cwsp_mgt.certificate_password_type AS mgt_certificate_password_type, "+		    			
	    			"cwsp_mgt.allowed_access_sources_enabled AS mgt_allowed_access_sources_enabled, "+
	    			"cwsp_mgt.allowed_access_sources_match_type AS mgt_allowed_access_sources_match_type, "+
	    			"cwsp_mgt.max_allowed_access_sources AS mgt_max_allowed_access_sources, cwsp_mgt.allowed_access_sources AS mgt_allowed_access_sources, "+
	    			"cwsp_mgt.restricted_access_sources_enabled AS mgt_restricted_access_sources_enabled, "+
	    			"cwsp_mgt.restricted_access_sources_match_type AS mgt_restricted_access_sources_match_type,  "+	    			
	    			"cwsp_mgt.max_restricted_access_sources AS mgt_max_restricted_access_sources, "+
	    			"cwsp_mgt.restricted_access_sources AS mgt_restricted_access_sources";
		    
			// Only MySQL and MicrosoftSQL build a statement, and their text is identical. The
			// other cases return false before any query runs, although the finally block still
			// executes with rs and p still null.
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
	    			// LEFT JOIN keeps the client row even when messaging_web_server_id or
	    			// management_web_server_id points at no web-server row. In that case every
	    			// msg_ or mgt_ column reads as SQL NULL and falls back to the defaults applied
	    			// further down.
	    			strSQL		= "SELECT " +
	    						  strSQLFields+" "+
	    						  "FROM "+LocalParameters.getClientParametersTableName()+" AS cp"+" "+
	    						  "LEFT JOIN "+LocalParameters.getClientWebServersParametersTableName()+" AS cwsp_msg "+
	    						  " ON cp.messaging_web_server_id = cwsp_msg.web_server_id "+
	    						  "LEFT JOIN "+LocalParameters.getClientWebServersParametersTableName()+" AS cwsp_mgt "+
	    						  " ON cp.management_web_server_id = cwsp_mgt.web_server_id "+
			    				  "WHERE parameters_id = :parameters_id";
			    	break;
			    	
			    case MicrosoftSQL:
	    			strSQL		= "SELECT " +
	    						  strSQLFields+" "+
					    		  "FROM "+LocalParameters.getClientParametersTableName()+" AS cp"+" "+
	    						  "LEFT JOIN "+LocalParameters.getClientWebServersParametersTableName()+" AS cwsp_msg "+
	    						  " ON cp.messaging_web_server_id = cwsp_msg.web_server_id "+
	    						  "LEFT JOIN "+LocalParameters.getClientWebServersParametersTableName()+" AS cwsp_mgt "+
	    						  " ON cp.management_web_server_id = cwsp_mgt.web_server_id "+
					    		  "WHERE parameters_id = :parameters_id";
			    	break;
			    	
			    // Returning from inside the try still runs the finally block. There rs.close() and
			    // p.close() act on null references, and the empty catches absorb whatever
			    // exception that raises.
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	return false;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	return false;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	return false;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");	
			    	return false;
			}
			
			// The named placeholder :parameters_id is bound here to the ID from local
			// configuration. This id is the only value taken from outside the SQL text; table
			// names are joined into the string directly.
			p = new NamedParameterStatement(conn,strSQL);
			p.setLong("parameters_id", LocalParameters.getParametersID());
			
			rs = p.executeQuery();
			// Only the first row is read. If no row matches the id, control falls through to the
			// not-found message below and the method returns false without changing any
			// parameters.
			if (rs.next())
			{												
				//Set Global Parameters... null columns fall back to defaults
				LocalParameters.setParametersURL(rs.getString("parameters_url") != null ? rs.getString("parameters_url").trim() : "");
				// Whether the client uses SSL is not a column of its own. It is derived from the
				// parameters URL by Utils.sslURL and stored as YES or NO, so changing the URL
				// changes this flag on the next load.
				if (Utils.sslURL(LocalParameters.getParametersURL()))
					LocalParameters.setClientSSLEnabled(Constants.Enabled.YES);
				else
					LocalParameters.setClientSSLEnabled(Constants.Enabled.NO);

				// Enum-like columns use this pattern from here on: the trimmed text is compared
				// case-insensitively with each constant's getValue(). With no match the setter is
				// never called and the earlier value stays in place. The loop has no break, so if
				// two constants matched the last one would win.
				String strParametersStatus = rs.getString("parameters_status") != null ? rs.getString("parameters_status").trim() : "";
				for(Constants.ParametersStatus parametersStatus : Constants.ParametersStatus.values())
			    {
		        	if (strParametersStatus.equalsIgnoreCase(parametersStatus.getValue()))
		        		LocalParameters.setParametersStatus(parametersStatus);
			    }					

				// getLong returns 0 for SQL NULL, and any value that is not positive is stored as
				// 0. For example, NULL and -5 both become 0, while 12 is kept.
				LocalParameters.setClientID(rs.getLong("client_id") > 0 ? rs.getLong("client_id") : 0);
				LocalParameters.setClientName(rs.getString("client_name") != null ? rs.getString("client_name").trim() : "");

				// The trimmed XML is stored first and then handed to MSGXMLFactory. The starred MO
				// response lines in the printout further down read their settings back after this
				// call, so it has to stay ahead of that output.
				LocalParameters.setClientXMLParameters(rs.getString("client_xml_parameters") != null ? rs.getString("client_xml_parameters").trim() : "");
				MSGXMLFactory.setMOResponseParametersMSG(LocalParameters.getClientXMLParameters());
				
				// The timeout falls back to 30 seconds whenever the column is NULL, zero or
				// negative. For example, NULL gives getInt 0 and so 30, while 45 is kept as 45.
				LocalParameters.setClientConnectionTimeoutSeconds(rs.getInt("client_connection_timeout_seconds") > 0 ? rs.getInt("client_connection_timeout_seconds") : 30);

				// An empty or unrecognised encryption type leaves LocalParameters' existing value
				// untouched, because no constant matches the text and the setter is never called.
				String strParametersEncryptionType = rs.getString("client_encryption_type") != null ? rs.getString("client_encryption_type").trim() : "";
				for(Constants.ClientEncryptionType clientEncryptionType : Constants.ClientEncryptionType.values())
			    {
		        	if (strParametersEncryptionType.equalsIgnoreCase(clientEncryptionType.getValue()))
		        		LocalParameters.setClientEncryptionType(clientEncryptionType);
			    }
				
				String strCertificateConfiguration = rs.getString("client_certificate_configuration") != null ? rs.getString("client_certificate_configuration").trim() : "";
				for(Constants.CertificateConfiguration certificateConfiguration : Constants.CertificateConfiguration.values())
			    {
		        	if (strCertificateConfiguration.equalsIgnoreCase(certificateConfiguration.getValue()))
		        		LocalParameters.setClientCertificateConfiguration(certificateConfiguration);
			    }

				// The cryptographic protocol is kept as free text, with no check against a list of
				// constants, unlike the certificate and verification settings around it.
				LocalParameters.setClientCryptographicProtocol(rs.getString("client_cryptographic_protocol") != null ? rs.getString("client_cryptographic_protocol").trim() : "");
				
				String strCertificateChainValidation = rs.getString("client_certificate_chain_validation") != null ? rs.getString("client_certificate_chain_validation").trim() : "";
				for(Constants.CertificateChainValidation certificateChainValidation : Constants.CertificateChainValidation.values())
			    {
		        	if (strCertificateChainValidation.equalsIgnoreCase(certificateChainValidation.getValue()))
		        		LocalParameters.setClientCertificateChainValidation(certificateChainValidation);
			    }

				String strHostnameVerification = rs.getString("client_hostname_verification") != null ? rs.getString("client_hostname_verification").trim() : "";
				for(Constants.HostnameVerification hostnameVerification : Constants.HostnameVerification.values())
				{
		        	if (strHostnameVerification.equalsIgnoreCase(hostnameVerification.getValue()))
		        		LocalParameters.setClientHostnameVerification(hostnameVerification);
				}

				LocalParameters.setClientCACertificateFilePath(rs.getString("client_ca_certificate_file_path") != null ? rs.getString("client_ca_certificate_file_path").trim() : "");
				LocalParameters.setClientCertificateFilePath(rs.getString("client_certificate_file_path") != null ? rs.getString("client_certificate_file_path").trim() : "");
				
				// The password is read and processed only inside the branch for the matching type.
				// If the type column matches no PasswordType, the client certificate password is
				// never read and the previously held value stays.
				String strClientCertificatePasswordType = rs.getString("client_certificate_password_type") != null ? rs.getString("client_certificate_password_type").trim() : "";
				for(Constants.PasswordType clientCertificatePasswordType : Constants.PasswordType.values())
			    {
		        	if (strClientCertificatePasswordType.equalsIgnoreCase(clientCertificatePasswordType.getValue()))
		        	{
		        		LocalParameters.setClientCertificatePasswordType(clientCertificatePasswordType);
		        		
		        		String strClientCertificatePassword = rs.getString("client_certificate_password") != null ? rs.getString("client_certificate_password").trim() : "";
						// Any type other than ENCRYPTED counts as plaintext. The value is
						// encrypted with Constants.strKey and persisted by
						// setEncryptedClientCertificatePassword, which also sets the type column
						// to ENCRYPTED, so the next load takes the decrypt branch. Locally the
						// plaintext is still what gets stored at the end of the block.
						Crypto theCrypto = new Crypto();						
						if (!clientCertificatePasswordType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue()))
						{
							System.out.println("Encrypting Client Certificate Password ...");
							String strClientCertificatePassword_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strClientCertificatePassword);
							setEncryptedClientCertificatePassword(strClientCertificatePassword_ENCRYPTED);
						}
						else
						{
							System.out.println("Client Certificate Password is Protected");
							// The stored ciphertext is written back unchanged, with its type set
							// to ENCRYPTED again, before it is decrypted. Both branches therefore
							// end with plaintext in strClientCertificatePassword.
							setEncryptedClientCertificatePassword(strClientCertificatePassword);
							strClientCertificatePassword = theCrypto.decrypt(Constants.strKey, strClientCertificatePassword);
						}
						// Whichever branch ran, LocalParameters receives the plaintext client
						// certificate password.
						LocalParameters.setClientCertificatePassword(strClientCertificatePassword);
		        	}
			    }
				
				// The user id uses the same non-positive-to-zero rule as client_id. The username
				// below is only trimmed, with NULL read as empty.
				LocalParameters.setSystemUserID(rs.getLong("system_user_id") > 0 ? rs.getLong("system_user_id") : 0);
				LocalParameters.setSystemUsername(rs.getString("system_username") != null ? rs.getString("system_username").trim() : "");
				
				// The system password follows the same encrypt-or-decrypt handling as the
				// certificate password, except that the write-back passes the parameters id
				// explicitly. It also differs in what is finally stored: the hash described below,
				// not the plaintext.
				String strSystemPasswordType = rs.getString("system_password_type") != null ? rs.getString("system_password_type").trim() : "";
				for(Constants.PasswordType systemPasswordType : Constants.PasswordType.values())
			    {
		        	if (strSystemPasswordType.equalsIgnoreCase(systemPasswordType.getValue()))
		        	{
		        		LocalParameters.setSystemPasswordType(systemPasswordType);
		        		
		        		String strSystemPassword = rs.getString("system_password") != null ? rs.getString("system_password").trim() : "";
						Crypto theCrypto = new Crypto();						
						// On the plaintext path the ciphertext is persisted for the parameters
						// row, while strSystemPassword stays plaintext. That way the hashing step
						// after the branch sees plaintext on both paths.
						if (!systemPasswordType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue()))
						{
							System.out.println("Encrypting System Password ...");
							String strSystemPassword_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strSystemPassword);
							setEncryptedSystemPassword(LocalParameters.getParametersID(), strSystemPassword_ENCRYPTED);
						}
						else
						{
							System.out.println("System Password is Protected");					
							strSystemPassword = theCrypto.decrypt(Constants.strKey, strSystemPassword);
						}
						//The system password is kept as its SHA-256 hash
						strSystemPassword = theCrypto.hash("SHA-256", strSystemPassword);
						LocalParameters.setSystemPassword(strSystemPassword);
				    }
			    }
				
				// The three integrity flags are matched against Constants.Enabled. getMSGData
				// checks the outbound hash only when both integrity_hash_enabled and
				// integrity_hash_outbound_check are YES, so leaving either unmatched keeps
				// whatever value was held before.
				String strIntegrityHashEnabled = rs.getString("integrity_hash_enabled") != null ? rs.getString("integrity_hash_enabled").trim() : "";
				for(Constants.Enabled integrityHashEnabled : Constants.Enabled.values())
			    {
		        	if (strIntegrityHashEnabled.equalsIgnoreCase(integrityHashEnabled.getValue()))
		        		LocalParameters.setIntegrityHashEnabled(integrityHashEnabled);
			    }

				String strIntegrityHashInboundCheck = rs.getString("integrity_hash_inbound_check") != null ? rs.getString("integrity_hash_inbound_check").trim() : "";
				for(Constants.Enabled integrityHashInboundCheck : Constants.Enabled.values())
			    {
		        	if (strIntegrityHashInboundCheck.equalsIgnoreCase(integrityHashInboundCheck.getValue()))
		        		LocalParameters.setIntegrityHashInboundCheck(integrityHashInboundCheck);
			    }
				
				String strIntegrityHashOutboundCheck = rs.getString("integrity_hash_outbound_check") != null ? rs.getString("integrity_hash_outbound_check").trim() : "";
				for(Constants.Enabled integrityHashOutboundCheck : Constants.Enabled.values())
			    {
		        	if (strIntegrityHashOutboundCheck.equalsIgnoreCase(integrityHashOutboundCheck.getValue()))
		        		LocalParameters.setIntegrityHashOutboundCheck(integrityHashOutboundCheck);
			    }
				
				// The integrity secret ends up in LocalParameters as plaintext. getMSGData appends
				// it as the last segment of the outbound hash input and passes it to
				// generateServerResponseIntegrityHash for every response.
				String strIntegritySecretType = rs.getString("integrity_secret_type") != null ? rs.getString("integrity_secret_type").trim() : "";
				for(Constants.PasswordType integritySecretType : Constants.PasswordType.values())
			    {
		        	if (strIntegritySecretType.equalsIgnoreCase(integritySecretType.getValue()))
		        	{
		        		LocalParameters.setIntegritySecretType(integritySecretType);
		        		
		        		String strIntegritySecret = rs.getString("integrity_secret") != null ? rs.getString("integrity_secret").trim() : "";
						Crypto theCrypto = new Crypto();						
						if (!integritySecretType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue()))
						{
							System.out.println("Encrypting Integrity Secret ...");
							String strIntegritySecret_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strIntegritySecret);
							setEncryptedIntegritySecret(LocalParameters.getParametersID(), strIntegritySecret_ENCRYPTED);
						}
						else
						{
							System.out.println("Integrity Secret is Protected");					
							strIntegritySecret = theCrypto.decrypt(Constants.strKey, strIntegritySecret);
						}
						LocalParameters.setIntegritySecret(strIntegritySecret);
		        	}
			    }
				
				//Set Database Web Server Parameters
				WebServerParameters.setMessagingWebServerID(rs.getInt("messaging_web_server_id") > 0 ? rs.getInt("messaging_web_server_id") : 0 );
				// The messaging web-server id on the line above is read back by the certificate
				// password write-back further down, so it must be set before that block. It comes
				// from cp.messaging_web_server_id, not from the joined row, so it can be nonzero
				// even when the join found nothing.
				WebServerParameters.setMessagingWebServerName(rs.getString("msg_web_server_name") != null ? rs.getString("msg_web_server_name").trim() : "");
				String strMessagingWebServerEnabled = rs.getString("msg_web_server_enabled") != null ? rs.getString("msg_web_server_enabled").trim() : "";
				for(Constants.Enabled messagingWebServerEnabled : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerEnabled.equalsIgnoreCase(messagingWebServerEnabled.getValue()))
		        		WebServerParameters.setMessagingWebServerEnabled(messagingWebServerEnabled);
			    }								
				// Defaults apply whenever a column is NULL or not positive: port 8443, a thread
				// pool maximum of 40 and a keep-alive of 30. A missing join row therefore still
				// gives a complete set of numbers.
				WebServerParameters.setMessagingWebServerPort(rs.getInt("msg_web_server_port") > 0 ? rs.getInt("msg_web_server_port") : 8443 );				
				WebServerParameters.setMessagingWebServerThreadMaximumPoolSize(rs.getInt("msg_web_server_thread_max_pool_size") > 0 ? rs.getInt("msg_web_server_thread_max_pool_size") : 40);				
				WebServerParameters.setMessagingWebServerThreadKeepAliveTime(rs.getInt("msg_web_server_thread_keep_alive_time") > 0 ? rs.getInt("msg_web_server_thread_keep_alive_time") : 30);
				
				String strMessagingWebServerCryptographyEnabled = rs.getString("msg_cryptography_enabled") != null ? rs.getString("msg_cryptography_enabled").trim() : "";
				for(Constants.Enabled messagingWebServerCryptographyEnabled : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerCryptographyEnabled.equalsIgnoreCase(messagingWebServerCryptographyEnabled.getValue()))
		        		WebServerParameters.setMessagingWebServerCryptographyEnabled(messagingWebServerCryptographyEnabled);
			    }
				
				// The messaging server's cryptographic protocol is stored as free text, like the
				// client protocol above. NULL, including a failed join, becomes an empty string.
				WebServerParameters.setMessagingWebServerCryptographicProtocol(rs.getString("msg_cryptographic_protocol") != null ? rs.getString("msg_cryptographic_protocol").trim() : "");
				
				String strMessagingWebServerClientAuthEnabled = rs.getString("msg_client_auth_enabled") != null ? rs.getString("msg_client_auth_enabled").trim() : "";
				for(Constants.Enabled messagingWebServerClientAuthEnabled : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerClientAuthEnabled.equalsIgnoreCase(messagingWebServerClientAuthEnabled.getValue()))
		        		WebServerParameters.setMessagingWebServerClientAuthEnabled(messagingWebServerClientAuthEnabled);
			    }
				
				String strMessagingWebServerStrictClientAuthCheck = rs.getString("msg_strict_client_auth_check") != null ? rs.getString("msg_strict_client_auth_check").trim() : "";
				for(Constants.Enabled messagingWebServerStrictClientAuthCheck : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerStrictClientAuthCheck.equalsIgnoreCase(messagingWebServerStrictClientAuthCheck.getValue()))
		        		WebServerParameters.setMessagingWebServerStrictClientAuthCheck(messagingWebServerStrictClientAuthCheck);
			    }
				
				WebServerParameters.setMessagingWebServerHomeFilePath(rs.getString("msg_home_file_path") != null ? rs.getString("msg_home_file_path").trim() : "");
				WebServerParameters.setMessagingWebServerCACertificateFilePath(rs.getString("msg_ca_certificate_file_path") != null ? rs.getString("msg_ca_certificate_file_path").trim() : "");
				WebServerParameters.setMessagingWebServerCertificateFilePath(rs.getString("msg_certificate_file_path") != null ? rs.getString("msg_certificate_file_path").trim() : "");
				
				// The messaging certificate password is handled the same way as the client
				// certificate password, but is persisted into the web-server table rather than the
				// parameters table.
				String strMessagingCertificatePasswordType = rs.getString("msg_certificate_password_type") != null ? rs.getString("msg_certificate_password_type").trim() : "";
				for(Constants.PasswordType messagingCertificatePasswordType : Constants.PasswordType.values())
				{
		        	if (strMessagingCertificatePasswordType.equalsIgnoreCase(messagingCertificatePasswordType.getValue()))
		        	{
		        		WebServerParameters.setMessagingWebServerCertificatePasswordType(messagingCertificatePasswordType);
		        		
		        		String strMessagingWebServerCertificatePassword = rs.getString("msg_certificate_password") != null ? rs.getString("msg_certificate_password").trim() : "";
		        		
						Crypto theCrypto = new Crypto();						
						if (!messagingCertificatePasswordType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue()))
						{
							System.out.println("Encrypting Messaging WebServer Certificate Password ...");
							String strMessagingWebServerCertificatePassword_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strMessagingWebServerCertificatePassword);
							// The write-back is keyed by the messaging web-server id set earlier.
							// If that id is 0 because the column was NULL, the UPDATE targets
							// web_server_id 0.
							setEncryptedWebServerCertificatePassword(WebServerParameters.getMessagingWebServerID(), strMessagingWebServerCertificatePassword_ENCRYPTED);
						}
						else
						{
							System.out.println("Messaging WebServer Certificate Password is Protected");					
							strMessagingWebServerCertificatePassword = theCrypto.decrypt(Constants.strKey, strMessagingWebServerCertificatePassword);
						}
						WebServerParameters.setMessagingWebServerCertificatePassword(strMessagingWebServerCertificatePassword);	
		        	}
				}
								
				// The allowed and restricted access-source settings that follow are copied as
				// read: two enum matches, a non-negative maximum and a free-text list. None of
				// them is checked against the others here.
				String strMessagingWebServerAllowedAccessSourcesEnabled = rs.getString("msg_allowed_access_sources_enabled") != null ? rs.getString("msg_allowed_access_sources_enabled").trim() : "";
				for(Constants.Enabled messagingWebServerAllowedAccessSourcesEnabled : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerAllowedAccessSourcesEnabled.equalsIgnoreCase(messagingWebServerAllowedAccessSourcesEnabled.getValue()))
		        		WebServerParameters.setMessagingWebServerAllowedAccessSourcesEnabled(messagingWebServerAllowedAccessSourcesEnabled);
			    }
				
				String strMessagingWebServerAllowedAccessSourcesMatchType = rs.getString("msg_allowed_access_sources_match_type") != null ? rs.getString("msg_allowed_access_sources_match_type").trim() : "";
				for(Constants.MatchType messagingWebServerAllowedAccessSourcesMatchType : Constants.MatchType.values())
			    {
		        	if (strMessagingWebServerAllowedAccessSourcesMatchType.equalsIgnoreCase(messagingWebServerAllowedAccessSourcesMatchType.getValue()))
		        		WebServerParameters.setMessagingWebServerAllowedAccessSourcesMatchType(messagingWebServerAllowedAccessSourcesMatchType);
			    }
				
				// A maximum that is NULL or not positive is stored as 0. This is the same value an
				// explicit 0 would give, so this code does not tell "unset" and "zero" apart.
				WebServerParameters.setMessagingWebServerMaxAllowedAccessSources(rs.getInt("msg_max_allowed_access_sources") > 0 ? rs.getInt("msg_max_allowed_access_sources") : 0);
				
				// The allowed sources list is kept as one trimmed string. This method does not
				// split or validate it.
				WebServerParameters.setMessagingWebServerAllowedAccessSources(rs.getString("msg_allowed_access_sources") != null ? rs.getString("msg_allowed_access_sources").trim() : "");
				
				String strMessagingWebServerRestrictedAccessSourcesEnabled = rs.getString("msg_restricted_access_sources_enabled") != null ? rs.getString("msg_restricted_access_sources_enabled").trim() : "";
				for(Constants.Enabled messagingWebServerRestrictedAccessSourcesEnabled : Constants.Enabled.values())
			    {
		        	if (strMessagingWebServerRestrictedAccessSourcesEnabled.equalsIgnoreCase(messagingWebServerRestrictedAccessSourcesEnabled.getValue()))
		        		WebServerParameters.setMessagingWebServerRestrictedAccessSourcesEnabled(messagingWebServerRestrictedAccessSourcesEnabled);
			    }
				
				String strMessagingWebServerRestrictedAccessSourcesMatchType = rs.getString("msg_restricted_access_sources_match_type") != null ? rs.getString("msg_restricted_access_sources_match_type").trim() : "";
				for(Constants.MatchType messagingWebServerRestrictedAccessSourcesMatchType : Constants.MatchType.values())
			    {
		        	if (strMessagingWebServerRestrictedAccessSourcesMatchType.equalsIgnoreCase(messagingWebServerRestrictedAccessSourcesMatchType.getValue()))
		        		WebServerParameters.setMessagingWebServerRestrictedAccessSourcesMatchType(messagingWebServerRestrictedAccessSourcesMatchType);
			    }
				
				WebServerParameters.setMessagingWebServerMaxRestrictedAccessSources(rs.getInt("msg_max_restricted_access_sources") > 0 ? rs.getInt("msg_max_restricted_access_sources") : 0);
				
				WebServerParameters.setMessagingWebServerRestrictedAccessSources(rs.getString("msg_restricted_access_sources") != null ? rs.getString("msg_restricted_access_sources").trim() : "");
				
				// The management web-server id comes from cp.management_web_server_id, and the
				// certificate write-back further down is keyed by it, so this line must stay ahead
				// of that block.
				WebServerParameters.setManagementWebServerID(rs.getInt("management_web_server_id") > 0 ? rs.getInt("management_web_server_id") : 0 );				
				WebServerParameters.setManagementWebServerName(rs.getString("mgt_web_server_name") != null ? rs.getString("mgt_web_server_name").trim() : "");
								
				String strManagementWebServerEnabled = rs.getString("mgt_web_server_enabled") != null ? rs.getString("mgt_web_server_enabled").trim() : "";
				for(Constants.Enabled managementWebServerEnabled : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerEnabled.equalsIgnoreCase(managementWebServerEnabled.getValue()))
		        		WebServerParameters.setManagementWebServerEnabled(managementWebServerEnabled);
			    }								
				// The management port defaults to 8445, unlike the messaging default of 8443. The
				// pool and keep-alive defaults are the same 40 and 30.
				WebServerParameters.setManagementWebServerPort(rs.getInt("mgt_web_server_port") > 0 ? rs.getInt("mgt_web_server_port") : 8445 );				
				WebServerParameters.setManagementWebServerThreadMaximumPoolSize(rs.getInt("mgt_web_server_thread_max_pool_size") > 0 ? rs.getInt("mgt_web_server_thread_max_pool_size") : 40);				
				WebServerParameters.setManagementWebServerThreadKeepAliveTime(rs.getInt("mgt_web_server_thread_keep_alive_time") > 0 ? rs.getInt("mgt_web_server_thread_keep_alive_time") : 30);
				
				String strManagementWebServerCryptographyEnabled = rs.getString("mgt_cryptography_enabled") != null ? rs.getString("mgt_cryptography_enabled").trim() : "";
				for(Constants.Enabled managementWebServerCryptographyEnabled : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerCryptographyEnabled.equalsIgnoreCase(managementWebServerCryptographyEnabled.getValue()))
		        		WebServerParameters.setManagementWebServerCryptographyEnabled(managementWebServerCryptographyEnabled);
			    }
				
				WebServerParameters.setManagementWebServerCryptographicProtocol(rs.getString("mgt_cryptographic_protocol") != null ? rs.getString("mgt_cryptographic_protocol").trim() : "");
				
				String strManagementWebServerClientAuthEnabled = rs.getString("mgt_client_auth_enabled") != null ? rs.getString("mgt_client_auth_enabled").trim() : "";
				for(Constants.Enabled managementWebServerClientAuthEnabled : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerClientAuthEnabled.equalsIgnoreCase(managementWebServerClientAuthEnabled.getValue()))
		        		WebServerParameters.setManagementWebServerClientAuthEnabled(managementWebServerClientAuthEnabled);
			    }
				
				String strManagementWebServerStrictClientAuthCheck = rs.getString("mgt_strict_client_auth_check") != null ? rs.getString("mgt_strict_client_auth_check").trim() : "";
				for(Constants.Enabled managementWebServerStrictClientAuthCheck : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerStrictClientAuthCheck.equalsIgnoreCase(managementWebServerStrictClientAuthCheck.getValue()))
		        		WebServerParameters.setManagementWebServerStrictClientAuthCheck(managementWebServerStrictClientAuthCheck);
			    }
				
				WebServerParameters.setManagementWebServerHomeFilePath(rs.getString("mgt_home_file_path") != null ? rs.getString("mgt_home_file_path").trim() : "");
				WebServerParameters.setManagementWebServerCACertificateFilePath(rs.getString("mgt_ca_certificate_file_path") != null ? rs.getString("mgt_ca_certificate_file_path").trim() : "");
				WebServerParameters.setManagementWebServerCertificateFilePath(rs.getString("mgt_certificate_file_path") != null ? rs.getString("mgt_certificate_file_path").trim() : "");
				
				// The management certificate password repeats the messaging handling and is
				// persisted into the same web-server table under the management id.
				String strManagementCertificatePasswordType = rs.getString("mgt_certificate_password_type") != null ? rs.getString("mgt_certificate_password_type").trim() : "";
				for(Constants.PasswordType managementCertificatePasswordType : Constants.PasswordType.values())
				{
		        	if (strManagementCertificatePasswordType.equalsIgnoreCase(managementCertificatePasswordType.getValue()))
		        	{
		        		WebServerParameters.setManagementWebServerCertificatePasswordType(managementCertificatePasswordType);
		        		
		        		String strManagementWebServerCertificatePassword = rs.getString("mgt_certificate_password") != null ? rs.getString("mgt_certificate_password").trim() : "";
		        		
						Crypto theCrypto = new Crypto();						
						if (!managementCertificatePasswordType.getValue().equalsIgnoreCase(Constants.PasswordType.ENCRYPTED.getValue()))
						{
							System.out.println("Encrypting Management WebServer Certificate Password ...");
							String strManagementWebServerCertificatePassword_ENCRYPTED = theCrypto.encrypt(Constants.strKey, strManagementWebServerCertificatePassword);
							// If the messaging and management ids are equal, both write-backs
							// update the same web-server row, and the second one overwrites the
							// first.
							setEncryptedWebServerCertificatePassword(WebServerParameters.getManagementWebServerID(), strManagementWebServerCertificatePassword_ENCRYPTED);
						}
						else
						{
							System.out.println("Management WebServer Certificate Password is Protected");					
							strManagementWebServerCertificatePassword = theCrypto.decrypt(Constants.strKey, strManagementWebServerCertificatePassword);
						}
						WebServerParameters.setManagementWebServerCertificatePassword(strManagementWebServerCertificatePassword);	
		        	}
				}
				
				String strManagementWebServerAllowedAccessSourcesEnabled = rs.getString("mgt_allowed_access_sources_enabled") != null ? rs.getString("mgt_allowed_access_sources_enabled").trim() : "";
				for(Constants.Enabled managementWebServerAllowedAccessSourcesEnabled : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerAllowedAccessSourcesEnabled.equalsIgnoreCase(managementWebServerAllowedAccessSourcesEnabled.getValue()))
		        		WebServerParameters.setManagementWebServerAllowedAccessSourcesEnabled(managementWebServerAllowedAccessSourcesEnabled);
			    }
				
				String strManagementWebServerAllowedAccessSourcesMatchType = rs.getString("mgt_allowed_access_sources_match_type") != null ? rs.getString("mgt_allowed_access_sources_match_type").trim() : "";
				for(Constants.MatchType managementWebServerAllowedAccessSourcesMatchType : Constants.MatchType.values())
			    {
		        	if (strManagementWebServerAllowedAccessSourcesMatchType.equalsIgnoreCase(managementWebServerAllowedAccessSourcesMatchType.getValue()))
		        		WebServerParameters.setManagementWebServerAllowedAccessSourcesMatchType(managementWebServerAllowedAccessSourcesMatchType);
			    }
				
				WebServerParameters.setManagementWebServerMaxAllowedAccessSources(rs.getInt("mgt_max_allowed_access_sources") > 0 ? rs.getInt("mgt_max_allowed_access_sources") : 0);
				
				WebServerParameters.setManagementWebServerAllowedAccessSources(rs.getString("mgt_allowed_access_sources") != null ? rs.getString("mgt_allowed_access_sources").trim() : "");
				
				String strManagementWebServerRestrictedAccessSourcesEnabled = rs.getString("mgt_restricted_access_sources_enabled") != null ? rs.getString("mgt_restricted_access_sources_enabled").trim() : "";
				for(Constants.Enabled managementWebServerRestrictedAccessSourcesEnabled : Constants.Enabled.values())
			    {
		        	if (strManagementWebServerRestrictedAccessSourcesEnabled.equalsIgnoreCase(managementWebServerRestrictedAccessSourcesEnabled.getValue()))
		        		WebServerParameters.setManagementWebServerRestrictedAccessSourcesEnabled(managementWebServerRestrictedAccessSourcesEnabled);
			    }
				
				String strManagementWebServerRestrictedAccessSourcesMatchType = rs.getString("mgt_restricted_access_sources_match_type") != null ? rs.getString("mgt_restricted_access_sources_match_type").trim() : "";
				for(Constants.MatchType managementWebServerRestrictedAccessSourcesMatchType : Constants.MatchType.values())
			    {
		        	if (strManagementWebServerRestrictedAccessSourcesMatchType.equalsIgnoreCase(managementWebServerRestrictedAccessSourcesMatchType.getValue()))
		        		WebServerParameters.setManagementWebServerRestrictedAccessSourcesMatchType(managementWebServerRestrictedAccessSourcesMatchType);
			    }
				
				WebServerParameters.setManagementWebServerMaxRestrictedAccessSources(rs.getInt("mgt_max_restricted_access_sources") > 0 ? rs.getInt("mgt_max_restricted_access_sources") : 0);
				
				WebServerParameters.setManagementWebServerRestrictedAccessSources(rs.getString("mgt_restricted_access_sources") != null ? rs.getString("mgt_restricted_access_sources").trim() : "");
				
				//Output Parameters
				System.out.println("\nMSG Client Database Parameters ... ");
				// The printout shows every loaded value. Passwords and the integrity secret are
				// replaced by a fixed mask, so these logs never contain the stored secret values.
				System.out.println("Client Parameters ... ");
				System.out.println("Parameters URL                       : "+LocalParameters.getParametersURL());
				System.out.println("Parameters Status                    : "+LocalParameters.getParametersStatus());
				System.out.println("Client ID                            : "+LocalParameters.getClientID());
				System.out.println("Client Name                          : "+LocalParameters.getClientName());
				System.out.println("System User ID                       : "+LocalParameters.getSystemUserID());
				System.out.println("System Username                      : "+LocalParameters.getSystemUsername());
				System.out.println("System Password (Hidden)             : "+"******");
				System.out.println("System Password Type                 : "+LocalParameters.getSystemPasswordType());
				System.out.println("Integrity Hash Enabled               : "+LocalParameters.getIntegrityHashEnabled());
				System.out.println("Integrity Hash InboundCheck          : "+LocalParameters.getIntegrityHashInboundCheck());
				System.out.println("Integrity Hash OutboundCheck         : "+LocalParameters.getIntegrityHashOutboundCheck());
				System.out.println("Integrity Secret (Hidden)            : "+"******");
				System.out.println("Integrity Secret Type                : "+LocalParameters.getIntegritySecretType());
				System.out.println("Client XML Parameters                : "+LocalParameters.getClientXMLParameters());
				// The three starred lines do not print columns of the row. They print MO response
				// settings read back after MSGXMLFactory processed the client XML parameters.
				System.out.println("*Client MO MSG Response Mode         : "+LocalParameters.getClientMOMSGResponseMode());
				System.out.println("*Client MO MSG Response Success Text : "+LocalParameters.getClientMOMSGResponseSuccessText());
				System.out.println("*Client MO MSG Response Error Text   : "+LocalParameters.getClientMOMSGResponseErrorText());
				System.out.println("Client Connection Timeout Seconds    : "+LocalParameters.getClientConnectionTimeoutSeconds());
				System.out.println("Client Encryption Type               : "+LocalParameters.getClientEncryptionType());
				System.out.println("Client Certificate Configuration     : "+LocalParameters.getClientCertificateConfiguration());
				System.out.println("Client Cryptographic Protocol        : "+LocalParameters.getClientCryptographicProtocol());
				System.out.println("Client Certificate Chain Validation  : "+LocalParameters.getClientCertificateChainValidation());
				System.out.println("Client Hostname Verification         : "+LocalParameters.getClientHostnameVerification());
				System.out.println("Client CA Certificate File Path      : "+LocalParameters.getClientCACertificateFilePath());
				System.out.println("Client Certificate File Path         : "+LocalParameters.getClientCertificateFilePath());				
				System.out.println("Client Certificate Password (Hidden) : "+"******");
				System.out.println("Client Certificate Password Type     : "+LocalParameters.getClientCertificatePasswordType());			
				
				// The web-server blocks print the values after defaults have been applied. A port
				// shown as 8443 or 8445 may therefore come from a NULL column and not from
				// configuration.
				System.out.println("\nMessaging Client Web Server Parameters... ");				
				System.out.println("Messaging Web Server ID                                   : "+WebServerParameters.getMessagingWebServerID());
				System.out.println("Messaging Web Server Name                                 : "+WebServerParameters.getMessagingWebServerName());
				System.out.println("Messaging Web Server Enabled                              : "+WebServerParameters.getMessagingWebServerEnabled());
				System.out.println("Messaging Web Server Port                                 : "+WebServerParameters.getMessagingWebServerPort());				
				System.out.println("Messaging Web Server Thread Maximum Pool Size             : "+WebServerParameters.getMessagingWebServerThreadMaximumPoolSize());				
				System.out.println("Messaging Web Server Thread Keep Alive Time               : "+WebServerParameters.getMessagingWebServerThreadKeepAliveTime());				
				System.out.println("Messaging Web Server Cryptography Enabled                 : "+WebServerParameters.getMessagingWebServerCryptographyEnabled());
				System.out.println("Messaging Web Server Cryptographic Protocol               : "+WebServerParameters.getMessagingWebServerCryptographicProtocol());
				System.out.println("Messaging Web Server Client Auth Enabled                  : "+WebServerParameters.getMessagingWebServerClientAuthEnabled());				
				System.out.println("Messaging Web Server Strict Client Auth Check             : "+WebServerParameters.getMessagingWebServerStrictClientAuthCheck());
				System.out.println("Messaging Web Server Home File Path                       : "+WebServerParameters.getMessagingWebServerHomeFilePath());
				System.out.println("Messaging Web Server CA Certificate File Path             : "+WebServerParameters.getMessagingWebServerCACertificateFilePath());								
				System.out.println("Messaging Web Server Certificate File Path                : "+WebServerParameters.getMessagingWebServerCertificateFilePath());				
				System.out.println("Messaging Web Server Certificate Password (Hidden)        : "+"******");				
				System.out.println("Messaging Web Server Certificate Password Type            : "+WebServerParameters.getMessagingWebServerCertificatePasswordType());
				System.out.println("Messaging Web Server Allowed Access Sources Enabled       : "+WebServerParameters.getMessagingWebServerAllowedAccessSourcesEnabled());
				System.out.println("Messaging Web Server Allowed Access Sources Match Type    : "+WebServerParameters.getMessagingWebServerAllowedAccessSourcesMatchType());
				System.out.println("Messaging Web Server Max Allowed Access Sources           : "+WebServerParameters.getMessagingWebServerMaxAllowedAccessSources());
				System.out.println("Messaging Web Server Allowed Access Sources               : "+WebServerParameters.getMessagingWebServerAllowedAccessSources());
				System.out.println("Messaging Web Server Restricted Access Sources Enabled    : "+WebServerParameters.getMessagingWebServerRestrictedAccessSourcesEnabled());
				System.out.println("Messaging Web Server Restricted Access Sources Match Type : "+WebServerParameters.getMessagingWebServerRestrictedAccessSourcesMatchType());
				System.out.println("Messaging Web Server Max Restricted Access Sources        : "+WebServerParameters.getMessagingWebServerMaxRestrictedAccessSources());
				System.out.println("Messaging Web Server Restricted Access Sources            : "+WebServerParameters.getMessagingWebServerRestrictedAccessSources());
				
				System.out.println("\nManagement Client Web Server Parameters... ");				
				System.out.println("Management Web Server ID                                  : "+WebServerParameters.getManagementWebServerID());
				System.out.println("Management Web Server Name                                : "+WebServerParameters.getManagementWebServerName());
				System.out.println("Management Web Server Enabled                             : "+WebServerParameters.getManagementWebServerEnabled());
				System.out.println("Management Web Server Port                                : "+WebServerParameters.getManagementWebServerPort());				
				System.out.println("Management Web Server Thread Maximum Pool Size            : "+WebServerParameters.getManagementWebServerThreadMaximumPoolSize());				
				System.out.println("Management Web Server Thread Keep Alive Time              : "+WebServerParameters.getManagementWebServerThreadKeepAliveTime());				
				System.out.println("Management Web Server Cryptography Enabled                : "+WebServerParameters.getManagementWebServerCryptographyEnabled());
				System.out.println("Management Web Server Cryptographic Protocol              : "+WebServerParameters.getManagementWebServerCryptographicProtocol());
				System.out.println("Management Web Server Client Auth Enabled                 : "+WebServerParameters.getManagementWebServerClientAuthEnabled());				
				System.out.println("Management Web Server Strict Client Auth Check            : "+WebServerParameters.getManagementWebServerStrictClientAuthCheck());
				System.out.println("Management Web Server Home File Path                      : "+WebServerParameters.getManagementWebServerHomeFilePath());
				System.out.println("Management Web Server CA Certificate File Path            : "+WebServerParameters.getManagementWebServerCACertificateFilePath());								
				System.out.println("Management Web Server Certificate File Path               : "+WebServerParameters.getManagementWebServerCertificateFilePath());				
				System.out.println("Management Web Server Certificate Password (Hidden)       : "+"******");				
				System.out.println("Management Web Server Certificate Password Type           : "+WebServerParameters.getManagementWebServerCertificatePasswordType());
				System.out.println("Management Web Server Allowed Access Sources Enabled      : "+WebServerParameters.getManagementWebServerAllowedAccessSourcesEnabled());
				System.out.println("Management Web Server Allowed Access Sources Match Type   : "+WebServerParameters.getManagementWebServerAllowedAccessSourcesMatchType());
				System.out.println("Management Web Server Max Allowed Access Sources          : "+WebServerParameters.getManagementWebServerMaxAllowedAccessSources());
				System.out.println("Management Web Server Allowed Access Sources              : "+WebServerParameters.getManagementWebServerAllowedAccessSources());
				System.out.println("Management Web Server Restricted Access Sources Enabled   : "+WebServerParameters.getManagementWebServerRestrictedAccessSourcesEnabled());
				System.out.println("Management Web Server Restricted Access Sources Match Type: "+WebServerParameters.getManagementWebServerRestrictedAccessSourcesMatchType());
				System.out.println("Management Web Server Max Restricted Access Sources       : "+WebServerParameters.getManagementWebServerMaxRestrictedAccessSources());
				System.out.println("Management Web Server Restricted Access Sources           : "+WebServerParameters.getManagementWebServerRestrictedAccessSources());
				System.out.println("");
				System.out.println("*********************************************************");
				// The handles are closed on the success path before returning. The finally block
				// closes them again, and its empty catches absorb any error from a second close.
				rs.close();
				p.close();
		    	rs = null;
		    	p = null;	
		    	strSQL = null;		    	
		    	return true;
			}
			
			// Reached when the query ran but returned no row for the configured parameters id. No
			// parameter has been changed at this point.
			System.err.println("MSG Client Database Parameters Not Found. Please Confirm System Paremeters has been Set and the ParameterID has been Linked in the Config File.");
			rs.close();
			p.close();
	    	rs = null;
	    	p = null;	
	    	strSQL = null;	
			return false;
		}
		catch(Exception e){
				// Any exception, including one from Crypto or from a write-back that escapes, ends
				// the load with false. Setters called before the exception keep their new values,
				// so parameters can be partly updated.
				System.err.println("Error message DB: " + e.getMessage());
				return false;
			}
		finally{
				// Cleanup runs on every exit path. The empty catches absorb the exception from
				// closing a null or already closed handle.
				try{rs.close();} catch(Exception e) { }
				try{p.close();} catch(Exception e) { }
				rs = null;
				p = null;
				strSQL = null;
			}
		}
	
	/**
	 * Fetches one batch of messages of the given type that are due for sending. It discards
	 * expired rows and rows whose outbound integrity hash does not match, recording a status for
	 * each. Every accepted row is marked RELAYED and returned as an MSG. Returns an empty list
	 * when nothing is due, and null for unsupported database types or any exception.
	 */
	public ArrayList<MSG> getMSGData(Constants.MSGType theMSGType)
	{
		//Instantiating Table based on MSGType
		MSGTable theMSGTable									= null;
		// MT and MO select different table definitions, and every column and table name in the
		// query comes from this object.
		if (theMSGType.equals(Constants.MSGType.MT))
			theMSGTable 										= new MTMSGTable();
		else if (theMSGType.equals(Constants.MSGType.MO))
			theMSGTable 										= new MOMSGTable();
	
		Statement stQuery 										= null;
		ResultSet rs											= null;
		String strSQL 											= null;
		try{
			System.out.println("\nGetting MSG to be sent in the Database ...");
			
    		String strMintelLEFTJOIN							= "";
    		String strMintelWHEREConditions						= "";
    		    		
			//Query MSG
			String strSQLFields = 
					theMSGTable.getMSGTableFieldTransactionID()+","+
					theMSGTable.getMSGTableFieldMSGID()+","+
					theMSGTable.getMSGTableFieldMSGProductID()+","+
					theMSGTable.getMSGTableFieldMSGStatusCode()+","+
					theMSGTable.getMSGTableFieldMSGStatusDescription()+","+
					theMSGTable.getMSGTableFieldMSGStatusDate()+","+
					theMSGTable.getMSGTableFieldSender()+","+
					theMSGTable.getMSGTableFieldReceiver()+","+
					theMSGTable.getMSGTableFieldMSG()+","+
					theMSGTable.getMSGTableFieldMSGType()+","+
					theMSGTable.getMSGTableFieldMSGSourceReference()+","+
					theMSGTable.getMSGTableFieldMSGDestinationReference()+","+					
					theMSGTable.getMSGTableFieldSendIntegrityHash()+","+					
					theMSGTable.getMSGTableFieldScheduleMSG()+","+
					theMSGTable.getMSGTableFieldDateScheduled()+","+
					theMSGTable.getMSGTableFieldApplyTransactionCharge()+","+
					theMSGTable.getMSGTableFieldTransactionDate()+","+
					theMSGTable.getMSGTableFieldDateCreated()+","+
					theMSGTable.getMSGTableFieldMSGPriority()+","+					
					theMSGTable.getMSGTableFieldMSGSendCount()+","+					
					theMSGTable.getMSGTableFieldMSGXMLData();			
			
			// AND binds tighter than OR in both dialects, so the WHERE clause selects either
			// QUEUED rows of this type, or rows of this type in SEND_ERROR or INSUFFICIENT_CREDIT
			// whose status date is older than the retry wait. Rows come back by ascending priority
			// and then transaction id, so a lower priority number is sent first.
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
			    	// For MySQL, pending_minutes is the whole minutes from creation to now. The
			    	// retry window subtracts the wait in seconds, so a wait of 300 admits a failed
			    	// row only when its status date is more than five minutes old. LIMIT caps the
			    	// batch at getMaxMSGPerBatch rows.
			    	strSQL = "SELECT "+strSQLFields+
			    			 ", TIMESTAMPDIFF(MINUTE,"+theMSGTable.getMSGTableFieldDateCreated()+",NOW()) AS pending_minutes "+			    			 
			    			 " FROM "+theMSGTable.getMSGTableName()+
			    			 strMintelLEFTJOIN+			    			
			    			 " WHERE "+
			    			 theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.QUEUED.getValue()+" AND "+
			    			 theMSGTable.getMSGTableFieldMSGType()+" = '"+theMSGType.getValue()+"'"+
			    			 strMintelWHEREConditions+
			    			 " OR ( "+theMSGTable.getMSGTableFieldMSGType()+" = '"+theMSGType.getValue()+"' AND "+
			    			 "("+theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.SEND_ERROR.getValue()+
			    			 " OR "+theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.INSUFFICIENT_CREDIT.getValue()+")"+
			    			 " AND "+
			    			 theMSGTable.getMSGTableFieldMSGStatusDate()+" < TIMESTAMPADD(SECOND,"+"-"+RemoteParameters.getMSGSendRetryWaitSeconds()+" ,NOW())"+
			    			 " ) "+			    			 
			    			 " ORDER BY "+
			    			 theMSGTable.getMSGTableFieldMSGPriority()+", "+
			    			 theMSGTable.getMSGTableFieldTransactionID()+
			    			 " LIMIT "+RemoteParameters.getMaxMSGPerBatch();//Limiting MSG to be Sent
			    	break;
			    	
			    case MicrosoftSQL:
			    	// SQL Server takes the batch cap as TOP right after SELECT instead of LIMIT.
			    	// DATEDIFF and DATEADD with GETDATE play the roles of TIMESTAMPDIFF and
			    	// TIMESTAMPADD with NOW, giving the same pending_minutes and retry window.
			    	strSQL = "SELECT "+"TOP "+RemoteParameters.getMaxMSGPerBatch()+" "+strSQLFields+
			    			 ", DATEDIFF(MINUTE,"+theMSGTable.getMSGTableFieldDateCreated()+",GETDATE()) AS pending_minutes "+			    			 
			    			 " FROM "+theMSGTable.getMSGTableName()+
			    			 strMintelLEFTJOIN+
			    			 " WHERE "+
			    			 theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.QUEUED.getValue()+" AND "+
			    			 theMSGTable.getMSGTableFieldMSGType()+" = '"+theMSGType.getValue()+"'"+
			    			 strMintelWHEREConditions+
			    			 " OR ( "+theMSGTable.getMSGTableFieldMSGType()+" = '"+theMSGType.getValue()+"' AND "+
			    			 "("+theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.SEND_ERROR.getValue()+
			    			 " OR "+theMSGTable.getMSGTableFieldMSGStatusCode()+" = "+Constants.MSGStatusCode.INSUFFICIENT_CREDIT.getValue()+")"+
			    			 " AND "+
			    			 theMSGTable.getMSGTableFieldMSGStatusDate()+" < DATEADD(SECOND,"+"-"+RemoteParameters.getMSGSendRetryWaitSeconds()+" ,GETDATE())"+
			    			 " ) "+			    			 
			    			 " ORDER BY "+
			    			 theMSGTable.getMSGTableFieldMSGPriority()+", "+
			    			 theMSGTable.getMSGTableFieldTransactionID();		    			 
			    	break;
			    	
			    // The unsupported types return null directly. Callers therefore get the same null
			    // as on a database error, not an empty list.
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	return null;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	return null;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	return null;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");			    	
			    	return null;
			}			
			System.out.println("\nGenerating MSGs ...");
			ArrayList<MSG> msgArrList 							= new ArrayList<MSG>();	
			// A plain Statement is used because every value is already part of the SQL text, so
			// there are no placeholders to bind.
			stQuery 											= conn.createStatement();
			rs 													= stQuery.executeQuery(strSQL);
					
			// These holders are declared once and reassigned in full for every row, so no value
			// carries over from the previous message.
			String strTransactionID 							= "";
			long lnMSGID 										= 0;
			long lnMSGProductID 								= 0;
			int intMSGStatusCode 								= 0; 
			String strMSGStatusDescription 						= "";
			String strMSGStatusDate 							= "";
			String strSender 									= "";
			String strReceiver 									= "";
			String strMSG 										= "";
			String strMSGType 									= "";
			String strMSGSourceReference 						= "";
			String strMSGDestinationReference 					= "";
			String strMSGXMLData 								= "";
			int intPriority 									= 0;
			int intSendCount 									= 0;
			String strSendIntegrityHash 						= "";
			
			String strScheduleMSG								= "";
			String strDateScheduled								= "";
			
			String strApplyTransactionCharge					= "";
			
			String strTransactionDate							= "";
			String strDateCreated								= "";
			
			int intCount 										= 0;
			while(rs.next())
			{
				// intCount counts every row read, including expired and rejected ones. The
				// numbered printout and the final total can therefore run ahead of the number of
				// messages actually returned.
				intCount++;
				// Text columns follow one rule: NULL becomes an empty string, and anything else is
				// trimmed. The exceptions are the type, XML and charge columns further down, which
				// have their own defaults.
				strTransactionID 								= rs.getString(theMSGTable.getMSGTableFieldTransactionID()) != null ? rs.getString(theMSGTable.getMSGTableFieldTransactionID()).trim() : "";
				lnMSGID 										= rs.getLong(theMSGTable.getMSGTableFieldMSGID());
				lnMSGProductID 									= rs.getLong(theMSGTable.getMSGTableFieldMSGProductID());
				intMSGStatusCode 								= rs.getInt(theMSGTable.getMSGTableFieldMSGStatusCode());
				strMSGStatusDescription 						= rs.getString(theMSGTable.getMSGTableFieldMSGStatusDescription()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGStatusDescription()).trim() : "";
				strMSGStatusDate 								= rs.getString(theMSGTable.getMSGTableFieldMSGStatusDate()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGStatusDate()).trim() : "";
				strSender 										= rs.getString(theMSGTable.getMSGTableFieldSender()) != null ? rs.getString(theMSGTable.getMSGTableFieldSender()).trim() : "";
				strReceiver 									= rs.getString(theMSGTable.getMSGTableFieldReceiver()) != null ? rs.getString(theMSGTable.getMSGTableFieldReceiver()).trim() : "";
				strMSG 											= rs.getString(theMSGTable.getMSGTableFieldMSG()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSG()).trim() : "";
				// A NULL type column is read as MT. This matters because the type text takes part
				// in the integrity hash input.
				strMSGType 										= rs.getString(theMSGTable.getMSGTableFieldMSGType()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGType()).trim() : Constants.MSGType.MT.getValue();
				strMSGSourceReference 							= rs.getString(theMSGTable.getMSGTableFieldMSGSourceReference()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGSourceReference()).trim() : "";
				strMSGDestinationReference 						= rs.getString(theMSGTable.getMSGTableFieldMSGDestinationReference()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGDestinationReference()).trim() : "";
				// NULL XML data is replaced by the empty element shown here, and that replacement
				// is also what goes into the integrity hash. A sender that hashes a missing XML
				// value differently will therefore fail the check.
				strMSGXMLData 									= rs.getString(theMSGTable.getMSGTableFieldMSGXMLData()) != null ? rs.getString(theMSGTable.getMSGTableFieldMSGXMLData()).trim() : "<OTHER_DETAILS/>";
				intPriority 									= rs.getInt(theMSGTable.getMSGTableFieldMSGPriority());
				intSendCount 									= rs.getInt(theMSGTable.getMSGTableFieldMSGSendCount());
				strSendIntegrityHash 							= rs.getString(theMSGTable.getMSGTableFieldSendIntegrityHash()) != null ? rs.getString(theMSGTable.getMSGTableFieldSendIntegrityHash()).trim() : "";

				strScheduleMSG									= rs.getString(theMSGTable.getMSGTableFieldScheduleMSG()) != null ? rs.getString(theMSGTable.getMSGTableFieldScheduleMSG()).trim() : "";
				strDateScheduled								= rs.getString(theMSGTable.getMSGTableFieldDateScheduled()) != null ? rs.getString(theMSGTable.getMSGTableFieldDateScheduled()).trim() : "";

				// A NULL charge column defaults to the YES value, both for the hash input and for
				// the charge set on the message later.
				strApplyTransactionCharge						= rs.getString(theMSGTable.getMSGTableFieldApplyTransactionCharge()) != null ? rs.getString(theMSGTable.getMSGTableFieldApplyTransactionCharge()).trim() : Constants.Enabled.YES.getValue();

				strTransactionDate 								= rs.getString(theMSGTable.getMSGTableFieldTransactionDate()) != null ? rs.getString(theMSGTable.getMSGTableFieldTransactionDate()).trim() : "";
				strDateCreated 									= rs.getString(theMSGTable.getMSGTableFieldDateCreated()) != null ? rs.getString(theMSGTable.getMSGTableFieldDateCreated()).trim() : "";

				// The query's pending_minutes decides expiry. With an expiry of 60 minutes, a row
				// pending 59 goes on to the integrity check, while one pending 60 or more goes to
				// the expired branch.
				MSGResponse theMSGResponse = new MSGResponse();
				
				//Messages pending longer than the expiry time are not sent
				if (RemoteParameters.getMSGExpiryMinutes() > rs.getLong("pending_minutes"))
				{
					
					//Data Integrity Check
					boolean bDataIntegrityOK													= true;
					// The hash is checked only when both the global flag and the outbound flag are
					// YES. Otherwise bDataIntegrityOK stays true and every unexpired row is
					// accepted.
					if (LocalParameters.getIntegrityHashEnabled().equals(Constants.Enabled.YES))
					{	
						if (LocalParameters.getIntegrityHashOutboundCheck().equals(Constants.Enabled.YES))
						{						
							//Trim dates to "yyyy-MM-dd HH:mm:ss"
							strTransactionDate 													= strTransactionDate.length() > 19 ? strTransactionDate.substring(0, 19) : strTransactionDate;
							// Both dates are cut to their first 19 characters, which removes any
							// fractional seconds. Because the cut values are assigned back, the
							// MSG built below also carries the shortened transaction and scheduled
							// dates.
							strDateScheduled													= strDateScheduled.length() > 19 ? strDateScheduled.substring(0, 19) : strDateScheduled ;
																						
							// Fields are joined with dashes and the secret comes last. For
							// example, transaction T1, product 7, MT, YES, sender A, receiver B,
							// text hi, source R, no schedule, date D and XML X with secret S give
							// T1-7-MT-YES-A-B-hi-R--D-X-S. The doubled dash marks the omitted
							// scheduled date.
							String strIntegrirtyHash 											= strTransactionID+"-"+lnMSGProductID+"-"+strMSGType+"-"+
																								  strApplyTransactionCharge+"-"+strSender+"-"+strReceiver+"-"+strMSG+"-"+
																								  strMSGSourceReference+"-"+
																								  (strScheduleMSG.equalsIgnoreCase(Constants.Enabled.YES.getValue()) ? strDateScheduled : "")+"-"+
																								  strTransactionDate+"-"+strMSGXMLData+"-"+
														                 								  LocalParameters.getIntegritySecret();
	        				
							//Hash using SHA-256
	        				strIntegrirtyHash 													= Utils.hash("SHA-256", strIntegrirtyHash);				
	        				
	        				// The computed digest is compared case-insensitively with the stored
	        				// send hash, so a digest stored in upper- or lower-case hex still
	        				// matches.
	        				bDataIntegrityOK 													= (strIntegrirtyHash.equalsIgnoreCase(strSendIntegrityHash)) ? true : false;
						}
					}
					
										
        			// Only rows that are unexpired and pass the check become MSG objects and are
        			// added to the returned list.
        			if (bDataIntegrityOK)
        			{
						MSG theMSG 														= new MSG();
						theMSG.setTransactionID(strTransactionID);
						theMSG.setMSGID(lnMSGID);
						theMSG.setProductID(lnMSGProductID);
						theMSG.setMSGStatusCode(intMSGStatusCode);
						theMSG.setMSGStatusDescription(strMSGStatusDescription);
						theMSG.setMSGStatusDate(strMSGStatusDate);
						theMSG.setSender(strSender);
						theMSG.setReceiver(strReceiver);
						theMSG.setMSG(strMSG);
						// A type text that matches no MSGType constant leaves the message type
						// unset, because the setter is never called.
						for(Constants.MSGType msgType : Constants.MSGType.values())
					    {
				        	if (strMSGType.equalsIgnoreCase(msgType.getValue()))
				        		theMSG.setMSGType(msgType);
					    }
						theMSG.setMSGSourceReference(strMSGSourceReference);
						theMSG.setMSGDestinationReference(strMSGDestinationReference);
						theMSG.setMSGXMLData(strMSGXMLData);
						theMSG.setPriority(intPriority);
						theMSG.setSendCount(intSendCount);
						theMSG.setIntegrityHash(strSendIntegrityHash);
						
						for(Constants.ScheduleMSG scheduleMSG : Constants.ScheduleMSG.values())
					    {
				        	if (strScheduleMSG.equalsIgnoreCase(scheduleMSG.getValue()))
				        		theMSG.setScheduleMSG(scheduleMSG);
					    }
						theMSG.setDateScheduled(strDateScheduled);
						
						// A purely numeric charge such as 12 or 0.50 is kept as text. Anything
						// else starts as YES and is replaced by the matching Enabled value, so no
						// becomes the NO value while maybe stays YES. Values like -1 or 5. are not
						// numeric here and go through the enum path.
						if (strApplyTransactionCharge.matches("\\d+(\\.\\d+)?"))
							theMSG.setApplyTransactionCharge(strApplyTransactionCharge);
						else
						{
							theMSG.setApplyTransactionCharge(Constants.Enabled.YES.getValue());
							strApplyTransactionCharge = strApplyTransactionCharge.toUpperCase();
							for(Constants.Enabled applyTransactionCharge : Constants.Enabled.values())
							{
					        	if (strApplyTransactionCharge.equalsIgnoreCase(applyTransactionCharge.getValue()))
					        		theMSG.setApplyTransactionCharge(applyTransactionCharge.getValue());
						    }
						}
						theMSG.setTransactionDate(strTransactionDate);
						theMSG.setDateCreated(strDateCreated);
						
						//Prepare Server Response MSG						
						String strResponseMSGStatusDescription 			= "MSG Relayed for Sending ...";
						System.out.println(strResponseMSGStatusDescription);
						// The response carries the transaction id and the message type of this
						// batch. No message id is set on this response before it is used for the
						// status update.
						theMSGResponse.setTransactionID(theMSG.getTransactionID());
						theMSGResponse.setMSGType(theMSGType.getValue());
						theMSGResponse.setResponse(Constants.MSGServerResponse.OK.getValue());
						theMSGResponse.setResponseCode(Constants.MSGStatusCode.RELAYED.getValue());
						theMSGResponse.setResponseDescription(strResponseMSGStatusDescription);
						// The response hash is generated after every other response field is set,
						// using the plaintext integrity secret. Reordering these lines would hash
						// incomplete data.
						theMSGResponse.setIntegrityHash(theMSGResponse.generateServerResponseIntegrityHash(LocalParameters.getIntegritySecret()));						
						// Updating the row to RELAYED before adding it to the list takes it out of
						// the QUEUED set, so the next poll does not return it again.
						// QueueValidRelayedMSG is what moves RELAYED rows back to QUEUED later.
						setMSGServerResponseStatus(theMSGResponse);
						
						//Add MSG to Queue
						msgArrList.add(theMSG);
						
						//Print MSG
						System.out.println("\n("+intCount+") MSG Generated:");
						// The printed values are read back from the MSG object. They therefore
						// show the shortened dates and the normalised charge, not the raw columns.
						System.out.println("Transaction ID            : "+theMSG.getTransactionID());
						System.out.println("MSG ID                    : "+theMSG.getMSGID());
						System.out.println("MSG Product ID            : "+theMSG.getProductID());
						System.out.println("MSG Status Code           : "+theMSG.getMSGStatusCode());
						System.out.println("MSG Status Description    : "+theMSG.getMSGStatusDescription());
						System.out.println("MSG Status Date           : "+theMSG.getMSGStatusDate());
						System.out.println("Sender                    : "+theMSG.getSender());
						System.out.println("Receiver                  : "+theMSG.getReceiver());
						System.out.println("MSG                       : "+theMSG.getMSG());
						System.out.println("MSG Type                  : "+theMSG.getMSGType());
						System.out.println("MSG Source Reference      : "+theMSG.getMSGSourceReference());
						System.out.println("MSG Destination Reference : "+theMSG.getMSGDestinationReference());
						System.out.println("MSG XML Data              : "+theMSG.getMSGXMLData());
						System.out.println("MSG Priority              : "+theMSG.getPriority());
						System.out.println("MSG Send Count            : "+theMSG.getSendCount());
						System.out.println("Integrity Hash            : "+theMSG.getIntegrityHash());
						System.out.println("Schedule MSG              : "+theMSG.getScheduleMSG());
						System.out.println("Date Scheduled            : "+theMSG.getDateScheduled());
						System.out.println("Apply Transaction Charge  : "+theMSG.getApplyTransactionCharge());
						System.out.println("Transaction Date          : "+theMSG.getTransactionDate());
						System.out.println("Date Created              : "+theMSG.getDateCreated());
        			}
					else {
							// A failed integrity check is recorded as TRANSACTION_REJECTED_ERROR
							// with an ERROR response. The message is not added to the list.
							String strResponseMSGStatusDescription = "Security Violation - Integrity Check Failed. Transaction NOT Sent";
							System.out.println("Transaction ID '"+strTransactionID+"' FAILED : "+strResponseMSGStatusDescription);
							theMSGResponse.setTransactionID(strTransactionID);
							theMSGResponse.setMSGType(theMSGType.getValue());
							theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
							theMSGResponse.setResponseCode(Constants.MSGStatusCode.TRANSACTION_REJECTED_ERROR.getValue());
							theMSGResponse.setResponseDescription(strResponseMSGStatusDescription);
							theMSGResponse.setIntegrityHash(theMSGResponse.generateServerResponseIntegrityHash(LocalParameters.getIntegritySecret()));
							// Passing true raises the row's priority number by one and increments
							// its send count. The row is picked up again by this query only if the
							// rejected code equals one of the QUEUED, SEND_ERROR or
							// INSUFFICIENT_CREDIT codes.
							setMSGServerResponseStatus(theMSGResponse, true);
						}
				}
				else {
						// The description quotes the configured expiry in minutes and is stored as
						// the row's status description through the response below.
						String strResponseMSGStatusDescription = "Message has taken too long than the Maximum allowed time of "+RemoteParameters.getMSGExpiryMinutes()+" minutes to be sent.";
						System.out.println("Transaction ID '"+strTransactionID+"' has EXPIRED - "+strResponseMSGStatusDescription);
						theMSGResponse.setTransactionID(strTransactionID);
						theMSGResponse.setMSGType(theMSGType.getValue());
						theMSGResponse.setResponse(Constants.MSGServerResponse.ERROR.getValue());
						theMSGResponse.setResponseCode(Constants.MSGStatusCode.EXPIRED.getValue());
						theMSGResponse.setResponseDescription(strResponseMSGStatusDescription);
						theMSGResponse.setIntegrityHash(theMSGResponse.generateServerResponseIntegrityHash(LocalParameters.getIntegritySecret()));
						// Expired rows get the same priority increase and send-count increment as
						// rejected ones, under the EXPIRED code.
						setMSGServerResponseStatus(theMSGResponse, true);
					}
			}
			// The total printed here is the number of rows fetched, not the number of messages
			// returned.
			System.out.println("\n"+intCount+" MSG Found in the Database");//Record Count Found 
			rs.close();
			stQuery.close();
	    	rs 													= null;
	    	stQuery 											= null;
	    	strSQL												= null;
			return msgArrList;			
		}
		catch(Exception e){
				// Any exception returns null, even when some rows were already marked RELAYED and
				// some responses already written before the failure.
				System.err.println("Error message DB: " + e.getMessage());
				return null;
			}
		finally{
				// Reached on every exit, including the early null returns, when rs and stQuery may
				// still be null. The empty catches absorb the resulting exceptions.
				try{rs.close();} catch(Exception e) { }
				try{stQuery.close();} catch(Exception e) { }
				rs = null;
				stQuery = null;
				strSQL = null;
			}
		}
	
	/**
	 * Looks up a message's current status by transaction id and maps the stored integer to the
	 * matching MSGStatusCode constant. Returns null when the row is missing, the integer matches
	 * no constant, the database type is unsupported, or an exception occurs.
	 */
	public Constants.MSGStatusCode getMSGStatusCode(String strMSGType, String strTransactionID){
	
		//Instantiating Table based on MSGType
		MSGTable theMSGTable 					= null;
		// The type is compared as text, case-insensitively, so mt and MT select the same table.
		if (strMSGType.equalsIgnoreCase(Constants.MSGType.MT.getValue()))
			theMSGTable 						= new MTMSGTable();
		else if (strMSGType.equalsIgnoreCase(Constants.MSGType.MO.getValue()))
			theMSGTable 						= new MOMSGTable();
		
		NamedParameterStatement p               = null;
	    Constants.MSGStatusCode theMSGStatusCode = null;
	    ResultSet rs						    = null;
		String strSQL 							= null;
		try{			
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					strSQL						= "SELECT "+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" "+
												  "FROM "+theMSGTable.getMSGTableName()+" "+
												  "WHERE "+theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strSQL						= "SELECT "+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" "+
			    								  "FROM "+theMSGTable.getMSGTableName()+" "+
												  "WHERE "+theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	return null;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	return null;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	return null;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");	
			    	return null;
			}			
			// The transaction id is bound as a named parameter, not joined into the SQL text.
			p = new NamedParameterStatement(conn,strSQL);
			p.setString("transaction_id",strTransactionID);	

			rs = p.executeQuery();
			if(rs.next())
			{
				int intMSGStatusCode 				= rs.getInt(theMSGTable.getMSGTableFieldMSGStatusCode());
				// The loop stops at the first constant whose value equals the stored code. The
				// result depends on constant order only if two constants share a value.
				for(Constants.MSGStatusCode msgStatusCode : Constants.MSGStatusCode.values())
			    {
		        	if (msgStatusCode.getValue() == intMSGStatusCode)
		        	{
		        		theMSGStatusCode 			= msgStatusCode;
		        		break;
		        	}
			    }
			}
			rs.close();
			p.close();
	    	rs 										= null;
	    	p 										= null;
	    	strSQL 									= null;
	    }
		catch(Exception e){
				// The exception is printed, and execution continues to the shared return, which
				// yields null when no code was found before the failure.
				System.err.println("Error message DB: " + e.getMessage());
			}
		finally{
			try{rs.close();} catch(Exception e) { }
			try{p.close();} catch(Exception e) { }
	    	rs 										= null;
	    	p 										= null;
	    	strSQL 									= null;
			}
		// A single return after the finally block serves every path except the unsupported-type
		// early returns.
		return theMSGStatusCode;
		}	
	
	/**
	 * Stores an encrypted client certificate password on the configured parameters row, marks its
	 * type as ENCRYPTED and stamps date_modified. Errors are printed and swallowed, so the caller
	 * cannot tell whether the update happened.
	 */
	public void setEncryptedClientCertificatePassword(String strClientCertificatePassword_ENCRYPTED)
	{
		String strUpdateSQL							= null;
		NamedParameterStatement pUpdateParameters	= null;
		try{
			// For types other than MySQL and MicrosoftSQL only a message is printed, and
			// strUpdateSQL stays null when the statement is built below.
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
			    	
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
												  "SET client_certificate_password = :client_certificate_password,"+												 
												  " client_certificate_password_type = :client_certificate_password_type,"+												  
												  " date_modified = NOW()"+
												  " WHERE parameters_id = :parameters_id";
			    	break;
			    	
			    case MicrosoftSQL:
			    	
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
							  					  "SET client_certificate_password = :client_certificate_password,"+												  
							  					  " client_certificate_password_type = :client_certificate_password_type,"+												  
							  					  " date_modified = GETDATE()"+
							  					  " WHERE parameters_id = :parameters_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			// The parameters row is taken from LocalParameters, not from an argument, unlike the
			// system-password and integrity-secret variants.
			pUpdateParameters 					= new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateParameters.setString("client_certificate_password",strClientCertificatePassword_ENCRYPTED);
			// The type is set to ENCRYPTED in the same UPDATE, so the next parameter load takes
			// the decrypt branch for this password.
			pUpdateParameters.setString("client_certificate_password_type",Constants.PasswordType.ENCRYPTED.getValue());
			pUpdateParameters.setLong("parameters_id",LocalParameters.getParametersID());										
			pUpdateParameters.executeUpdate();
			// The statement is closed here on success. The finally block closes it again inside
			// its own try, where a second close does no harm.
			pUpdateParameters.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 						= null;
			if (pUpdateParameters != null)
				try{pUpdateParameters.close();} catch (Exception e) {}
			pUpdateParameters 					= null;
		}
	}
	
	/**
	 * Stores the encrypted system password and its ENCRYPTED type on the given parameters row.
	 * setGlobalMSGParameters calls it only when the stored type was not already ENCRYPTED.
	 */
	public void setEncryptedSystemPassword(long lnParametersID, String strSystemPassword_ENCRYPTED)
	{
		String strUpdateSQL							= null;
		NamedParameterStatement pUpdateParameters	= null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// Both dialects differ only in the timestamp function, NOW() or GETDATE(),
					// used for date_modified.
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
												  "SET system_password = :system_password,"+												  
												  " system_password_type = :system_password_type,"+
												  " date_modified = NOW()"+
												  " WHERE parameters_id = :parameters_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
							  					  "SET system_password = :system_password,"+												  
							  					  " system_password_type = :system_password_type,"+
							  					  " date_modified = GETDATE()"+
							  					  " WHERE parameters_id = :parameters_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			pUpdateParameters 					= new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateParameters.setString("system_password",strSystemPassword_ENCRYPTED);										
			pUpdateParameters.setString("system_password_type",Constants.PasswordType.ENCRYPTED.getValue());
			// The row is chosen by the caller's id. setGlobalMSGParameters passes
			// LocalParameters.getParametersID(), the same row it just read.
			pUpdateParameters.setLong("parameters_id",lnParametersID);										
			pUpdateParameters.executeUpdate();
			pUpdateParameters.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 						= null;
			if (pUpdateParameters != null)
				try{pUpdateParameters.close();} catch (Exception e) {}
			pUpdateParameters 					= null;
		}
	}
	
	/**
	 * Stores the encrypted integrity secret and its ENCRYPTED type on the given parameters row. As
	 * with the other write-backs, errors are printed and not returned.
	 */
	public void setEncryptedIntegritySecret(long lnParametersID, String strIntegritySecret_ENCRYPTED)
	{
		String strUpdateSQL							= null;
		NamedParameterStatement pUpdateParameters	= null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
												  "SET integrity_secret = :integrity_secret,"+												  
												  " integrity_secret_type = :integrity_secret_type,"+
												  " date_modified = NOW()"+
												  " WHERE parameters_id = :parameters_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientParametersTableName()+" "+
							  					  "SET integrity_secret = :integrity_secret,"+												  
							  					  " integrity_secret_type = :integrity_secret_type,"+
							  					  " date_modified = GETDATE()"+
							  					  " WHERE parameters_id = :parameters_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			// Once this update succeeds, the next setGlobalMSGParameters run decrypts the secret
			// instead of encrypting it again.
			pUpdateParameters 					= new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateParameters.setString("integrity_secret",strIntegritySecret_ENCRYPTED);										
			pUpdateParameters.setString("integrity_secret_type",Constants.PasswordType.ENCRYPTED.getValue());
			pUpdateParameters.setLong("parameters_id",lnParametersID);										
			pUpdateParameters.executeUpdate();
			pUpdateParameters.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 						= null;
			if (pUpdateParameters != null)
				try{pUpdateParameters.close();} catch (Exception e) {}
			pUpdateParameters 					= null;
		}
	}
	
	/**
	 * Stores an encrypted certificate password and its ENCRYPTED type on one row of the web-server
	 * table, keyed by web_server_id. It is used for both the messaging and the management server.
	 */
	public void setEncryptedWebServerCertificatePassword(long lnWebServerID, String strWebServerCertificatePassword_ENCRYPTED)
	{
		String strUpdateSQL							= null;
		NamedParameterStatement pUpdateParameters	= null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// The update targets the web-server parameters table, not the client
					// parameters table, and uses the generic certificate_password columns shared
					// by both server roles.
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientWebServersParametersTableName()+" "+
												  "SET certificate_password = :certificate_password,"+												 
												  " certificate_password_type = :certificate_password_type,"+												  
												  " date_modified = NOW()"+
												  " WHERE web_server_id = :web_server_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 				= "UPDATE "+LocalParameters.getClientWebServersParametersTableName()+" "+
							  					  "SET certificate_password = :certificate_password,"+												  
							  					  " certificate_password_type = :certificate_password_type,"+												  
							  					  " date_modified = GETDATE()"+
							  					  " WHERE web_server_id = :web_server_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			pUpdateParameters 					= new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateParameters.setString("certificate_password",strWebServerCertificatePassword_ENCRYPTED);
			pUpdateParameters.setString("certificate_password_type",Constants.PasswordType.ENCRYPTED.getValue());
			// An id of 0, which setGlobalMSGParameters stores when the column was NULL, is bound
			// as is and updates only a row that has web_server_id 0.
			pUpdateParameters.setLong("web_server_id",lnWebServerID);										
			pUpdateParameters.executeUpdate();			
			pUpdateParameters.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 						= null;
			if (pUpdateParameters != null)
				try{pUpdateParameters.close();} catch (Exception e) {}
			pUpdateParameters 					= null;
		}
	}
	
	/**
	 * Records a server response on the message row with the given transaction id. It sets the
	 * message id, status code, description, response integrity hash and a fresh status date.
	 * Returns the number of rows updated, or 0 on an unsupported type or any error.
	 */
	public int setMSGServerResponseStatus(MSGResponse theMSGResponse){
		
		//Instantiating Table based on MSGType
		MSGTable theMSGTable 				= null;
		// The table is chosen from the response's type text, case-insensitively. getMSGData sets
		// that text from the batch type.
		if (theMSGResponse.getMSGType().equalsIgnoreCase(Constants.MSGType.MT.getValue()))
			theMSGTable 					= new MTMSGTable();
		else if (theMSGResponse.getMSGType().equalsIgnoreCase(Constants.MSGType.MO.getValue()))
			theMSGTable 					= new MOMSGTable();
		
		String strUpdateSQL = null;
		NamedParameterStatement pUpdateStatus = null;
		int intUpdateCount = 0;
		try
		{
			// Unlike the overload below, this version does not change priority or send count, so a
			// RELAYED mark does not count as a send attempt.
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					strUpdateSQL 				= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
												  "SET "+
												  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id, "+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
												  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
												  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
												  theMSGTable.getMSGTableFieldMSGStatusDate()+" = NOW()"+
												  " WHERE "+
												  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 				= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
												  "SET "+
												  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id, "+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
												  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
												  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
												  theMSGTable.getMSGTableFieldMSGStatusDate()+" = GETDATE()"+
												  " WHERE "+
												  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			// The message id column is overwritten with the response's id, whatever value the
			// response holds at this point.
			pUpdateStatus = new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateStatus.setLong("msg_id",theMSGResponse.getMSGID());			
			pUpdateStatus.setString("transaction_id",theMSGResponse.getTransactionID());
			pUpdateStatus.setInt("msg_status_code",theMSGResponse.getResponseCode());
			pUpdateStatus.setString("msg_status_description",theMSGResponse.getResponseDescription());
			pUpdateStatus.setString("msg_response_integrity_hash",theMSGResponse.getIntegrityHash());			
			// executeUpdate gives the number of rows matched by the transaction id. 0 means no
			// such row.
			intUpdateCount = pUpdateStatus.executeUpdate();				
			pUpdateStatus.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 	= null;
			if (pUpdateStatus != null)
				try{pUpdateStatus.close();} catch (Exception e) {}
			pUpdateStatus 	= null;
		}
		// 0 is returned both when no row matched and when an exception was caught, so a caller
		// cannot tell these cases apart.
		return intUpdateCount;
	}
	
	/**
	 * Like the overload above, but it also increments the send count and, when bLowerMSGPriority
	 * is true, adds one to the priority number. Because getMSGData orders by ascending priority, a
	 * higher number sorts the row later in future batches.
	 */
	public int setMSGServerResponseStatus(MSGResponse theMSGResponse, boolean bLowerMSGPriority){
		
		//Instantiating Table based on MSGType
		MSGTable theMSGTable 		= null;
		if (theMSGResponse.getMSGType().equalsIgnoreCase(Constants.MSGType.MT.getValue()))
			theMSGTable 			= new MTMSGTable();
		else if (theMSGResponse.getMSGType().equalsIgnoreCase(Constants.MSGType.MO.getValue()))
			theMSGTable 			= new MOMSGTable();
		
		String strUpdateSQL = null;
		NamedParameterStatement pUpdateStatus = null;
		int intUpdateCount = 0;
		try
		{
			// With the flag false the fragment is empty and only the send count changes. For
			// example, priority 100 and send count 2 become 101 and 3 with the flag, or 100 and 3
			// without it.
			String strPriorityField = "";
			if (bLowerMSGPriority)					
				strPriorityField 	= " "+theMSGTable.getMSGTableFieldMSGPriority()+" = "+theMSGTable.getMSGTableFieldMSGPriority()+" + 1, ";
			
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// The priority fragment sits between the status-date assignment and the
					// send-count increment. Its trailing comma keeps the SET list valid when it is
					// present, and nothing is inserted when it is empty.
					strUpdateSQL 	= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
									  "SET "+
									  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id, "+
									  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
									  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
									  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
									  theMSGTable.getMSGTableFieldMSGStatusDate()+" = NOW(),"+
									  strPriorityField+
									  theMSGTable.getMSGTableFieldMSGSendCount()+" = "+theMSGTable.getMSGTableFieldMSGSendCount()+" + 1"+
									  " WHERE "+
									  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 	= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
									  "SET "+
									  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id, "+
									  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
									  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
									  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
									  theMSGTable.getMSGTableFieldMSGStatusDate()+" = GETDATE(),"+
									  strPriorityField+
									  theMSGTable.getMSGTableFieldMSGSendCount()+" = "+theMSGTable.getMSGTableFieldMSGSendCount()+" + 1"+
									  " WHERE "+
									  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			// The parameter names bound here must match the placeholders in both dialect strings.
			// The priority and send-count changes need no binding, because they are arithmetic on
			// the existing columns.
			pUpdateStatus = new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateStatus.setLong("msg_id",theMSGResponse.getMSGID());			
			pUpdateStatus.setString("transaction_id",theMSGResponse.getTransactionID());
			pUpdateStatus.setInt("msg_status_code",theMSGResponse.getResponseCode());
			pUpdateStatus.setString("msg_status_description",theMSGResponse.getResponseDescription());
			pUpdateStatus.setString("msg_response_integrity_hash",theMSGResponse.getIntegrityHash());			
			intUpdateCount = pUpdateStatus.executeUpdate();				
			pUpdateStatus.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 	= null;
			if (pUpdateStatus != null)
				try{pUpdateStatus.close();} catch (Exception e) {}
			pUpdateStatus 	= null;
		}
		// The number of rows updated, or 0 after an error or an unsupported database type.
		return intUpdateCount;
	}
	
	/**
	 * Stores a final send result on the message row with the given transaction id. It sets the
	 * message id, status, description, destination reference, response date, response XML and
	 * response hash, and stamps the status date. Returns the number of rows updated, or 0 on any
	 * failure.
	 */
	public int updateMSGResultStatus(MSGResult theMSGResult){
		
		//Instantiating Table based on MSGType
		MSGTable theMSGTable 				= null;
		if (theMSGResult.getMSGType().equalsIgnoreCase(Constants.MSGType.MT.getValue()))
			theMSGTable 					= new MTMSGTable();
		else if (theMSGResult.getMSGType().equalsIgnoreCase(Constants.MSGType.MO.getValue()))
			theMSGTable 					= new MOMSGTable();
		
		String strUpdateSQL = null;
		NamedParameterStatement pUpdateStatus = null;
		int intUpdateCount = 0;
		try
		{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// Besides the status fields, this update writes the destination reference and
					// response details that setMSGServerResponseStatus leaves untouched. The
					// response date comes from the result object, while the status date is taken
					// from the database clock.
					strUpdateSQL 				= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
												  "SET "+
												  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id,"+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
												  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
												  theMSGTable.getMSGTableFieldMSGDestinationReference()+" = :msg_destination_reference, "+
												  theMSGTable.getMSGTableFieldResponseDate()+"= :msg_response_date, "+
												  theMSGTable.getMSGTableFieldResponseXMLData()+"= :msg_response_xml_data, "+
												  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
												  theMSGTable.getMSGTableFieldMSGStatusDate()+" = NOW()"+
												  " WHERE "+
												  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 				= "UPDATE "+ theMSGTable.getMSGTableName() +" "+
												  "SET "+
												  theMSGTable.getMSGTableFieldMSGID()+" = :msg_id,"+
												  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :msg_status_code, "+
												  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
												  theMSGTable.getMSGTableFieldMSGDestinationReference()+" = :msg_destination_reference, "+
												  theMSGTable.getMSGTableFieldResponseDate()+"= :msg_response_date, "+
												  theMSGTable.getMSGTableFieldResponseXMLData()+"= :msg_response_xml_data, "+
												  theMSGTable.getMSGTableFieldResponseIntegrityHash()+" = :msg_response_integrity_hash, "+												  
												  theMSGTable.getMSGTableFieldMSGStatusDate()+" = GETDATE()"+
												  " WHERE "+
												  theMSGTable.getMSGTableFieldTransactionID()+" = :transaction_id";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			pUpdateStatus = new NamedParameterStatement(conn,strUpdateSQL);
			pUpdateStatus.setLong("msg_id",theMSGResult.getMSGID());			
			pUpdateStatus.setString("transaction_id",theMSGResult.getTransactionID());
			pUpdateStatus.setInt("msg_status_code",theMSGResult.getResponseCode());
			pUpdateStatus.setString("msg_status_description",theMSGResult.getResponseDescription());
			// The result's reference becomes the destination reference column, and its other
			// details become the response XML data.
			pUpdateStatus.setString("msg_destination_reference",theMSGResult.getReference());
			pUpdateStatus.setString("msg_response_date",theMSGResult.getDateCreated());
			pUpdateStatus.setString("msg_response_xml_data",theMSGResult.getOtherDetails());
			pUpdateStatus.setString("msg_response_integrity_hash",theMSGResult.getIntegrityHash());			
			intUpdateCount = pUpdateStatus.executeUpdate();				
			pUpdateStatus.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 	= null;
			if (pUpdateStatus != null)
				try{pUpdateStatus.close();} catch (Exception e) {}
			pUpdateStatus 	= null;
		}
		return intUpdateCount;
	}	
		
	/**
	 * Moves RELAYED rows of one type back to QUEUED so that the next getMSGData poll sends them
	 * again. A row is moved only while its send count is below the configured maximum and it was
	 * created within the expiry window. Each moved row has its send count incremented and its
	 * status date restamped.
	 */
	public void QueueValidRelayedMSG(Constants.MSGType theMSGType)
	{		
		//Instantiating Table based on MSGType
		MSGTable theMSGTable			= null;
		// Types other than MT and MO leave the table definition null.
		if (theMSGType.equals(Constants.MSGType.MT))
			theMSGTable 				= new MTMSGTable();
		else if (theMSGType.equals(Constants.MSGType.MO))
			theMSGTable 				= new MOMSGTable();
		
		String strUpdateSQL				= null;
		NamedParameterStatement pQueueValidRelayedMSG = null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// With a maximum of 3, rows with send counts 0, 1 and 2 are requeued and
					// become 1, 2 and 3, while a row already at 3 stays RELAYED. The expiry
					// placeholder sits inside the date function and is bound as an integer below.
					strUpdateSQL 		= "UPDATE "+theMSGTable.getMSGTableName()+" "+
										  "SET "+
										  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :new_msg_status_code, "+
										  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
										  theMSGTable.getMSGTableFieldMSGStatusDate()+" = NOW(), "+
										  theMSGTable.getMSGTableFieldMSGSendCount()+" = "+theMSGTable.getMSGTableFieldMSGSendCount()+" + 1"+
										  " WHERE "+
										  theMSGTable.getMSGTableFieldMSGSendCount()+" < :msg_send_count"+
										  " AND "+
										  theMSGTable.getMSGTableFieldMSGType()+" = :msg_type"+
										  " AND "+
										  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :old_msg_status_code"+
										  " AND "+
										  theMSGTable.getMSGTableFieldDateCreated()+" > "+"TIMESTAMPADD(MINUTE,-:msg_expiry_minutes,NOW())";
			    	break;
			    	
			    case MicrosoftSQL:
					strUpdateSQL 		= "UPDATE "+theMSGTable.getMSGTableName()+" "+
										  "SET "+
										  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :new_msg_status_code, "+
										  theMSGTable.getMSGTableFieldMSGStatusDescription()+" = :msg_status_description, "+
										  theMSGTable.getMSGTableFieldMSGStatusDate()+" = GETDATE(), "+
										  theMSGTable.getMSGTableFieldMSGSendCount()+" = "+theMSGTable.getMSGTableFieldMSGSendCount()+" + 1"+
										  " WHERE "+
										  theMSGTable.getMSGTableFieldMSGSendCount()+" < :msg_send_count"+
										  " AND "+
										  theMSGTable.getMSGTableFieldMSGType()+" = :msg_type"+
										  " AND "+
										  theMSGTable.getMSGTableFieldMSGStatusCode()+" = :old_msg_status_code"+
										  " AND "+
										  theMSGTable.getMSGTableFieldDateCreated()+" > "+"DATEADD(MINUTE,-:msg_expiry_minutes,GETDATE())";		    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}													
			// Every condition and the new status are bound by name, so the same SQL text serves
			// any message type.
			pQueueValidRelayedMSG 	= new NamedParameterStatement(conn,strUpdateSQL);			
			pQueueValidRelayedMSG.setInt("new_msg_status_code",Constants.MSGStatusCode.QUEUED.getValue());
			pQueueValidRelayedMSG.setString("msg_status_description","Queued Relayed MSG");
			// The maximum send count is taken from RemoteParameters here, so a changed limit
			// applies on the next call.
			pQueueValidRelayedMSG.setInt("msg_send_count",RemoteParameters.getMaxMSGSendCount());
			pQueueValidRelayedMSG.setString("msg_type", theMSGType.getValue());
			pQueueValidRelayedMSG.setInt("old_msg_status_code",Constants.MSGStatusCode.RELAYED.getValue());
			pQueueValidRelayedMSG.setInt("msg_expiry_minutes",RemoteParameters.getMSGExpiryMinutes());		    
		    // The count of moved rows is only printed, not returned.
		    long count = pQueueValidRelayedMSG.executeUpdate();
		    pQueueValidRelayedMSG.close();
		    System.out.println(count + " RELAYED MSG has been QUEUED\n");
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strUpdateSQL 			= null;
			if (pQueueValidRelayedMSG != null)
				try{pQueueValidRelayedMSG.close();} catch (Exception e) {}
			pQueueValidRelayedMSG 	= null;
		}
	}
	
	//MO Methods
	public boolean isMOMSGRecordExist(long lnMSGID)
	{
		
	    // Reports whether the MO table already holds a row with this message id and type MO. It
	    // returns true when the count is above 0, and false when there is none, the database type
	    // is unsupported, or an error occurs.
	    NamedParameterStatement p               = null;
	    ResultSet rs						    = null;
		String strSQL 							= null;
		MOMSGTable theMOMSGTable				= new MOMSGTable();
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// COUNT over the transaction-id column counts only rows where that column is
					// not NULL. The result is read through the rec_count alias.
					strSQL						= "SELECT "+
												  "COUNT(" + theMOMSGTable.getMSGTableFieldTransactionID() + ") AS rec_count " +												  
												  "FROM " + theMOMSGTable.getMSGTableName() + " " +
												  "WHERE " + theMOMSGTable.getMSGTableFieldMSGID() + " = :msg_id" + " AND " +
												  theMOMSGTable.getMSGTableFieldMSGType() + " = :msg_type";
			    	break;
			    	
			    case MicrosoftSQL:
					strSQL						= "SELECT "+
												  "COUNT(" + theMOMSGTable.getMSGTableFieldTransactionID() + ") AS rec_count " +
			    								  "FROM " + theMOMSGTable.getMSGTableName() + " " +
			    								  "WHERE " + theMOMSGTable.getMSGTableFieldMSGID() + " = :msg_id" + " AND " +
			    								  theMOMSGTable.getMSGTableFieldMSGType() + " = :msg_type";
			    	break;
			    	
			    // Unsupported types only print and break, leaving strSQL null for the statement
			    // built below. The catch then turns any resulting error into false.
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
					
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");			    	
			    	break;
			}			
			p 										= new NamedParameterStatement(conn,strSQL);
			p.setLong("msg_id",lnMSGID);
			p.setString("msg_type", Constants.MSGType.MO.getValue());
			rs 										= p.executeQuery();
			// Returning true from inside the try still runs the finally block, which closes the
			// result set and statement that this path leaves open.
			if(rs.next())
				if (rs.getLong("rec_count") > 0)
					return true;

			rs.close();
			p.close();
	    	rs 										= null;
	    	p 										= null;
	    	strSQL 									= null;
	    	// Reached when the count was 0 or no row came back, after the handles are closed here
	    	// as well as in finally.
	    	return false;
	    }
		catch(Exception e){
				System.err.println("Error message: " + e.getMessage());
				return false;
			}
		finally{
			strSQL = null;
			try{if (rs != null)rs.close();} catch(Exception e) { }
			try{if (p != null)p.close();} catch(Exception e) { }
	    	rs 										= null;
	    	p 										= null;
	    	strSQL 									= null;
			}
		}
	
	/**
	 * Inserts a message as a new QUEUED row in the MT or MO table chosen by the message's type.
	 * Most columns come from the message, while status, priority, send count, schedule and charge
	 * are fixed by the code. Returns the number of rows inserted, or 0 on an unsupported type or
	 * any error.
	 */
	public int insertMSGLog(MSG theMSG)
	{
		String strInsertSQL							= null;
		int count									= 0;
		NamedParameterStatement pInsertMSGLog		= null;
		//Instantiate MSG Table
		MSGTable theMSGTable						= null;
		
		// Selection uses the enum value itself, not its text as the other methods do.
		if (theMSG.getMSGType().equals(Constants.MSGType.MT))
			theMSGTable 							= new MTMSGTable();
		else if (theMSG.getMSGType().equals(Constants.MSGType.MO))
			theMSGTable 							= new MOMSGTable();
		
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					// The status date, scheduled date and creation date are filled by the database
					// clock, NOW() or GETDATE(), not by values from the message.
					strInsertSQL 					= "INSERT INTO "+theMSGTable.getMSGTableName()+"("+
													  theMSGTable.getMSGTableFieldMSGID()+","+
													  theMSGTable.getMSGTableFieldMSGProductID()+","+
													  theMSGTable.getMSGTableFieldApplyTransactionCharge()+","+
													  theMSGTable.getMSGTableFieldMSGStatusCode()+","+
													  theMSGTable.getMSGTableFieldMSGStatusDescription()+","+
													  theMSGTable.getMSGTableFieldMSGStatusDate()+","+													  
													  theMSGTable.getMSGTableFieldSender()+","+
													  theMSGTable.getMSGTableFieldReceiver()+","+
													  theMSGTable.getMSGTableFieldMSG()+","+													  
													  theMSGTable.getMSGTableFieldMSGType()+","+
													  theMSGTable.getMSGTableFieldMSGSourceReference()+","+
													  theMSGTable.getMSGTableFieldMSGPriority()+","+
													  theMSGTable.getMSGTableFieldMSGSendCount()+","+
													  theMSGTable.getMSGTableFieldScheduleMSG()+","+
													  theMSGTable.getMSGTableFieldDateScheduled()+","+				
													  theMSGTable.getMSGTableFieldMSGXMLData()+","+
													  theMSGTable.getMSGTableFieldSendIntegrityHash()+","+
													  theMSGTable.getMSGTableFieldTransactionDate()+","+
													  theMSGTable.getMSGTableFieldDateCreated()+
													  ")"+
													  " VALUES("+
													  ":msg_id, :msg_product_id, :apply_transaction_charge,"+
													  ":msg_status_code, :msg_status_description, NOW(),"+
													  ":sender, :receiver, :msg, :msg_type, :msg_source_reference,"+
													  ":msg_priority, :msg_send_count, :schedule_msg, NOW(),"+													  
													  ":msg_xml_data, :msg_send_integrity_hash, :transaction_date, NOW())";
			    	break;
			    	
			    case MicrosoftSQL:
					strInsertSQL 					= "INSERT INTO "+theMSGTable.getMSGTableName()+"("+
													  theMSGTable.getMSGTableFieldMSGID()+","+
													  theMSGTable.getMSGTableFieldMSGProductID()+","+
													  theMSGTable.getMSGTableFieldApplyTransactionCharge()+","+
													  theMSGTable.getMSGTableFieldMSGStatusCode()+","+
													  theMSGTable.getMSGTableFieldMSGStatusDescription()+","+
													  theMSGTable.getMSGTableFieldMSGStatusDate()+","+
													  theMSGTable.getMSGTableFieldSender()+","+
													  theMSGTable.getMSGTableFieldReceiver()+","+
													  theMSGTable.getMSGTableFieldMSG()+","+													  
													  theMSGTable.getMSGTableFieldMSGType()+","+
													  theMSGTable.getMSGTableFieldMSGSourceReference()+","+
													  theMSGTable.getMSGTableFieldMSGPriority()+","+
													  theMSGTable.getMSGTableFieldMSGSendCount()+","+
													  theMSGTable.getMSGTableFieldScheduleMSG()+","+
													  theMSGTable.getMSGTableFieldDateScheduled()+","+													  													  													  
													  theMSGTable.getMSGTableFieldMSGXMLData()+","+
													  theMSGTable.getMSGTableFieldSendIntegrityHash()+","+
													  theMSGTable.getMSGTableFieldTransactionDate()+","+
													  theMSGTable.getMSGTableFieldDateCreated()+
													  ")"+
													  " VALUES("+
													  ":msg_id, :msg_product_id, :apply_transaction_charge,"+
													  ":msg_status_code, :msg_status_description, GETDATE(),"+
													  ":sender, :receiver, :msg, :msg_type, :msg_source_reference,"+
													  ":msg_priority, :msg_send_count, :schedule_msg, GETDATE(),"+													  
													  ":msg_xml_data, :msg_send_integrity_hash, :transaction_date, GETDATE())";				    	
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}				
			pInsertMSGLog = new NamedParameterStatement(conn,strInsertSQL);
			pInsertMSGLog.setLong("msg_id",theMSG.getMSGID());
			pInsertMSGLog.setLong("msg_product_id",theMSG.getProductID());
			// The charge is fixed to the YES value, whatever the message carried.
			pInsertMSGLog.setString("apply_transaction_charge",Constants.Enabled.YES.getValue());
			// New rows start as QUEUED, so the next getMSGData poll for this type can select them
			// at once.
			pInsertMSGLog.setInt("msg_status_code",Constants.MSGStatusCode.QUEUED.getValue());
			pInsertMSGLog.setString("msg_status_description","New MO Message");
			pInsertMSGLog.setString("sender",theMSG.getSender());
			pInsertMSGLog.setString("receiver",theMSG.getReceiver());
			pInsertMSGLog.setString("msg",theMSG.getMSG());			
			pInsertMSGLog.setString("msg_type",theMSG.getMSGType().getValue());
			pInsertMSGLog.setString("msg_source_reference",theMSG.getMSGSourceReference());
			// A fixed priority of 100 with a send count of 0. Since batches are ordered by
			// ascending priority, rows that were rejected or expired after this start, and so
			// raised above 100, sort behind fresh ones.
			pInsertMSGLog.setInt("msg_priority",100);			
			pInsertMSGLog.setInt("msg_send_count",0);
			pInsertMSGLog.setString("schedule_msg",Constants.ScheduleMSG.NO.getValue());
			pInsertMSGLog.setString("msg_xml_data",theMSG.getMSGXMLData());
			// The incoming integrity hash is stored as the send hash. getMSGData recomputes and
			// compares against it when outbound checks are on.
			pInsertMSGLog.setString("msg_send_integrity_hash",theMSG.getIntegrityHash());
			// The transaction date column is filled from the message's creation date, and that
			// column later takes part in the integrity hash input.
			pInsertMSGLog.setString("transaction_date",theMSG.getDateCreated());
			count = pInsertMSGLog.executeUpdate();						
			pInsertMSGLog.close();
		}			
		catch(Exception e)
		{
			System.err.println("Error message: " + e.getMessage());
		}
		finally
		{
			strInsertSQL 	= null;
			if (pInsertMSGLog != null)
				try{pInsertMSGLog.close();} catch (Exception e) {}
			pInsertMSGLog 	= null;
		}
		return count;
	}
	
	/**
	 * Finds the transaction id of the MO row with this message id and type MO. Returns the first
	 * match's id, an empty string when no row matches or an error occurs, and null for unsupported
	 * database types.
	 */
	public String getMOMSGTransactionID(long lnMSGID){
		
	    NamedParameterStatement p               = null;
	    ResultSet rs						    = null;
		String strSQL 							= null;
		String strTransactionID					= "";
		MOMSGTable theMOMSGTable				= new MOMSGTable();
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
					strSQL						= "SELECT "+
												  theMOMSGTable.getMSGTableFieldTransactionID()+" "+
												  "FROM "+theMOMSGTable.getMSGTableName()+" "+
												  "WHERE "+theMOMSGTable.getMSGTableFieldMSGID()+" = :msg_id"+" AND "+
												  theMOMSGTable.getMSGTableFieldMSGType()+" = :msg_type";
			    	break;
			    	
			    case MicrosoftSQL:
					strSQL						= "SELECT "+
												  theMOMSGTable.getMSGTableFieldTransactionID()+" "+
			    								  "FROM "+theMOMSGTable.getMSGTableName()+" "+
			    								  "WHERE "+theMOMSGTable.getMSGTableFieldMSGID()+" = :msg_id"+" AND "+
			    								  theMOMSGTable.getMSGTableFieldMSGType()+" = :msg_type";
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	// The unsupported types return null, while a missing row returns the empty
			    	// string, so callers can tell the two apart.
			    	return null;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	return null;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	return null;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");			    	
			    	return null;
			}						
			p = new NamedParameterStatement(conn,strSQL);
			p.setLong("msg_id",lnMSGID);
			p.setString("msg_type", Constants.MSGType.MO.getValue());

			rs = p.executeQuery();
			// Only the first row is read, and the id is taken as stored: not trimmed, and null if
			// that column is NULL.
			if(rs.next()){
				strTransactionID 				= rs.getString(theMOMSGTable.getMSGTableFieldTransactionID());
			}	    						
			rs.close();
			p.close();
	    	rs 										= null;
	    	p 										= null;
	    	strSQL 									= null;
	    }
		catch(Exception e){
				System.err.println("Error message DB: " + e.getMessage());
			}
		finally{
				try{rs.close();} catch(Exception e) { }
				try{p.close();} catch(Exception e) { }
		    	rs 										= null;
		    	p 										= null;
		    	strSQL 									= null;
		    	
			}
		// The initial empty string survives when there was no row or when the query threw.
		return strTransactionID;
		}
	
	/**
	 * Closes the shared connection if one exists, printing any error instead of throwing. The
	 * field keeps its reference afterwards, so isConnected reports false through isClosed, while
	 * isConnectionNull still returns 0.
	 */
	public static void Close()
	{
		if (conn != null){
		  try{
				conn.close();				
				System.out.println("\n\nDatabase connection terminated\n");
		  }catch(Exception e){System.err.println("\n\nError message: "+e.getMessage());}
		}
	}
	
	/**
	 * Hands out the shared connection itself. Closing it through this reference affects every
	 * method of the class.
	 */
	public static Connection getConnection(){
		return conn;
		}
	
	/**
	 * True only when a connection object exists and the driver reports it open. An SQLException
	 * from the check counts as not connected.
	 */
	public static boolean isConnected(){
		if (conn != null){
			try {
					return !conn.isClosed();
				}
			catch (SQLException e) 
  				{
  					return false;
  				}			
			}
		else return false;
	}
	
	/**
	 * An integer form of the null check: 0 when a connection object exists, open or not, and 1
	 * when none was ever assigned.
	 */
	public static int isConnectionNull(){
		if (conn != null)
			return 0;
		else return 1;
	}
	
	//Returns the database server's date and time, not the application server's
    public static String getDBDateTime(){
    	// Returns the database clock as a string in yyyy-MM-dd HH:mm:ss form, or null when the
    	// type is unsupported or the query fails.
    	Statement st = null;
    	ResultSet rs = null;
    	String strDateTime = null;
	    String strSQL = null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:					
			    	strSQL	=	"SELECT NOW() AS DB_DATETIME";
				    break;
			    	
			    case MicrosoftSQL:
					// Style 120 in CONVERT produces the ODBC canonical yyyy-mm-dd hh:mi:ss text,
					// which matches the MySQL form cut below.
					strSQL	=	"SELECT CONVERT(VARCHAR, GETDATE(), 120) AS DB_DATETIME";		    	
					break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			
    		st = conn.createStatement();
			rs = st.executeQuery(strSQL);
			rs.next();
    		// Keeping the first 19 characters drops any fractional seconds a driver appends,
    		// leaving for example a value that ends in :ss instead of :ss.0. A NULL or shorter
    		// value raises an exception, which is caught, and null is returned.
    		strDateTime = rs.getString("DB_DATETIME").substring(0, 19);//Date Time to the second
        }catch(Exception e){
        			System.err.println("Error message: " + e.getMessage());
        		}
        	finally{
        		try{rs.close();} catch(Exception e) { }
        		try{st.close();} catch(Exception e) { }
        		rs = null;
        		st = null;
        		strSQL = null;
        		}
        // strDateTime is still null when any step above failed.
        return strDateTime;
        }
    
    //Database date and time as a yyyyMMddHHmmss string
    public static String getDBTimeStamp(){    	
	    // Returns the database clock as a 14-digit yyyyMMddHHmmss string, or null when the type is
	    // unsupported, no row comes back or the query fails.
	    Statement st = null;
    	ResultSet rs = null;
    	String strDateTime = null;
		String strSQL = null;
		try{
			switch(LocalParameters.getDatabaseType())
			{
			    case MySQL:
			    	// For MySQL, the DATE_FORMAT codes %Y %m %d %H %i %s give year, month, day,
			    	// 24-hour hour, minute and second with no separators.
			    	strSQL	=	"SELECT DATE_FORMAT(NOW(),'%Y%m%d%H%i%s') AS DB_DATETIME";
				    break;
			    	
			    case MicrosoftSQL:
					// For SQL Server, style 112 gives yyyymmdd and style 108 gives hh:mi:ss, and
					// removing the colons from the second part yields the same 14 digits as the
					// MySQL branch. The value is captured once in a variable so both parts read
					// the same instant.
					strSQL	=	"DECLARE @today DATETIME = SYSDATETIME(); "+
								"SELECT CONVERT(VARCHAR,@today,112) + REPLACE(CONVERT(VARCHAR, @today, 108),':','')  AS DB_DATETIME;";
			    	break;
			    	
			    case Oracle:
			    	System.err.println("Oracle Database Type is not yet supported\n");
			    	break;
			    	
			    case PostgreSQL:
			    	System.err.println("PostgreSQL Database Type is not yet supported\n");
			    	break;
			    	
			    case MicrosoftAccess:
			    	System.err.println("Microsoft Access Database Type is not yet supported\n");
			    	break;
			    	
			    default:
			    	System.err.println("Invalid Database Type selected\n");
			    	break;
			}
			
    		st = conn.createStatement();
			rs = st.executeQuery(strSQL);
			// Unlike getDBDateTime, the value is neither trimmed nor checked for length, so it is
			// returned exactly as the database formats it.
			if (rs.next()){
				strDateTime = rs.getString("DB_DATETIME");//DB Time to the second
			}
        }catch(Exception e){
        			// Any failure prints a message and leaves the result null for the caller to
        			// handle.
        			System.err.println("Error message 123: " + e.getMessage());
        		}
        	finally{
        		try{rs.close();} catch(Exception e) { }
        		try{st.close();} catch(Exception e) { }
        		rs = null;
        		st = null;
        		strSQL = null;
        		}
        return strDateTime;
        }
    }
