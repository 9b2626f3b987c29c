/*
 * Runs the messaging layer end to end against a platform stub that runs in a separate JVM, and
 * checks how the environment loader treats the config/ folder. The stub's HTTP and HTTPS ports are
 * read once per class. Each test then reloads the environment through initialize, from a temporary
 * copy of config/ whose common.ini and payment.ini are edited before loading, so no test relies on
 * settings left by another. A local CONNECT relay and an in-process HttpServer cover the proxy
 * case and the malformed-reply cases. After the class the stub is stopped and the standard
 * configuration is reloaded.
 */
package payment.api.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import payment.api.TestSupport;
import payment.api.tx.cmb.Tx7256Request;
import payment.api.tx.cmb.Tx7256Response;
import payment.tools.security.SignatureFactory;
import payment.tools.system.CodeException;

public class SystemTest
{
	/**
	 * The stub JVM, kept so that stopStub can destroy it.
	 */
	private static Process stub;

	private static int httpPort;

	private static int httpsPort;

	@BeforeClass
	public static void startStub() throws Exception
	{
		// Starts the stub source file directly with the running JDK's java binary. Merging stderr
		// into stdout puts any error text on this same stream. The first two lines read must
		// therefore be the port lines, or parseInt throws and the whole class fails to start.
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PaymentPlatformStub.java", "0", "0")
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream(), "UTF-8"));
		// Each line reads "HTTP port N" or "HTTPS port N"; stripping the prefix leaves N for
		// parseInt.
		httpPort = Integer.parseInt(out.readLine().replace("HTTP port ", ""));
		httpsPort = Integer.parseInt(out.readLine().replace("HTTPS port ", ""));
	}

	@AfterClass
	public static void stopStub() throws Exception
	{
		stub.destroy();
		// Reloads the standard config/ environment, so the temporary configuration loaded by the
		// last test does not carry into later test classes.
		TestSupport.initialize();
	}

	/**
	 * A copy of config/ with lines added to common.ini and the given tx.url, less the named files
	 * and common.ini keys, loaded afresh.
	 */
	private static void initialize(String commonLines, String txURL, String... removed) throws Exception
	{
		// Every file of config/ is copied into a fresh temporary folder, so the edits below never
		// touch the real folder.
		File folder = Files.createTempDirectory("config").toFile();
		for (File file : new File("config").listFiles())
		{
			Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
		}
		// The added lines come after the original ones. The leading newline keeps the first added
		// key off the file's last line when that line has no trailing newline.
		append(new File(folder, "common.ini"), "\n" + commonLines + "\n");
		append(new File(folder, "payment.ini"), "\ntx.url=" + txURL + "\n");
		// Each removed name is treated both as a common.ini key, whose lines are blanked, and as a
		// file name, which is deleted. A name that matches neither, such as the "none" used in the
		// rules test, changes nothing.
		for (String name : removed)
		{
			File common = new File(folder, "common.ini");
			// ISO-8859-1 maps each byte to one char and back, so this rewrite leaves any non-ASCII
			// bytes of the file unchanged.
			String text = new String(Files.readAllBytes(common.toPath()), "ISO-8859-1");
			// (?m) makes ^ and $ match at every line, so each line starting with name= is emptied
			// while its newline stays.
			Files.write(common.toPath(), text.replaceAll("(?m)^" + name + "=.*$", "").getBytes("ISO-8859-1"));
			new File(folder, name).delete();
		}
		// The static properties are cleared before loading, so nothing loaded earlier in the JVM
		// remains.
		PaymentEnvironment.properties.clear();
		PaymentEnvironment.initialize(folder.getPath());
	}

	private static void append(File file, String text) throws Exception
	{
		// Opened in append mode, so the file's existing content is kept.
		OutputStream out = new FileOutputStream(file, true);
		out.write(text.getBytes("ISO-8859-1"));
		out.close();
	}

	/**
	 * Builds a 7256 request with a fixed TxSN and signs it through process(), giving the message
	 * and signature that every send test posts.
	 */
	private static Tx7256Request request() throws Exception
	{
		Tx7256Request request = new Tx7256Request();
		request.setInstitutionID("000020");
		request.setTxSN("SN20261212");
		request.setAmount(100);
		request.process();
		return request;
	}

	/**
	 * reply holds the message, then the signature, as TxMessenger.send returns them. Building the
	 * response verifies the signature, and the TxSN check shows the stub answered this very
	 * request.
	 */
	private static void assertAccepted(String[] reply) throws Exception
	{
		Tx7256Response response = new Tx7256Response(reply[0], reply[1]);
		assertEquals("2000", response.getCode());
		assertTrue(response.getResponsePlainText().contains("<TxSN>SN20261212</TxSN>"));
	}

	@Test
	public void initializeLoadsEveryEnvironment() throws Exception
	{
		// System.out is swapped for a UTF-8 buffer around initialize and restored in finally, so a
		// failing load still sends later output to the console.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			TestSupport.initialize();
		}
		finally
		{
			System.setOut(out);
		}
		// the key store and trust store passwords of common.ini are not printed
		String output = printed.toString("UTF-8");
		assertFalse(output.contains("merchant123"));
		assertFalse(output.contains("changeit"));
		// Each assertion checks a value that one environment loader read from config/: the signer
		// and verifier, then the payment, CMB, ABC, HXB and payment-user settings.
		assertNotNull(SignatureFactory.getSigner("signer"));
		assertNotNull(SignatureFactory.getVerifier("verifier"));
		assertEquals("http://127.0.0.1:18080/Gateway/InterfaceII", PaymentEnvironment.txURL);
		assertEquals("https://127.0.0.1:18443/Gateway/CMB", CMBEnvironment.cmbpaymentURL);
		assertNotNull(ABCEnvironment.signer4AbcPay);
		assertNotNull(ABCEnvironment.verifier4Abc);
		assertEquals("https://127.0.0.1:18443/Gateway/HxbQuery", HXBEnvironment.hxbqueryURL);
		assertEquals("https://127.0.0.1:18443/Gateway/InterfaceII", PaymentUserEnvironment.paymentusertxURL);
		assertEquals(false, PaymentEnvironment.useDefaultSSLSocketFactory);
	}

	@Test
	public void sendsOverHttp() throws Exception
	{
		// An empty line set keeps config/ as it is; only tx.url is pointed at the stub's HTTP
		// port.
		initialize("", "http://127.0.0.1:" + httpPort + "/");
		Tx7256Request request = request();
		TxMessenger messenger = new TxMessenger();
		// Covers three send overloads: the configured tx.url, an explicit URL, and two timeout
		// values with the configured URL.
		assertAccepted(messenger.send(request.getRequestMessage(), request.getRequestSignature()));
		assertAccepted(messenger.send(request.getRequestMessage(), request.getRequestSignature(), PaymentEnvironment.txURL));
		assertAccepted(messenger.send(request.getRequestMessage(), request.getRequestSignature(), 5000, 5000));
	}

	@Test
	public void sendsOverHttpsWithTheTrustStore() throws Exception
	{
		initialize("", "https://127.0.0.1:" + httpsPort + "/");
		Tx7256Request request = request();
		assertAccepted(new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature()));
		assertAccepted(new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature(), 5000, 5000));

		// The JDK's own trust store does not know the stand-in, and the failure is not wrapped.
		initialize("useDefaultSSLSocketFactory=yes", "https://127.0.0.1:" + httpsPort + "/");
		try
		{
			new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature());
			// fail() throws an AssertionError, which the SSLException catch does not take, so
			// reaching this line fails the test.
			fail();
		}
		catch (SSLException e)
		{
		}
	}

	@Test
	public void sendsOverHttpsWithHttpClientDirectlyAndThroughAProxy() throws Exception
	{
		// The request is signed before the first reload, and both sends below post this same
		// signed message.
		Tx7256Request request = request();
		// useHttpProxy=no makes the HttpClient path connect straight to the stub.
		initialize("useHttpClient=yes\nuseHttpProxy=no", "https://127.0.0.1:" + httpsPort + "/");
		assertAccepted(new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature()));

		List<String> connects = new ArrayList<String>();
		// The relay's port goes into proxy.port below, together with proxy credentials.
		ServerSocket proxy = relay(connects);
		initialize("useHttpClient=yes\nuseHttpProxy=yes\nproxy.hostname=127.0.0.1\nproxy.port=" + proxy.getLocalPort()
				+ "\nproxy.username=user\nproxy.password=secret", "https://127.0.0.1:" + httpsPort + "/");
		assertAccepted(new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature()));
		// Closing the server socket makes the relay thread's accept throw, which ends its loop.
		proxy.close();
		// The first recorded line shows that the client reached the stub's HTTPS port by
		// tunnelling through CONNECT, not by connecting to it directly.
		assertEquals("CONNECT 127.0.0.1:" + httpsPort + " HTTP/1.1", connects.get(0));
	}

	/** A CONNECT relay on 127.0.0.1 that records each request line. */
	private static ServerSocket relay(final List<String> connects) throws Exception
	{
		// Port 0 lets the system choose a free port. The socket has a backlog of 5 and is bound to
		// loopback only.
		final ServerSocket server = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
		new Thread()
		{
			public void run()
			{
				try
				{
					// Accepts connections one after another until accept or any later step throws.
					// The exception is swallowed, which ends the thread without output.
					while (true)
					{
						Socket client = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
						String line = in.readLine();
						connects.add(line);
						// Skips the remaining header lines, up to the blank line that ends the
						// CONNECT request.
						while (in.readLine().length() > 0)
						{
						}
						String[] target = line.split(" ")[1].split(":");
						Socket upstream = new Socket(target[0], Integer.parseInt(target[1]));
						// The 200 reply tells the client the tunnel is open. From here the two
						// pump threads copy the TLS bytes both ways unread, which leaves this
						// thread free to accept the next connection.
						client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
						pump(client.getInputStream(), upstream.getOutputStream());
						pump(upstream.getInputStream(), client.getOutputStream());
					}
				}
				catch (Exception e)
				{
				}
			}
		}.start();
		return server;
	}

	/**
	 * Copies in to out on its own thread until end of stream, then closes out so the other side
	 * sees the end too. Any I/O error stops the copy without a report.
	 */
	private static void pump(final InputStream in, final OutputStream out)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;)
					{
						out.write(buffer, 0, n);
					}
					out.close();
				}
				catch (Exception e)
				{
				}
			}
		}.start();
	}

	@Test
	public void messengerSplitsTheReplyAtTheFirstComma() throws Exception
	{
		// A one-element array, so that the handler lambda, which needs an effectively final
		// variable, reads whichever body the test sets next.
		final String[] body = new String[1];
		// Port 0 picks a free port, and a backlog of 0 means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body[0].getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try
		{
			// The reply splits at the first comma only, so the signature keeps its own commas:
			// "m,s1,s2" gives "m" and "s1,s2".
			body[0] = "m,s1,s2";
			String[] reply = new TxMessenger().send("message", "signature", url);
			assertEquals("m", reply[0]);
			assertEquals("s1,s2", reply[1]);
			// A body with no comma, and a body whose message part before the comma is empty, are
			// both rejected with the same format message. This loop uses the five-argument
			// overload, with timeouts and a URL.
			for (String bad : new String[] { "no comma", ",leading" })
			{
				body[0] = bad;
				try
				{
					new TxMessenger().send("message", "signature", 1000, 1000, url);
					fail(bad);
				}
				catch (Exception e)
				{
					assertEquals("响应数据格式不正确。 正确格式：message,signature", e.getMessage());
				}
			}
		}
		finally
		{
			// Stopped in finally, so a failing assertion does not leave the server bound.
			server.stop(0);
		}

		// Binding a server socket and closing it at once gives a local port with nothing listening
		// on it, so the connection is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		try
		{
			new TxMessenger().send("message", "signature", "http://127.0.0.1:" + closed.getLocalPort() + "/");
			fail();
		}
		catch (CodeException e)
		{
			// The refused connection surfaces as a CodeException with code 280001, not as a raw
			// IOException.
			assertEquals("280001", e.getCode());
		}
	}

	@Test
	public void initializeEnforcesTheConfigurationRules() throws Exception
	{
		String http = "http://127.0.0.1:" + httpPort + "/";
		// Each row gives the common.ini lines to append and, optionally, one name to remove. The
		// rows cover an unknown environment, an empty entry in the environment list, an algorithm
		// that is not accepted, a non-numeric proxy port, and a missing environment.config key,
		// payment.ini file or trust store password key.
		String[][] broken = { { "environment.config=PAYMENT,BANK" }, { "environment.config=PAYMENT,,ABC" },
				{ "signatureAlgorithm=MD5withRSA" }, { "useHttpClient=yes\nuseHttpProxy=yes\nproxy.hostname=127.0.0.1\nproxy.port=eighty" },
				{ "", "environment.config" }, { "", "payment.ini" }, { "", "trust.keystore.password" } };
		for (String[] config : broken)
		{
			try
			{
				// "none" matches no key and no file, so a one-element row removes nothing.
				initialize(config[0], http, config.length > 1 ? config[1] : "none");
				// The failure message is the row's last element. fail's AssertionError is an
				// Error, not an Exception, so the catch below does not hide it.
				fail(config[config.length - 1]);
			}
			catch (Exception e)
			{
			}
		}
		// A blank algorithm falls back to SHA1withRSA, which the platform's side verifies; any case
		// of a known name is accepted.
		initialize("signatureAlgorithm=", http);
		// Signing through TestSupport.process after this reload shows that the blank algorithm
		// still yields a working signer.
		TestSupport.process(new Tx7256Request());
		initialize("signatureAlgorithm=sha256WITHrsa", http);

		// The bank files may be missing.
		initialize("", http, "abc.ini", "cmb.ini", "hxb.ini", "paymentuser.ini");
		// The reload succeeds without the four bank files, and the payment settings are still
		// read.
		assertEquals(http, PaymentEnvironment.txURL);
	}
}
