/*
 * Sends HTTPS GET and POST requests through HttpsURLConnection and returns the whole response body
 * as one string, or null when any step throws. The remaining methods build an SSLContext from a
 * trust source and optional PKCS12 client keys. The trust source is a single CA certificate, the
 * JDK default trust store (null trust managers), or a trust manager that accepts every chain. The
 * get methods return the context's SSLSocketFactory for per-connection use with the five-argument
 * httpsPost. The setDefault methods and disableCertificateValidation install the factory and a
 * HostnameVerifier as JVM-wide HttpsURLConnection defaults, which httpsGet and the three-argument
 * httpsPost then pick up.
 */
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyStore;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.kerberos.KerberosPrincipal;

import sun.security.util.HostnameChecker;

/**
 * Holds no fields, so all shared state lives in the static defaults of HttpsURLConnection; calling
 * a setDefault method changes behaviour for every connection created afterwards in the JVM, not
 * just for this instance.
 */
public class HTTPSClient {
	
	/**
	 * Send an HTTPS GET request to a URL
	 * 
	 * @param theHttpsURL The HTTPS URL
	 * @param intConnectionTimeoutSeconds The connection timeout in Seconds
	 * @return The Response back from the called HTTPS endpoint
	 */
	public String httpsGet( final String theHttpsURL, final int intConnectionTimeoutSeconds )
	{	
		// An empty body returns "" while any failure returns null, so callers can tell the two
		// apart.
		String returnString = "";
	    URL theURL = null;
	    HttpsURLConnection conn = null;
	    InputStream ins = null;
	    InputStreamReader isr = null;
	    BufferedReader rd = null;
	    
	    try { 
	        // A malformed URL throws here and ends in the catch below, giving null.
	        theURL = new URL( theHttpsURL );
	        // A plain http URL yields a connection that is not an HttpsURLConnection, so the cast
	        // throws and the method returns null.
	        conn = (HttpsURLConnection) theURL.openConnection();
	        
	        // No body is written in this method, so the request goes out as a GET.
	        conn.setDoOutput(true);
	        conn.setDoInput(true);
	        conn.setRequestMethod("GET");
	        // Sends a header literally named charset; it does not set Content-Type.
	        conn.setRequestProperty("charset", "utf-8");
	        conn.setUseCaches( false );
	        // Seconds become milliseconds, for example 30 gives 30000; 0 means wait without limit,
	        // and a negative value makes the setter throw, giving null; the product must fit in an
	        // int, which caps the argument at 2147483 seconds.
	        conn.setConnectTimeout( intConnectionTimeoutSeconds * 1000 ); //Set Connection Timeout after this many Seconds.
	        conn.setReadTimeout( intConnectionTimeoutSeconds * 1000 ); //Set server find next packet after waiting x Seconds from the last packet.
	        // The TLS handshake happens here, so the timeouts and any socket factory must already
	        // be set.
	        conn.connect();
	        
	        	    	
	    	// For an HTTP status of 400 or above this throws, so error responses also come back as
	    	// null rather than as their body.
	    	ins = conn.getInputStream(); //Wait for Response
	    	// No charset is passed, so the body is decoded with the platform default charset
	    	// regardless of the request header.
	    	isr = new InputStreamReader(ins);
	    	rd = new BufferedReader(isr);
	         
	    	//Read Response
	    	returnString = "";
	    	String line = "";
	    	// readLine drops line terminators, so a body of "a\nb" is returned as "ab".
	    	while ((line = rd.readLine()) != null) {
	    		returnString += line;
	    	} 
	    	
	    	// Closing the reader closes the underlying stream; this runs only on success, while
	    	// the finally block disconnects on both paths.
	    	rd.close(); 
	    	
	    	return returnString;	
	    	               
	    } catch (Exception e) { 
	    	
	    	// Only the message goes to standard output; the stack trace and exception type are not
	    	// kept.
	    	System.out.println("Error on httpsGet(): "+ e.getMessage());
	    	returnString = null;
	    	return returnString;
	    } finally {
	    	// Runs after the return value is already fixed, on success and on failure alike.
	    	if (conn != null) conn.disconnect();//Closes the Connection
	    	
	    	theURL = null;
	    	conn = null;
	    	ins = null;
	    	isr = null;
	    	rd = null;
	    }       
	      
	  }//End of httpsGet()
	
