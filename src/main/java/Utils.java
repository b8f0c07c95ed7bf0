import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** <p>Utils</p>
* File, hash, URL and list helpers used across the MSG Client
*
*/
public class Utils {

	/** <p>getFileSize</p>
	* Get the size of a file in bytes
	*
	* @param theFilePath file path
	* @return file size in bytes
	*/
	public static long getFileSize(String theFilePath) {
		return new File(theFilePath).length();
	}

	/** <p>readFile</p>
	* Read a whole text file (UTF-8)
	*
	* @param theFilePath file path
	* @return file content
	*/
	public static String readFile(String theFilePath) throws Exception {
		return new String(Files.readAllBytes(Paths.get(theFilePath)), StandardCharsets.UTF_8);
	}

	/** <p>writeFile</p>
	* Replace the content of a text file (UTF-8)
	*
	* @param theFilePath file path
	* @param theContent new content
	* @return true when written
	*/
	public static boolean writeFile(String theFilePath, String theContent) {
		try {
			Files.write(Paths.get(theFilePath), theContent.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (Exception e) {
			System.err.println("writeFile: " + e.getMessage());
			return false;
		}
	}

	/** <p>hash</p>
	* Digest a string (UTF-8)
	*
	* @param theAlgorithm digest algorithm, e.g. SHA-256
	* @param theData data to digest
	* @return lowercase hex digest
	*/
	public static String hash(String theAlgorithm, String theData) {
		try {
			StringBuilder sbHash = new StringBuilder();
			for (byte bDigest : MessageDigest.getInstance(theAlgorithm).digest(theData.getBytes(StandardCharsets.UTF_8))) {
				sbHash.append(String.format("%02x", bDigest));
			}
			return sbHash.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** <p>sslURL</p>
	* Does the URL use SSL (https)?
	*
	* @param theURL the URL
	* @return true for https
	*/
	public static boolean sslURL(String theURL) {
		return theURL != null && theURL.trim().toLowerCase().startsWith("https://");
	}

	/** <p>queryToMap</p>
	* Split "name=value" pairs joined by a delimiter into a map
	*
	* @param theQuery the pairs
	* @param theDelimiter the delimiter between pairs
	* @return names mapped to their values
	*/
	public static Map<String, String> queryToMap(String theQuery, String theDelimiter) {
		Map<String, String> mapResult = new HashMap<String, String>();
		for (String strPair : theQuery.split(theDelimiter)) {
			int intEquals = strPair.indexOf('=');
			if (intEquals > 0) {
				mapResult.put(strPair.substring(0, intEquals).trim(), strPair.substring(intEquals + 1).trim());
			}
		}
		return mapResult;
	}

	/** <p>findStringInArray</p>
	* Is the string one of the array's items (trimmed, case-insensitive)?
	*
	* @param theString the string
	* @param theArray the items
	* @return true when found
	*/
	public static boolean findStringInArray(String theString, String[] theArray) {
		for (String strItem : theArray) {
			if (strItem.trim().equalsIgnoreCase(theString)) {
				return true;
			}
		}
		return false;
	}

	/** <p>findRegexInArray</p>
	* Does the string match one of the array's regular expressions?
	*
	* @param theString the string
	* @param theArray the regular expressions
	* @return true when one matches
	*/
	public static boolean findRegexInArray(String theString, String[] theArray) {
		for (String strItem : theArray) {
			if (strItem.trim().length() > 0 && theString.matches(strItem.trim())) {
				return true;
			}
		}
		return false;
	}
}
