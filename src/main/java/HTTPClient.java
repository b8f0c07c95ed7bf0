import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPClient {

	/**
	 * Send an HTTP POST request to a URL
	 * 
	 * @param theHttpURL The HTTP URL
	 * @param theData The Data to be posted to the HTTP endpoint
	 * @param intConnectionTimeoutSeconds The connection timeout in Seconds
	 * @return The Response back from the called HTTP endpoint, or null when none was received
	 */
	public String httpPost( final String theHttpURL,  final String theData, final int intConnectionTimeoutSeconds )
	{
	    HttpURLConnection conn = null;
	    try { 
	        conn = (HttpURLConnection) new URL( theHttpURL ).openConnection();
	        conn.setDoOutput(true);
	        conn.setDoInput(true);
	        conn.setRequestMethod("POST");
	        conn.setRequestProperty("charset", "utf-8");
	        conn.setUseCaches( false );
	        // The same number of seconds applies to both the connect and the read timeout. For
	        // example, 10 gives 10000 ms each, and 0 waits without limit.
	        conn.setConnectTimeout( intConnectionTimeoutSeconds * 1000 ); //Set Connection Timeout after this many Seconds.
	        conn.setReadTimeout( intConnectionTimeoutSeconds * 1000 );
	        conn.connect();
	        
	        //Write Data
	        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
	    	// The body is always sent as UTF-8 bytes, whatever the platform default is.
	    	wr.write(theData.getBytes("UTF-8"));
	    	wr.flush();
	    	wr.close();
	    	
	    	BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream())); //Wait for Response
	    	String returnString = "";
	    	String line = "";
	    	// readLine strips line breaks, so a multi-line response comes back as one joined
	    	// string.
	    	while ((line = rd.readLine()) != null) {
	    		returnString += line;
	    	} 
	    	rd.close(); 
	    	return returnString;
	    } catch (Exception e) { 
	    	System.out.println("Error on httpPost(): "+ e.getMessage());
	    	return null;
	    } finally {
	    	// The connection is released on both the success path and the failure path.
	    	if (conn != null) conn.disconnect();//Closes the Connection
	    }
	}//End of httpPost()
}