	/**
	 * Send an HTTPS POST request to a URL
	 * 
	 * @param theHttpsURL The HTTPS URL
	 * @param theData The Data to be posted to the HTTPS endpoint
	 * @param intConnectionTimeoutSeconds The connection timeout in Seconds
	 * @return The Response back from the called HTTPS endpoint
	 */
	public String httpsPost( final String theHttpsURL,  final String theData, final int intConnectionTimeoutSeconds )
	{	
		String returnString = "";
	    URL theURL = null;
	    HttpsURLConnection conn = null;
	    InputStream ins = null;
	    InputStreamReader isr = null;
	    BufferedReader rd = null;
	    
	    try { 
	        theURL = new URL( theHttpsURL );
	        conn = (HttpsURLConnection) theURL.openConnection();
	        
	        conn.setDoOutput(true);
	        conn.setDoInput(true);
	        conn.setRequestMethod("POST");
	        conn.setRequestProperty("charset", "utf-8");
	        conn.setUseCaches( false );
	        conn.setConnectTimeout( intConnectionTimeoutSeconds * 1000 ); //Set Connection Timeout after this many Seconds.
	        conn.setReadTimeout( intConnectionTimeoutSeconds * 1000 ); //Set server find next packet after waiting x Seconds from the last packet.
	        conn.connect();
	        
	        //Write Data
	        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
	    	// The data is encoded as UTF-8, so a single "é" is sent as two bytes; a null theData
	    	// throws here and the method returns null.
	    	wr.write(theData.getBytes("UTF-8"));
	    	wr.flush();
	    	// The body must be complete and closed before getInputStream below, since reading the
	    	// response ends the request.
	    	wr.close();
	    	
	    	// Same status rule as in httpsGet: any status of 400 or above throws and yields null.
	    	ins = conn.getInputStream(); //Wait for Response
	    	isr = new InputStreamReader(ins);
	    	rd = new BufferedReader(isr);
	         
	    	//Read Response
	    	returnString = "";
	    	String line = "";
	    	while ((line = rd.readLine()) != null) {
	    		returnString += line;
	    	} 
	    	
	    	rd.close(); 
	    	
	    	return returnString;	
	    	               
	    } catch (Exception e) { 
	    	
	    	System.out.println("Error on httpsPost(): "+ e.getMessage());
	    	returnString = null;
	    	return returnString;
	    } finally {
	    	if (conn != null) conn.disconnect();//Closes the Connection
	    	
	    	theURL = null;
	    	conn = null;
	    	ins = null;
	    	isr = null;
	    	rd = null;
	    }       
	      
	  }//End of httpsPost()
	
	
	/**
	 * Send an HTTPS POST request to a URL
	 * 
	 * @param theHttpsURL The HTTPS URL
	 * @param theData The Data to be posted to the HTTPS endpoint
	 * @param intConnectionTimeoutSeconds The connection timeout in Seconds
	 * @param sslSocketFactory The SSL Socket Factory to call the HTTPS endpoint
	 * @param hostnameVerifier The HostnameVerifier to verify the Hostname
	 * @return The Response back from the called HTTPS endpoint
	 */
	public String httpsPost( final String theHttpsURL,  final String theData, final int intConnectionTimeoutSeconds, final SSLSocketFactory sslSocketFactory, final HostnameVerifier hostnameVerifier )
	{	
		String returnString = "";
	    URL theURL = null;
	    HttpsURLConnection conn = null;
	    InputStream ins = null;
	    InputStreamReader isr = null;
	    BufferedReader rd = null;
	    
	    try { 
	        theURL = new URL( theHttpsURL );
	        conn = (HttpsURLConnection) theURL.openConnection();
	        // The factory and verifier apply to this connection only and override any defaults
	        // installed by the setDefault methods; a null for either makes the setter throw, so
	        // passing a failed get...SSLSocketFactory result returns null.
	        conn.setSSLSocketFactory( sslSocketFactory );
	        conn.setHostnameVerifier( hostnameVerifier );
	        conn.setDoOutput(true);
	        conn.setDoInput(true);
	        conn.setRequestMethod("POST");
	        conn.setRequestProperty("charset", "utf-8");
	        conn.setUseCaches( false );
	        conn.setConnectTimeout( intConnectionTimeoutSeconds * 1000 ); //Set Connection Timeout after this many Seconds.
	        conn.setReadTimeout( intConnectionTimeoutSeconds * 1000 ); //Set server find next packet after waiting x Seconds from the last packet.
	        // Both overrides above must precede this call because the handshake uses them.
	        conn.connect();
	        
	        //Write Data
	        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
	    	wr.write(theData.getBytes("UTF-8"));
	    	wr.flush();
	    	wr.close();
	    	
	    	ins = conn.getInputStream(); //Wait for Response
	    	isr = new InputStreamReader(ins);
	    	rd = new BufferedReader(isr);
	         
	    	//Read Response
	    	returnString = "";
	    	String line = "";
	    	while ((line = rd.readLine()) != null) {
	    		returnString += line;
	    	} 
	    	
	    	rd.close(); 
	    	
	    	return returnString;	
	    	               
	    } catch (Exception e) { 
	    	
	    	System.out.println("Error on httpsPost(): "+ e.getMessage());
	    	returnString = null;
	    	return returnString;
	    } finally {
	    	if (conn != null) conn.disconnect();//Closes the Connection
	    	
	    	theURL = null;
	    	conn = null;
	    	ins = null;
	    	isr = null;
	    	rd = null;
	    }       
	      
	  }//End of httpsPost()
	
	
	/**
	 * Returns null instead of throwing on any failure, and prints nothing but the start message;
	 * the caller keeps ownership of the certificate stream, which is not closed here.
	 */
	public SSLSocketFactory getPrivateCASSLSocketFactory( final InputStream isCACertificate, final String strCryptographicProtocol, final boolean bValidateCertificateChain ) {
		
			// Left null, so SSLContext.init chooses key managers from the installed providers and
			// no client certificate is supplied from this code.
			KeyManager [] keyManagers = null; 
			TrustManager [] trustManagers = null; 
		    SSLContext ctx = null;
		    
		    try {
		    	System.out.println("Getting Private CA SSL Socket Factory...");
		    	// If the certificate cannot be read, getTrustManagers returns null, and init then
		    	// falls back to the default trust store instead of failing.
		    	trustManagers = ( bValidateCertificateChain ? getTrustManagers( "X509", isCACertificate ): getTrustManagersWithNoCertificateValidation() );
			    // The protocol name is a standard SSLContext name such as "TLSv1.2"; an unknown
			    // name throws and the method returns null.
			    ctx = SSLContext.getInstance( strCryptographicProtocol );
			    ctx.init( keyManagers, trustManagers, new SecureRandom());	
		    } catch ( Exception e)  {
		    	
		    	ctx = null;
		    }//End of: try / catch
		    
		return ctx != null ? ctx.getSocketFactory() : null;
	}//End of: getPrivateCASSLSocketFactory()
		
