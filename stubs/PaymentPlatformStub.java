/*
 * Stand-in for the payment platform's server, for trying the library and for its tests: not the
 * platform itself. JDK only; start it from the project root with
 *     java stubs/PaymentPlatformStub.java [httpPort httpsPort]
 * (default 18080 and 18443; 0 picks free ports, printed on start). It listens on 127.0.0.1 over
 * HTTP and over HTTPS (TLS with the platform's key in stubs/platform.p12, valid for 127.0.0.1 and
 * localhost). Each POST carries the form fields message (Base64 of the UTF-8 XML) and signature
 * (hex); the signature is checked against stubs/merchant.cer. The reply is "message,signature" in
 * the same format, signed with the platform's key: a Response whose Head holds the request's
 * TxCode, Code 2000 or, when the signature did not verify, 2002, and a Message, and whose Body is
 * a copy of the request's Body.
 */

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class PaymentPlatformStub
{
	private static final String ALGORITHM = "SHA1withRSA";

	private static final char[] PASSWORD = "platform123".toCharArray();

	private static PrivateKey platformKey;

	private static X509Certificate merchantCertificate;

	public static void main(String[] args) throws Exception
	{
		int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 18443;
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/platform.p12"))
		{
			keyStore.load(in, PASSWORD);
		}
		platformKey = (PrivateKey) keyStore.getKey("platform", PASSWORD);
		try (InputStream in = new FileInputStream("stubs/merchant.cer"))
		{
			merchantCertificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", PaymentPlatformStub::handle);
		http.start();

		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", PaymentPlatformStub::handle);
		https.start();

		System.out.println("HTTP port " + http.getAddress().getPort());
		System.out.println("HTTPS port " + https.getAddress().getPort());
	}

	private static void handle(HttpExchange exchange)
	{
		try
		{
			byte[] reply;
			try
			{
				reply = answer(readForm(exchange.getRequestBody())).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
			}
			catch (Exception e)
			{
				reply = String.valueOf(e).getBytes("UTF-8");
				exchange.sendResponseHeaders(500, reply.length);
			}
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(reply);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			exchange.close();
		}
	}

	private static Map<String, String> readForm(InputStream in) throws Exception
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
		{
			body.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : body.toString("UTF-8").split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String answer(Map<String, String> form) throws Exception
	{
		byte[] data = Base64.getDecoder().decode(form.get("message"));
		Signature verifier = Signature.getInstance(ALGORITHM);
		verifier.initVerify(merchantCertificate.getPublicKey());
		verifier.update(data);
		boolean verified;
		try
		{
			verified = verifier.verify(hexToBytes(form.get("signature")));
		}
		catch (Exception e)
		{
			verified = false;
		}

		Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(data));
		Document response = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = response.createElement("Response");
		response.appendChild(root);
		Element head = response.createElement("Head");
		root.appendChild(head);
		Node txCode = request.getElementsByTagName("TxCode").item(0);
		append(response, head, "TxCode", txCode == null ? "" : txCode.getTextContent());
		append(response, head, "Code", verified ? "2000" : "2002");
		append(response, head, "Message", verified ? "OK." : "验证签名失败。");
		Node body = request.getElementsByTagName("Body").item(0);
		root.appendChild(body == null ? response.createElement("Body") : response.importNode(body, true));

		StringWriter xml = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response), new StreamResult(xml));
		byte[] replyData = xml.toString().getBytes("UTF-8");
		Signature signer = Signature.getInstance(ALGORITHM);
		signer.initSign(platformKey);
		signer.update(replyData);
		byte[] signature = signer.sign();
		return Base64.getEncoder().encodeToString(replyData) + ","
				+ String.format("%0" + (signature.length * 2) + "x", new BigInteger(1, signature));
	}

	private static void append(Document document, Element parent, String tag, String text)
	{
		Element element = document.createElement(tag);
		element.setTextContent(text);
		parent.appendChild(element);
	}

	private static byte[] hexToBytes(String hex)
	{
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
