/*
 * Runs the messaging client as a supervisor loop that never returns normally. An optional -c or
 * -conf argument sets the database config path. Each pass loads config-file parameters, connects
 * to the database, loads message parameters, starts the messaging and management web servers if
 * they are enabled, loads remote parameters and creates a service thread for each active table. A
 * monitoring loop then wakes every 60 seconds to report health, reconnect the database if needed
 * and refresh parameters on schedule. Any failure, or a failed refresh, ends the pass: the
 * database is closed and the web servers are stopped. After the configured restart delay, the
 * whole sequence runs again.
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

public class MSGClient 
{
	public static void main(String[] args)throws Throwable 
	{
		Date theCurrentDateTime;				
		long lnCurrentTime;
		long lnLastParameterRefreshTime; 
		
		//get args
		int argIndex = 0;
		// The first pass only moves argIndex to 1. A second pass happens only with at least two
		// arguments, and then just args[0] and args[1] are read before the break. With no
		// arguments or a lone "-c", nothing is set. With "-c x y", x becomes the path and y is
		// ignored.
		do
		{	
			if(argIndex < 1)
			{
				argIndex++;
			}
			else
			{
				if((args[0].equalsIgnoreCase("-c")) || (args[0].equalsIgnoreCase("-conf")))
				{
					System.out.println("\nDatabase Configuration File Path Set To: " + args[1] );
					LocalParameters.setDBConfigFilePath(args[1]);
				}		
				break;
			}								
		}
		while(argIndex < args.length);
		
		theCurrentDateTime = Calendar.getInstance().getTime(); 
		lnCurrentTime = theCurrentDateTime.getTime();	
		// The refresh timer starts at launch. It is set here once, outside the restart loop, and
		// afterwards only when a refresh runs.
		lnLastParameterRefreshTime = lnCurrentTime; 
		
		MSGClientDB theMSGClientDB;
		
		WebServer msgWebServer = null;
		WebServer mgtWebServer = null;
		
		// Each pass of this loop is one full startup attempt. Every outcome falls through to
		// closing the database, stopping the web servers and sleeping before the next attempt.
		while (true)
		{
			try 
			{
				if(CofigFile.setGlobalDBParameters())
				{
					theMSGClientDB = new MSGClientDB();
					
					System.out.println("\nSYSTEM SET GLOBAL CONFIG FILE PARAMETERS SUCCESSFULLY\n");
					
					// The start time is recorded only after a successful connect, so it is reset
					// on every pass that connects.
					if(MSGClientDB.Connect())
					{
						SystemHealth.setSystemStartTime();
						if(theMSGClientDB.setGlobalMSGParameters())
						{
							if(WebServerParameters.getMessagingWebServerEnabled().equals(Constants.Enabled.YES))
							{
								msgWebServer = new WebServer();
								if(WebServerParameters.getMessagingWebServerCryptographyEnabled().equals(Constants.Enabled.YES))
								{
									int intWebServerPort = WebServerParameters.getMessagingWebServerPort();
									// A missing certificate file throws here. The catch below
									// reports it and the pass ends, which leads to a restart.
									InputStream isKeyStore = new FileInputStream(WebServerParameters.getMessagingWebServerCertificateFilePath());
									String strKeyStorePassword = WebServerParameters.getMessagingWebServerCertificatePassword();
									InputStream isCA = new FileInputStream(WebServerParameters.getMessagingWebServerCACertificateFilePath());
									String strCryptographicProtocol = WebServerParameters.getMessagingWebServerCryptographicProtocol();
									boolean bClientAuthEnabled = WebServerParameters.getMessagingWebServerClientAuthEnabled().equals(Constants.Enabled.YES);
									
									msgWebServer.startHTTPSWebServer(intWebServerPort, isKeyStore, strKeyStorePassword, isCA, strCryptographicProtocol, bClientAuthEnabled);

									System.out.println("HTTPS Messaging Webserver Started on Port " + WebServerParameters.getMessagingWebServerPort());
								}
								else
								{
									msgWebServer.startHTTPWebServer(WebServerParameters.getMessagingWebServerPort());

									System.out.println("HTTP Messaging Webserver Started on Port " + WebServerParameters.getMessagingWebServerPort());
								}						
							}				
							else
							{
								System.out.println("Messaging Webserver NOT Enabled");
							}
							
							
							if(WebServerParameters.getManagementWebServerEnabled().equals(Constants.Enabled.YES))
							{
								mgtWebServer = new WebServer();
								if(WebServerParameters.getManagementWebServerCryptographyEnabled().equals(Constants.Enabled.YES))
								{
									int intWebServerPort = WebServerParameters.getManagementWebServerPort();
									InputStream isKeyStore = new FileInputStream(WebServerParameters.getManagementWebServerCertificateFilePath());
									String strKeyStorePassword = WebServerParameters.getManagementWebServerCertificatePassword();
									InputStream isCA = new FileInputStream(WebServerParameters.getManagementWebServerCACertificateFilePath());
									String strCryptographicProtocol = WebServerParameters.getManagementWebServerCryptographicProtocol();
									boolean bClientAuthEnabled = WebServerParameters.getManagementWebServerClientAuthEnabled().equals(Constants.Enabled.YES);
									
									mgtWebServer.startHTTPSWebServer(intWebServerPort, isKeyStore, strKeyStorePassword, isCA,
											strCryptographicProtocol, bClientAuthEnabled);

									System.out.println("HTTPS Management Webserver Started on Port " + WebServerParameters.getManagementWebServerPort());
								}
								else
								{
									mgtWebServer.startHTTPWebServer(WebServerParameters.getManagementWebServerPort());

									System.out.println("HTTP Management Webserver Started on Port " + WebServerParameters.getManagementWebServerPort());
								}						
							}				
							else
							{
								System.out.println("Management Webserver NOT Enabled");
							}
							
							if(MSGClientRemoteParameters.setGlobalRemoteParameters())
							{
								//MSG Service Objects
								System.out.println("\nSYSTEM SET GLOBAL CLIENT MSG PARAMETERS SUCCESSFULLY\n");
								
								ServiceThread theMTMSGServiceThread = null;
								ServiceThread theMOMSGServiceThread = null;
									
								// Each service thread exists only when its table is active, and
								// the matching status flag is set true along with it.
								if(LocalParameters.isMTMSGTableActive())
								{								
									theMTMSGServiceThread = new ServiceThread(Constants.ServiceType.MT_MSG);
									
									LocalParameters.setMTMSGServiceStatus(true);
								}	             		     

								if(LocalParameters.isMOMSGTableActive())
								{
									theMOMSGServiceThread = new ServiceThread(Constants.ServiceType.MO_MSG);
									
									LocalParameters.setMOMSGServiceStatus(true);
								}	
								
								// Leaves only through the break on a failed refresh or through an
								// exception.
								while (true)
								{		
									System.out.println();
		              		        System.out.println("System Start Time             : " + SystemHealth.getSystemStartTime());
		              		        System.out.println("System Last Heart Beat Time   : " + SystemHealth.getSystemLastHeartBeatTime());
		              		        System.out.println("System Up Time                : " + SystemHealth.getSystemUpTimeInWords());
		              		        System.out.println();
		              		        System.out.println("The Main System Thread will sleeping for 60 Seconds ...");
		              		        System.out.println();
		              		        
		              		        Thread.sleep(60000);
		              		        
		              		        if(MSGClientDB.isConnected())
		              		        {
		              		        	System.out.println("Database is Connected");
		              		        }
		              		        else
		              		        {
		              		        	System.out.println("Database is NOT Connected. The system will attempt to re-connect ...");
		              		        	// The result is not checked; the next wake-up tests the
		              		        	// connection again.
		              		        	MSGClientDB.Connect();
		              		        }
		              		        
		              		        theCurrentDateTime = Calendar.getInstance().getTime();
									lnCurrentTime = theCurrentDateTime.getTime();
		              		        
									// Both conditions must hold, so a refresh interval of zero or
									// less disables refresh. With 5 minutes the limit is 300000
									// ms, and a refresh runs on the first wake-up more than five
									// minutes after the last one.
									if(((lnCurrentTime - lnLastParameterRefreshTime) > (RemoteParameters.getRefreshParametersMinutes()*60*1000)) && (RemoteParameters.getRefreshParametersMinutes() > 0))
									{
										lnLastParameterRefreshTime = lnCurrentTime;
										
										System.out.println("REFRESHING DATABASE & REMOTE PARAMETERS");
										// Short-circuit: if the message parameters fail, the
										// remote parameters are not reloaded. Either failure stops
										// both services and breaks out to a restart.
										if(!theMSGClientDB.setGlobalMSGParameters() ||
											!MSGClientRemoteParameters.setGlobalRemoteParameters())
										{
											//stop any running services
											if(theMTMSGServiceThread != null)
											{
												theMTMSGServiceThread.stopService();
												theMTMSGServiceThread = null;
											}
											
											if(theMOMSGServiceThread != null)
											{
												theMOMSGServiceThread.stopService();
												theMOMSGServiceThread = null;
											}
											break;
										}
									}
								}								
							}	
							else
							{
								System.err.println("\n... THE SYSTEM COULD NOT SET GLOBAL REMOTE CLIENT MSG PARAMETERS !!!\n");
							}
						}
						else
						{
							System.err.println("\n... THE SYSTEM COULD NOT SET GLOBAL CLIENT MSG PARAMETERS !!!\n");
						}						
					}
					else
					{
						System.out.println("\nError connecting to the database\n");
					}		           
				}	
				else
				{
					System.err.println("\n... THE SYSTEM COULD NOT SET GLOBAL CONFIG FILE PARAMETERS !!!\n");
				}
				
			}	       
			catch (Exception e) 
			{
				// Only Exception is caught. An Error propagates out of main, which declares throws
				// Throwable, after the finally block runs.
				System.err.println("MSGSender Error message: "+e.getMessage());	           
			}
			finally
			{
				// Runs after every pass, including passes where the connect failed.
				MSGClientDB.Close();
			}
			
			// Servers are stopped after each pass, so the next pass creates them anew.
			if(msgWebServer != null)
			{
				msgWebServer.stopWebServer();
				msgWebServer = null;
			}
			
			if(mgtWebServer != null)
			{
				mgtWebServer.stopWebServer();
				mgtWebServer = null;
			}
			
			System.out.println("\nSYSTEM EXITED\n");
			
			System.out.println("\nWaiting for " + RemoteParameters.getRestartSystemSeconds() + " seconds to RESTART THE SYSTEM");
			// The delay is the configured number of seconds times 1000 milliseconds.
			Thread.sleep(RemoteParameters.getRestartSystemSeconds()*1000);
		}	
	}
}