	public void setDefaultPrivateCA( final String strCACertFilePath, final String strCryptographicProtocol, final boolean bValidateCertificateChain, final boolean bVerifyHostname ) {
		
		try{
			System.out.println("Set Default Private CA SSL Socket Factory...");
			KeyManager [] keyManagers = null; 
			TrustManager [] trustManagers = null; 
			
			// A missing file throws FileNotFoundException, which reaches the catch and resets the
			// defaults via setJDKDefaults.
			trustManagers = ( bValidateCertificateChain ? getTrustManagers( "X509", new FileInputStream( new File( strCACertFilePath )) ): getTrustManagersWithNoCertificateValidation() );
			
			SSLContext ctx = SSLContext.getInstance( strCryptographicProtocol );
            ctx.init( keyManagers, trustManagers, new SecureRandom());

            // Affects HttpsURLConnection objects created after this call; connections already
            // opened keep the factory they were built with.
            HttpsURLConnection.setDefaultSSLSocketFactory( ctx.getSocketFactory() );
            
            HostnameVerifier hv = verifyHostname( bVerifyHostname );
            HttpsURLConnection.setDefaultHostnameVerifier(hv); 
		              
		} catch( Exception e )
		{
			System.err.println("Error on setDefaultPrivateCA() : "+ e.getMessage() );
			// Replaces whatever defaults were in force before with the JDK ones, so a failed call
			// never leaves an earlier custom setup active.
			setJDKDefaults();
		}
	}//End of: setDefaultPrivateCA()
	
