import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/** Shared steps of the tests: the sample database and config, keys, and the MSG server stand-in. */
public class TestSupport {
	static final String KEYS = "target/test-keys";

	/** Reload sql/msg_client_schema.sql: the four tables with their sample rows */
	static void resetDatabase() throws Exception {
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			// Comment lines are removed before splitting, so a ';' inside a comment cannot end a
			// statement. A statement ends only at ';' followed by a newline.
			String strSchema = new String(Files.readAllBytes(Paths.get("sql/msg_client_schema.sql"))).replaceAll("(?m)^--.*$", "");
			for (String strSQL : strSchema.split(";\\s*\n")) {
				if (!strSQL.trim().isEmpty()) st.execute(strSQL);
			}
		}
	}

	static Connection connect() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/msg_client", "msg_client", "msg_client_password");
	}

	static void sql(String theSQL) throws Exception {
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			st.execute(theSQL);
		}
	}

	static String query(String theSQL) throws Exception {
		try (Connection conn = connect(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(theSQL)) {
			// This gives the first column of the first row, or null when there are no rows.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** A copy of the sample msg_client_conf.xml, with each {from, to} pair replaced */
	static Path config(String... theReplacements) throws Exception {
		String strConfig = new String(Files.readAllBytes(Paths.get("msg_client_conf.xml")));
		for (int i = 0; i < theReplacements.length; i += 2) strConfig = strConfig.replace(theReplacements[i], theReplacements[i + 1]);
		Path theConfig = Files.createTempFile("msg_client_conf", ".xml");
		Files.write(theConfig, strConfig.getBytes());
		LocalParameters.setDBConfigFilePath(theConfig.toString());
		return theConfig;
	}

	/** Start the client as MSGClient.main does, up to the local parameters */
	static boolean startClient() throws Exception {
		config();
		// The steps short-circuit, so a failed step stops the ones after it.
		return CofigFile.setGlobalDBParameters() && MSGClientDB.Connect() && new MSGClientDB().setGlobalMSGParameters();
	}

	/** The stand-in's sample settings */
	static Properties stubSettings() throws Exception {
		Properties theSettings = new Properties();
		theSettings.load(new FileInputStream("stubs/msg_server_stub.properties"));
		return theSettings;
	}

	/** HTTPS keys made by scripts/make_keys.sh (once) */
	static String keys() throws Exception {
		// Keys are made only while client.p12 is missing, so every test after the first reuses
		// them.
		if (!new File(KEYS, "client.p12").exists()) {
			ProcessBuilder theBuilder = new ProcessBuilder("bash", "scripts/make_keys.sh", KEYS).inheritIO();
			// The script runs with the Java that runs the tests.
			theBuilder.environment().put("JAVA_HOME", System.getProperty("java.home"));
			Process theProcess = theBuilder.start();
			if (theProcess.waitFor() != 0) throw new IllegalStateException("make_keys.sh failed");
		}
		return KEYS;
	}
}
