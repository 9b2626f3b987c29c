/*
 * Runs one 7256 round trip: loads configuration from the config directory, fills and processes a
 * request, sends its Base64 message and hex signature, then wraps the two reply strings in a
 * response and prints the results.
 */
import payment.api.system.PaymentEnvironment;
import payment.api.system.TxMessenger;
import payment.api.tx.cmb.Tx7256Request;
import payment.api.tx.cmb.Tx7256Response;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>示例：载入配置，签名并发送一笔提现(7256)请求，验证并读取响应.</dd>
 * </dl>
 */
public class PaymentExample
{
	public static void main(String[] args) throws Exception
	{
		PaymentEnvironment.initialize("config");

		Tx7256Request request = new Tx7256Request();
		request.setInstitutionID("000020");
		request.setTxSN("TX" + System.currentTimeMillis());
		request.setOrderNo("ORDER0001");
		request.setTokenPaymentNo("TOKEN0001");
		request.setAmount(10000);
		request.setAccountName("张三");
		request.setAccountNumber("6222000000000001");
		request.setRemark("sample");
		request.process();

		String[] reply = new TxMessenger().send(request.getRequestMessage(), request.getRequestSignature());
		// reply[0] is passed as the response message and reply[1] as its signature; a shorter
		// reply array throws ArrayIndexOutOfBoundsException here.
		Tx7256Response response = new Tx7256Response(reply[0], reply[1]);

		System.out.println(request.getRequestPlainText());
		System.out.println("Code: " + response.getCode());
		System.out.println("Message: " + response.getMessage());
	}
}