	public SSLSocketFactory getPrivateCAWithClientAuthSSLSocketFactory( final InputStream isClientCertificate, final String strClientCertPassword, final InputStream isCACertificate, final String strCryptographicProtocol, final boolean bValidateCertificateChain )
	{
		KeyManager [] keyManagers = null; 
		TrustManager [] trustManagers = null; 
	    SSLContext ctx = null;
	    
	    try {
	    	System.out.println("Getting Private CA with Client Authentication SSL Socket Factory...");
	    	// A wrong password or unreadable PKCS12 stream makes getKeyManagers end in an
	    	// exception, which the catch below turns into a null result.
	    	keyManagers = getKeyManagers("PKCS12", isClientCertificate, strClientCertPassword);
	    	trustManagers = ( bValidateCertificateChain ? getTrustManagers( "X509", isCACertificate ): getTrustManagersWithNoCertificateValidation() );
	    	
	    	ctx = SSLContext.getInstance( strCryptographicProtocol );
		    ctx.init( keyManagers, trustManagers, new SecureRandom());
		    
	    } catch ( Exception e)  {
	    	 
	    	ctx = null;
	    }//End of: try / catch
    
	// Null here means any of the loading, trust or context steps failed; the cause is not
	// reported.
	return ctx != null ? ctx.getSocketFactory() : null;
	}//End of: getPrivateCAWithClientAuthSSLSocketFactory()
	
	public void setDefaultPrivateCAWithClientAuth( final String strClientCertPath, final String strClientCertPassword, final String strCACertFilePath, final String strCryptographicProtocol, final boolean bValidateCertificateChain, final boolean bVerifyHostname )
	{
		try{
			System.out.println("Set Default Private CA with Client Authentication SSL Socket Factory...");
			
			// The same password unlocks both the PKCS12 store and the private key inside it, as
			// getKeyManagers uses it for both.
			KeyManager [] keyManagers = getKeyManagers("PKCS12", new FileInputStream( new File( strClientCertPath ) ), strClientCertPassword);
			
			TrustManager [] trustManagers = null;
			trustManagers = ( bValidateCertificateChain ? getTrustManagers( "X509", new FileInputStream( new File( strCACertFilePath ) )): getTrustManagersWithNoCertificateValidation() );
			SSLContext ctx = SSLContext.getInstance( strCryptographicProtocol );
			ctx.init( keyManagers, trustManagers, new SecureRandom());				 
	        
			HttpsURLConnection.setDefaultSSLSocketFactory( ctx.getSocketFactory() );
	        HostnameVerifier hv = verifyHostname( bVerifyHostname );
	        HttpsURLConnection.setDefaultHostnameVerifier(hv); 
			              
		}catch(Exception e)
		{
			System.err.println("Error on setDefaultPrivateCAWithClientAuth() : "+ e.getMessage() );
			setJDKDefaults();
		}
	}//End of: setDefaultPrivateCAWithClientAuth()
	
