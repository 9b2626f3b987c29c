/*
 * Verifies signatures with the public key of an X.509 certificate that is read once at
 * construction. The byte form runs a fresh Signature on each call and turns any failure into
 * false. The text form converts the UTF-8 text and the hex signature to bytes and delegates to the
 * byte form.
 */
package payment.tools.security;

import java.io.FileInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>使用X.509证书(DER或PEM)的公钥验证签名.</dd>
 * </dl>
 */
public class CertificateVerifier implements Verifier
{
	private X509Certificate certificate;

	private String algorithm;

	public CertificateVerifier(String certificatePath) throws Exception
	{
		// Without an algorithm name, SHA1withRSA is used.
		this(certificatePath, "SHA1withRSA");
	}

	public CertificateVerifier(String certificatePath, String algorithm) throws Exception
	{
		this.algorithm = algorithm;
		FileInputStream in = new FileInputStream(certificatePath);
		try
		{
			certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		finally
		{
			in.close();
		}
	}

	public boolean verify(byte[] data, byte[] signature)
	{
		try
		{
			Signature verifier = Signature.getInstance(algorithm);
			verifier.initVerify(certificate.getPublicKey());
			verifier.update(data);
			return verifier.verify(signature);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public boolean verify(String plainText, String signature)
	{
		try
		{
			return verify(plainText.getBytes("UTF-8"), hexToBytes(signature));
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Each pair of hex digits becomes one byte, in either case; for example "0aFF" gives {10, -1},
	 * since 0xFF is 255 and the byte cast wraps it. A non-hex pair throws NumberFormatException,
	 * which the text form of verify turns into false.
	 */
	private static byte[] hexToBytes(String hex)
	{
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public String toString()
	{
		return "CertificateVerifier[" + certificate.getSubjectX500Principal() + ", " + algorithm + "]";
	}
}
