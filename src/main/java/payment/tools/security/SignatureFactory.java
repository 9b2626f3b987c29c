/*
 * Keeps process-wide registries of signers and verifiers by name. Adding under a name already used
 * replaces the earlier entry, and looking up a name never added returns null.
 */
package payment.tools.security;

import java.util.HashMap;
import java.util.Map;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>按名称登记与取得签名者和验签者.</dd>
 * </dl>
 */
public class SignatureFactory
{
	private static Map<String, Signer> signers = new HashMap<String, Signer>();

	private static Map<String, Verifier> verifiers = new HashMap<String, Verifier>();

	public static void addSigner(String name, Signer signer)
	{
		signers.put(name, signer);
	}

	public static Signer getSigner(String name)
	{
		return signers.get(name);
	}

	public static void addVerifier(String name, Verifier verifier)
	{
		verifiers.put(name, verifier);
	}

	public static Verifier getVerifier(String name)
	{
		return verifiers.get(name);
	}
}