	/**
	 * With chain validation on, trust comes from the JDK default trust store, so only certificates
	 * issued by its CAs are accepted.
	 */
	public SSLSocketFactory getPublicCASSLSocketFactory( final String strCryptographicProtocol, final boolean bValidateCertificateChain ) {
		
		KeyManager [] keyManagers = null; 
		TrustManager [] trustManagers = null; 
	    SSLContext ctx = null;
	    
	    try {
	    	System.out.println("Get Public CA SSL Socket Factory...");
	    	// null trust managers make the SSLContext use the default trust store
	    	trustManagers = ( bValidateCertificateChain ? null: getTrustManagersWithNoCertificateValidation() );
		    ctx = SSLContext.getInstance( strCryptographicProtocol );
		    ctx.init( keyManagers, trustManagers, new SecureRandom());
		    
	    } catch ( Exception e)  {
	    	 
	    	ctx = null;
	    	
	    }//End of: try / catch
	    
	return ctx != null ? ctx.getSocketFactory() : null;
	}//End of: getPublicCASSLSocketFactory()
	
	
	public void setDefaultPublicCA( final String strCryptographicProtocol, final boolean bValidateCertificateChain, final boolean bVerifyHostname ) {
		
		try{
			System.out.println("Set Default Public CA SSL Socket Factory...");
			KeyManager [] keyManagers = null; 
			TrustManager [] trustManagers = null; 
			
			// Null trust managers select the default trust store; false swaps in the accept-all
			// manager.
			trustManagers = ( bValidateCertificateChain ? null: getTrustManagersWithNoCertificateValidation() );
			
			SSLContext ctx = SSLContext.getInstance( strCryptographicProtocol );
			ctx.init( keyManagers, trustManagers, new SecureRandom());
			
            HttpsURLConnection.setDefaultSSLSocketFactory( ctx.getSocketFactory() );
            
            HostnameVerifier hv = verifyHostname( bVerifyHostname );
            HttpsURLConnection.setDefaultHostnameVerifier(hv); 
		              
		}catch(Exception e)
		{
			System.err.println("Error on setDefaultPublicCA() : "+ e.getMessage() );
			setJDKDefaults();
		}
	}//End of: setDefaultPublicCA()
	
	
	public SSLSocketFactory getPublicCAWithClientAuthSSLSocketFactory( final InputStream isClientCertificate, final String strClientCertPassword, final String strCryptographicProtocol, final boolean bValidateCertificateChain )
	{
		KeyManager [] keyManagers = null; 
		TrustManager [] trustManagers = null; 
	    SSLContext ctx = null;
	    
	    try {
	    	System.out.println("Get Public CA with Client Authentication SSL Socket Factory...");
	    	// Client authentication uses the PKCS12 keys while server trust follows
	    	// bValidateCertificateChain exactly as in getPublicCASSLSocketFactory.
	    	keyManagers = getKeyManagers("PKCS12", isClientCertificate, strClientCertPassword);
	    	trustManagers = ( bValidateCertificateChain ? null: getTrustManagersWithNoCertificateValidation() );
	    	
	    	ctx = SSLContext.getInstance( strCryptographicProtocol );
		    ctx.init( keyManagers, trustManagers, new SecureRandom());
		    
	    } catch ( Exception e)  {
	    	 
	    	ctx = null;
	    }//End of: try / catch
    
	return ctx != null ? ctx.getSocketFactory() : null;
	}//End of: getPublicCAWithClientAuthSSLSocketFactory()
	
	
	public void setDefaultPublicCAWithClientAuth( final String strClientCertPath, final String strClientCertPassword, final String strCryptographicProtocol, final boolean bValidateCertificateChain, final boolean bVerifyHostname )
	{
		try{
			System.out.println("Set Default Public CA with Client Authentication SSL Socket Factory...");
			// The file is opened here and read by getKeyManagers; a missing file goes straight to
			// the catch.
			KeyManager [] keyManagers = getKeyManagers("PKCS12", new FileInputStream( new File( strClientCertPath ) ), strClientCertPassword);
			TrustManager [] trustManagers = null; 
			
			trustManagers = ( bValidateCertificateChain ? null: getTrustManagersWithNoCertificateValidation() );
						
			SSLContext ctx = SSLContext.getInstance( strCryptographicProtocol );
			ctx.init( keyManagers, trustManagers, new SecureRandom());
            
			HttpsURLConnection.setDefaultSSLSocketFactory( ctx.getSocketFactory() );
            HostnameVerifier hv = verifyHostname( bVerifyHostname );
            HttpsURLConnection.setDefaultHostnameVerifier(hv); 
		              
		}catch(Exception e)
		{
			System.err.println("Error on setDefaultPublicCAWithClientAuth() : "+ e.getMessage() );
			setJDKDefaults();
		}
	}//End of: setDefaultPublicCAWithClientAuth()
	
	
	/** <p>setJDKDefaults</p>
	* Put the JDK's own socket factory and a checking hostname verifier in force, where a setDefault method failed,
	* so that no earlier setting stays in force
	*/
	private void setJDKDefaults() {
		// SSLSocketFactory.getDefault builds its factory from the standard javax.net.ssl system
		// properties and the default trust store.
		HttpsURLConnection.setDefaultSSLSocketFactory( (SSLSocketFactory) SSLSocketFactory.getDefault() );
		// Uses the checking branch of verifyHostname, so its "Verifying Hostname" message is
		// printed during recovery as well.
		HttpsURLConnection.setDefaultHostnameVerifier( verifyHostname( true ) );
	}//End of: setJDKDefaults()


