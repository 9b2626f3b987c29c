package payment.api;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.w3c.dom.Document;

import payment.api.system.PaymentEnvironment;
import payment.api.tx.TxBaseRequest;
import payment.tools.util.XmlUtil;

/**
 * Test helper: the platform's side of the keys in stubs/. It signs a reply as the platform writes
 * it, and checks a processed request against the merchant's certificate.
 */
public class TestSupport
{
	/** Loads the sample configuration, as a caller does. */
	public static void initialize() throws Exception
	{
		PaymentEnvironment.initialize("config");
	}

	/** Signs text with the platform's key: {Base64 of its UTF-8 bytes, hex signature}. */
	public static String[] sign(String text) throws Exception
	{
		return sign(text, "UTF-8");
	}

	/** Signs text with the platform's key: {Base64 of its bytes in the charset, hex signature}. */
	public static String[] sign(String text, String charset) throws Exception
	{
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		// The key store and the key entry open with the same password.
		keyStore.load(new FileInputStream("stubs/platform.p12"), "platform123".toCharArray());
		// process below checks request signatures with this same algorithm.
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign((PrivateKey) keyStore.getKey("platform", "platform123".toCharArray()));
		byte[] data = text.getBytes(charset);
		signer.update(data);
		byte[] signature = signer.sign();
		// %0Nx keeps leading zeros and gives lower case. A 128-byte signature becomes 256 digits,
		// so a first byte 0x05 gives "05", not "5".
		return new String[] { java.util.Base64.getEncoder().encodeToString(data),
				String.format("%0" + (signature.length * 2) + "x", new BigInteger(1, signature)) };
	}

	/** A platform reply with this TxCode, Code and Body content, signed. */
	public static String[] reply(String txCode, String code, String body) throws Exception
	{
		// The pieces go between tags unescaped, so callers pass text that is already valid XML.
		return sign("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response><Head><TxCode>" + txCode + "</TxCode><Code>" + code
				+ "</Code><Message>message " + code + "</Message></Head><Body>" + body + "</Body></Response>");
	}

	/**
	 * Processes the request, checks that its message is the Base64 of its plain text and that the
	 * merchant's certificate verifies its signature, and gives the signed document.
	 */
	public static Document process(TxBaseRequest request) throws Exception
	{
		request.process();
		// Both checks use the UTF-8 bytes of the plain text, so the request must have encoded it
		// that way.
		byte[] data = request.getRequestPlainText().getBytes("UTF-8");
		if (!java.util.Arrays.equals(data, java.util.Base64.getDecoder().decode(request.getRequestMessage())))
		{
			throw new AssertionError("message is not the Base64 of the plain text");
		}
		Certificate merchant = CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream("stubs/merchant.cer"));
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(merchant.getPublicKey());
		verifier.update(data);
		String hex = request.getRequestSignature();
		// Two hex digits per byte.
		byte[] signature = new byte[hex.length() / 2];
		for (int i = 0; i < signature.length; i++)
		{
			signature[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// Upper-case hex fails even when the bytes verify, so the request must write its signature
		// in lower case.
		if (!hex.equals(hex.toLowerCase()) || !verifier.verify(signature))
		{
			throw new AssertionError("the merchant's certificate does not verify the signature");
		}
		return XmlUtil.createDocument(request.getRequestPlainText());
	}
}
