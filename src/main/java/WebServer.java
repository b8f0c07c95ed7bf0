import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

/** <p>WebServer</p>
* The messaging or management web server: every request goes to a WebServerHandler
*
*/
public class WebServer {
	protected HttpServer theHttpServer = null;

	/** <p>startHTTPWebServer</p>
	* Start an HTTP web server
	*
	* @param theWebServerPort port to listen on
	*/
	public void startHTTPWebServer(int theWebServerPort) throws Exception {
		theHttpServer = HttpServer.create(new InetSocketAddress(theWebServerPort), 0);
		startWebServer(false);
	}

	/** <p>startHTTPSWebServer</p>
	* Start an HTTPS web server
	*
	* @param theWebServerPort port to listen on
	* @param theKeyStore PKCS12 key store of the server certificate
	* @param theKeyStorePassword key store password
	* @param theCACertificate CA certificate that client certificates must chain to
	* @param theCryptographicProtocol protocol, e.g. TLSv1.2
	* @param theClientAuthEnabled whether clients must present a certificate
	*/
	public void startHTTPSWebServer(int theWebServerPort, InputStream theKeyStore, String theKeyStorePassword, InputStream theCACertificate,
			String theCryptographicProtocol, final boolean theClientAuthEnabled) throws Exception {
		KeyStore theServerKeyStore = KeyStore.getInstance("PKCS12");
		theServerKeyStore.load(theKeyStore, theKeyStorePassword.toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(theServerKeyStore, theKeyStorePassword.toCharArray());

		KeyStore theTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		theTrustStore.load(null, null);
		theTrustStore.setCertificateEntry("ca", CertificateFactory.getInstance("X509").generateCertificate(theCACertificate));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(theTrustStore);

		SSLContext theSSLContext = SSLContext.getInstance(theCryptographicProtocol);
		theSSLContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

		HttpsServer theHttpsServer = HttpsServer.create(new InetSocketAddress(theWebServerPort), 0);
		theHttpsServer.setHttpsConfigurator(new HttpsConfigurator(theSSLContext) {
			@Override
			public void configure(HttpsParameters theParameters) {
				SSLParameters theSSLParameters = getSSLContext().getDefaultSSLParameters();
				theSSLParameters.setNeedClientAuth(theClientAuthEnabled);
				theParameters.setSSLParameters(theSSLParameters);
			}
		});
		theHttpServer = theHttpsServer;
		startWebServer(theClientAuthEnabled);
	}

	protected void startWebServer(boolean theClientAuthEnabled) {
		theHttpServer.createContext("/", new WebServerHandler(theClientAuthEnabled));
		theHttpServer.start();
	}

	/** <p>stopWebServer</p>
	* Stop the web server
	*
	*/
	public void stopWebServer() {
		if (theHttpServer != null) {
			theHttpServer.stop(0);
			theHttpServer = null;
		}
	}
}