	/**
	 * Returns a new verifier on each call; per the HostnameVerifier contract it is consulted
	 * during the handshake when the URL host and the server's identity do not match.
	 */
	public HostnameVerifier verifyHostname ( final boolean bVerifyHostname ) {
		HostnameVerifier hv = null;
		
        if( bVerifyHostname )
        {
        	System.out.println("Verifying Hostname ...");
        	hv = new HostnameVerifier(){ 
        		 
                public boolean verify(String hostname, SSLSession session) {
                	
                      if (hostnameMatches(hostname, session)) {
                            return true;
                      }
                      return false;
                }
                                  
                private boolean hostnameMatches(String hostname, SSLSession session) {
                      // HostnameChecker lives in the JDK-internal sun.security.util package, which
                      // java.base does not export, so building and running may need an export
                      // option.
                      byte checkerType = HostnameChecker.TYPE_TLS;
                      HostnameChecker checker = HostnameChecker.getInstance(checkerType);
                      boolean validCertificate = false;
                      boolean validPrincipal = false;
                      
                      try {
                                 Certificate[] peerCertificates;
                                 // Throws SSLPeerUnverifiedException when the peer sent no
                                 // certificates, which sends control to the Kerberos principal
                                 // check below.
                                 peerCertificates = session.getPeerCertificates();
                                 // Only the first, leaf certificate is matched; the rest of the
                                 // chain is left to the trust manager.
                                 if (peerCertificates.length > 0 && peerCertificates[0] instanceof X509Certificate) {
                                       // assume the first cert in the chain is the targets
                                       X509Certificate peerCertificate = (X509Certificate) peerCertificates[0];
                                       try {
                                             // Matches against the certificate's DNS or IP subject
                                             // alternative names, falling back to the subject
                                             // common name, and throws CertificateException on a
                                             // mismatch.
                                             checker.match(hostname, peerCertificate);
                                             validCertificate = true;
                                       } catch ( CertificateException ce) {
                                             // bad name
                                       }
                                 }
                      } catch (SSLPeerUnverifiedException ex) {
                                 try {
                                       Principal peerPrincipal;
                                       peerPrincipal = session.getPeerPrincipal();
                                       if (peerPrincipal instanceof KerberosPrincipal) {
                                             // Strips everything up to the last slash and from the
                                             // @ on, so "HTTP/web01@REALM" becomes "web01", then
                                             // compares ignoring case.
                                             validPrincipal = hostname.equalsIgnoreCase(peerPrincipal.getName().replaceAll("^.*/|@.*$", ""));  
                                       }
                                 } catch (SSLPeerUnverifiedException spue) { 
                                 }
                      }
                      
                      // Accepts the host if either the certificate match or the Kerberos match
                      // succeeded.
                      if (!validCertificate && !validPrincipal) {
                            return false;
                      }
                      return true;
                }
          };
        }else{
        	System.out.println("Hostname will NOT be verified ...");
        	hv = new HostnameVerifier(){ 
        		 
                public boolean verify(String hostname, SSLSession session) {
                	// Accepts every hostname, so any name mismatch is let through.
                	return true;
                }
          };
        }//End of: if
        
        return hv;
	}//End of: verifyHostname()
	
	
	protected KeyManager[] getKeyManagers( final String keyStoreType, final InputStream keyStoreFile, final String keyStorePassword) {
		
		KeyManagerFactory kmf = null;
		KeyStore keyStore = null;
         
		try {
			keyStore = KeyStore.getInstance( keyStoreType );
			// Loading with the password checks the store's integrity; a null password throws here.
			keyStore.load( keyStoreFile, keyStorePassword.toCharArray() );       
			kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
			// kmf.init needs the key entries to be protected by the same password as the store, or
			// it throws.
			kmf.init( keyStore, keyStorePassword.toCharArray() );        
		}catch( Exception e ) {
			System.err.println("Error on getKeyManagers() : "+ e.getMessage() );
		}//End of: try / catch
		     
		// If loading failed, kmf is still null (or uninitialized), so this throws to the caller;
		// all four client-auth methods catch it.
		return kmf.getKeyManagers();
	}//End of: getKeyManagers()
		
