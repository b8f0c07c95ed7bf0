/*
 * Rewrites SQL written with ":name" placeholders into JDBC "?" form in one scan, and records for
 * each name the 1-based positions it took. Text inside single or double quotes is left as it is.
 * Each setter looks those positions up and binds the same value at every one, so a name used twice
 * is set once. Execute and close pass straight to the prepared statement, and binding an unknown
 * name throws IllegalArgumentException.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** <p>NamedParameterStatement</p>
* A PreparedStatement whose parameters are written ":name"; a name may stand more than once.
*
*/
public class NamedParameterStatement {
	private final PreparedStatement thePreparedStatement;
	/**
	 * Positions are numbered in order of appearance across all names, e.g. "a=:x or b=:y or c=:x"
	 * gives x→[1,3] and y→[2].
	 */
	private final Map<String, List<Integer>> mapIndexes = new HashMap<String, List<Integer>>();

	/** <p>NamedParameterStatement</p>
	* Prepare the statement, turning each ":name" outside quotes into "?"
	*
	* @param theConnection database connection
	* @param theSQL SQL with named parameters
	*/
	public NamedParameterStatement(Connection theConnection, String theSQL) throws SQLException {
		StringBuilder sbSQL = new StringBuilder();
		// Zero means outside quotes; otherwise it holds the quote character that closes the quote,
		// so a ' inside "..." does not end it.
		char chQuote = 0;
		int intIndex = 1;
		for (int i = 0; i < theSQL.length(); i++) {
			char ch = theSQL.charAt(i);
			if (chQuote != 0) {
				if (ch == chQuote) chQuote = 0;
			} else if (ch == '\'' || ch == '"') {
				chQuote = ch;
			} else if (ch == ':' && i + 1 < theSQL.length() && Character.isJavaIdentifierStart(theSQL.charAt(i + 1))) {
				int j = i + 1;
				while (j < theSQL.length() && Character.isJavaIdentifierPart(theSQL.charAt(j))) j++;
				mapIndexes.computeIfAbsent(theSQL.substring(i + 1, j), k -> new ArrayList<Integer>()).add(intIndex++);
				sbSQL.append('?');
				// Moves past the name, so the loop's i++ lands on the character after it; continue
				// keeps the colon out of the SQL.
				i = j - 1;
				continue;
			}
			sbSQL.append(ch);
		}
		thePreparedStatement = theConnection.prepareStatement(sbSQL.toString());
	}

	private List<Integer> getIndexes(String theName) {
		List<Integer> listIndexes = mapIndexes.get(theName);
		if (listIndexes == null) throw new IllegalArgumentException("Parameter not found: " + theName);
		return listIndexes;
	}

	public void setString(String theName, String theValue) throws SQLException {
		for (int intIndex : getIndexes(theName)) thePreparedStatement.setString(intIndex, theValue);
	}

	public void setInt(String theName, int theValue) throws SQLException {
		for (int intIndex : getIndexes(theName)) thePreparedStatement.setInt(intIndex, theValue);
	}

	public void setLong(String theName, long theValue) throws SQLException {
		for (int intIndex : getIndexes(theName)) thePreparedStatement.setLong(intIndex, theValue);
	}

	public ResultSet executeQuery() throws SQLException { return thePreparedStatement.executeQuery(); }
	public int executeUpdate() throws SQLException { return thePreparedStatement.executeUpdate(); }
	public void close() throws SQLException { thePreparedStatement.close(); }
}
