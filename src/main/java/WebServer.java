import java.io.InputStream;
import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;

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
		HTTPSClient theHTTPSClient = new HTTPSClient();
		TrustManager[] theTrustManagers = theHTTPSClient.getTrustManagers("X509", theCACertificate);
		if (theTrustManagers == null) throw new IllegalArgumentException("Invalid CA certificate");
		SSLContext theSSLContext = SSLContext.getInstance(theCryptographicProtocol);
		theSSLContext.init(theHTTPSClient.getKeyManagers("PKCS12", theKeyStore, theKeyStorePassword), theTrustManagers, null);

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