	protected TrustManager[] getTrustManagers( final String trustStoreType, InputStream caInput ) {
		CertificateFactory cf = null;
	    Certificate ca = null;  
	    TrustManagerFactory tmf = null;
	    
	    try {
	         cf = CertificateFactory.getInstance( trustStoreType );
	         // Reads exactly one certificate, PEM or DER, from the stream; any further
	         // certificates in a bundle are ignored and not trusted.
	         ca = cf.generateCertificate( caInput );        
		   
		     // Create a KeyStore containing our trusted CAs
		     System.out.println("Getting CA certificate ...");
		     String keyStoreType = KeyStore.getDefaultType();
		     KeyStore keyStore = KeyStore.getInstance( keyStoreType );
		     // Loading with nulls creates an empty in-memory store; without it setCertificateEntry
		     // throws because the store is uninitialized.
		     keyStore.load( null, null );
		     
		     // The store holds only this CA, so servers chained to any other root, including those
		     // in the default trust store, are rejected.
		     keyStore.setCertificateEntry( "ca", ca );
		     
		     // Create a TrustManager that trusts the CAs in our KeyStore
		     String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		     tmf = TrustManagerFactory.getInstance( tmfAlgorithm );
		     // The factory derives X509 trust managers whose chain checks use the single CA entry
		     // as the trust anchor.
		     tmf.init( keyStore );
		     
		     caInput = null;
	    	 cf = null;
	    	 ca = null;
	    	 
		}catch( Exception e ) {
			System.err.println("Error on getTrustManagers() : "+ e.getMessage() );
		}finally{
			caInput = null;
		    cf = null;
		    ca = null;
		}
		     
		// Null on any failure, which SSLContext.init then treats as a request for the default
		// trust store.
		return tmf != null ? tmf.getTrustManagers() : null; 
	} //End of: getTrustManagers()
	
	
	protected TrustManager[] getJKSTrustManagers( final String trustStoreType, final InputStream trustStoreFile, final String trustStorePassword) {
		
		TrustManagerFactory tmf = null;
		
		try {
			KeyStore trustStore = KeyStore.getInstance( trustStoreType );
			// The password verifies the store's integrity; trusted certificate entries need no
			// per-entry password.
			trustStore.load( trustStoreFile, trustStorePassword.toCharArray() );       
			tmf = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
			tmf.init( trustStore );
		}catch( Exception e ) {
			System.err.println("Error on getJKSTrustManagers() : "+ e.getMessage() );
		}
		     
		// If loading failed, tmf is still null and this call throws to the caller.
		return tmf.getTrustManagers();
	} //End of: getJKSTrustManagers()
	
	
	protected TrustManager[]  getTrustManagersWithNoCertificateValidation() {
		
		TrustManager[] trustAllCerts = null;
		
		try{
			// Builds a one-element array holding a trust manager whose checks never throw, so
			// every client and server chain is accepted.
			trustAllCerts = new TrustManager[] {
					   new X509TrustManager() {
						      public X509Certificate[] getAcceptedIssuers() {
						          // An empty array means this manager names no accepted issuers.
						          return new X509Certificate[0];
						        }
						      public void checkClientTrusted( X509Certificate[] certs, String authType) {
						            // Trust always
						          }
						      public void checkServerTrusted( X509Certificate[] certs, String authType) {	    	  
						            // Trust always
						          }
						  }
						};
							
			
		} catch(Exception e) {
			System.err.println("Error on getTrustManagersWithNoCertificateValidation() : "+ e.getMessage() );
		}
		return trustAllCerts;	
	}//End of: getTrustManagersWithNoCertificateValidation()
	
	
	/**
	 * Installs accept-all chain checks and an accept-all hostname verifier as JVM-wide defaults
	 * for connections created afterwards.
	 */
	public void disableCertificateValidation( final String strCryptographicProtocol ) 
	{
	  // Create a trust manager that does not validate certificate chains
	  TrustManager[] trustAllCerts = new TrustManager[] {
	         new X509TrustManager() {
	                public X509Certificate[] getAcceptedIssuers() {
	            	  return new X509Certificate[0];
	                }
	                public void checkClientTrusted( X509Certificate[] certs, String authType) {	    	  
	            	  // Trust always
	                }
	                public void checkServerTrusted( X509Certificate[] certs, String authType) {	    	  
	                	// Trust always
	                }
	         }
	  };
	 
	  //Create a HostnameVerifier that does not verify hostnames
	  HostnameVerifier hv = new HostnameVerifier(){ 
		 
		  public boolean verify(String hostname, SSLSession session) {
		        // Trust always 
			  return true;
		   }
	  };
	  
	  try {
			SSLContext sc = SSLContext.getInstance( strCryptographicProtocol );
			// Null key managers again leave key selection to the installed providers.
			sc.init(null, trustAllCerts, new SecureRandom());
			// The socket factory is installed before the verifier; if getInstance or init throws,
			// neither line runs and the earlier defaults stay unchanged.
			HttpsURLConnection.setDefaultSSLSocketFactory( sc.getSocketFactory() );
			HttpsURLConnection.setDefaultHostnameVerifier(hv); 
				            
	  } catch (Exception e) { 
	  
		// Unlike the setDefault methods, failure here only prints and does not call
		// setJDKDefaults.
		System.err.println("Error on disableCertificateValidation() : "+ e.getMessage() );
	  }
	     
	} //End of: disableCertificateValidation()

	
}//End of: class
