/*
 * Signs data with the private key from a PKCS#12 file. The constructor loads the file and keeps
 * the first key entry in alias order, and throws if there is none. sign then runs a new Signature
 * with that key and the stored algorithm on each call.
 */
package payment.tools.security;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Enumeration;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>使用PKCS#12密钥库(pfx)中第一个私钥签名.</dd>
 * </dl>
 */
public class PfxSigner implements Signer
{
	private PrivateKey privateKey;

	private String algorithm;

	public PfxSigner(String keyStorePath, String password, String algorithm) throws Exception
	{
		this.algorithm = algorithm;
		// A null password is passed on as null, and the same characters unlock both the file and
		// the key.
		char[] passwordChars = password == null ? null : password.toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(keyStorePath);
		try
		{
			keyStore.load(in, passwordChars);
		}
		finally
		{
			in.close();
		}
		for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements();)
		{
			String alias = aliases.nextElement();
			if (keyStore.isKeyEntry(alias))
			{
				privateKey = (PrivateKey) keyStore.getKey(alias, passwordChars);
				return;
			}
		}
		throw new Exception("No private key in " + keyStorePath);
	}

	public byte[] sign(byte[] data) throws Exception
	{
		Signature signature = Signature.getInstance(algorithm);
		signature.initSign(privateKey);
		signature.update(data);
		return signature.sign();
	}
}
