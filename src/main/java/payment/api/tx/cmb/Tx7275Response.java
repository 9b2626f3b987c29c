/*
 * Parses the reply to the 7275 request. When the inherited code equals "2000", process reads
 * Status as an int and TxTime, ResponseCode and ResponseMessage as text; otherwise the fields keep
 * their defaults. Public setters let callers overwrite any parsed value afterwards.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

public class Tx7275Response extends TxBaseResponse {
    public Tx7275Response(String response, String keyStr) throws Exception{
        super(response, keyStr);
    }

    private int status;
    private String txTime;
    private String responseCode;
    private String responseMessage;

    @Override
    protected void process(Document doc) throws Exception {
        if(!"2000".equals(code)){
            return;
        }

        //Body部分
        status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
        txTime = XmlUtil.getNodeText(doc, "TxTime");
        responseCode = XmlUtil.getNodeText(doc, "ResponseCode");
        responseMessage = XmlUtil.getNodeText(doc, "ResponseMessage");
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getTxTime() {
        return txTime;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
