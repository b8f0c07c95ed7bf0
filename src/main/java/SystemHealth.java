import java.text.SimpleDateFormat;
import java.util.Date;

/** <p>SystemHealth</p>
* Start time, last heart beat and up time of the MSG Client, for the main loop's health print
*
*/
public class SystemHealth {
	private static Date dtSystemStartTime = new Date();
	private static Date dtSystemLastHeartBeatTime = null;

	public static void setSystemStartTime() { dtSystemStartTime = new Date(); }
	public static void setSystemLastHeartBeatTime() { dtSystemLastHeartBeatTime = new Date(); }

	public static String getSystemStartTime() { return formatDate(dtSystemStartTime); }
	public static String getSystemLastHeartBeatTime() { return dtSystemLastHeartBeatTime == null ? "NONE" : formatDate(dtSystemLastHeartBeatTime); }

	/** <p>getSystemUpTimeInWords</p>
	* Time since the system start, e.g. "1 Day 2 Hours 3 Minutes 4 Seconds"
	*
	* @return up time in words
	*/
	public static String getSystemUpTimeInWords() {
		long lnSeconds = (new Date().getTime() - dtSystemStartTime.getTime()) / 1000;
		long[] lnParts = { lnSeconds / 86400, (lnSeconds / 3600) % 24, (lnSeconds / 60) % 60, lnSeconds % 60 };
		String[] strUnits = { "Day", "Hour", "Minute", "Second" };
		String strUpTime = "";
		for (int i = 0; i < lnParts.length; i++) {
			if (lnParts[i] > 0 || (i == 3 && strUpTime.isEmpty())) {
				strUpTime += lnParts[i] + " " + strUnits[i] + (lnParts[i] == 1 ? "" : "s") + " ";
			}
		}
		return strUpTime.trim();
	}

	private static String formatDate(Date theDate) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(theDate);
	}
}
