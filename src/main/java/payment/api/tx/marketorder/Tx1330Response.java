/*
 * Turns the XML of a successful reply into an order summary: institution ID, order number and
 * balance, plus seven lists of payment, settlement, gathering, quick, POS, authorization and book
 * records. Each list is filled by scanning the whole document for one element name. For every
 * match it reads fixed child elements into a new value object, keeping document order. Nothing is
 * read unless the inherited code is 2000, so otherwise fields stay null or zero and lists stay
 * null. The getters hand out the internal lists themselves, so changes a caller makes to them show
 * up in this response.
 */
package payment.api.tx.marketorder;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.MarketOrderAuthPayment;
import payment.api.vo.MarketOrderBookPayment;
import payment.api.vo.MarketOrderGathering;
import payment.api.vo.MarketOrderPOSPayment;
import payment.api.vo.MarketOrderQuickPayment;
import payment.api.vo.MarketOrderSettlement;
import payment.api.vo.OrderPayment;
import payment.tools.util.XmlUtil;

public class Tx1330Response extends TxBaseResponse {
	private String institutionID;
	private String orderNo;
	/**
	 * Parsed with Long.parseLong, so the text 1500 gives 1500; it stays 0 when the code is not
	 * 2000.
	 */
	private long balance;
	/**
	 * Each list below is null until process runs with code 2000, and is then a fresh list that may
	 * be empty.
	 */
	private ArrayList<OrderPayment> orderPaymentList;
	private ArrayList<MarketOrderSettlement> orderSettlementList;
	private ArrayList<MarketOrderGathering> orderGatheringList;
	private ArrayList<MarketOrderQuickPayment> orderQuickPaymentList;
	private ArrayList<MarketOrderPOSPayment> orderPOSPaymentList;
	private ArrayList<MarketOrderAuthPayment> orderAuthPaymentList;
	private ArrayList<MarketOrderBookPayment> orderBookPaymentList;

	public Tx1330Response(String publicKey, String signData) throws Exception {
		super(publicKey, signData);
	}

	/**
	 * A NumberFormatException from a missing or non-numeric number stops parsing partway. If
	 * Balance fails, the lists stay null; a failure inside a loop leaves that list partly filled
	 * and every later list empty.
	 */
	protected void process(Document document) throws Exception {
		// The literal is on the left, so a null code skips parsing instead of throwing.
		if ("2000".equals(code)) {
			this.institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			this.orderNo = XmlUtil.getNodeText(document, "OrderNo");
			// Balance must be present here, because Long.parseLong throws NumberFormatException
			// for null, empty or non-digit text.
			this.balance = Long.parseLong(XmlUtil.getNodeText(document, "Balance"));
			
			// All seven lists are created before any loop runs, so each getter returns a non-null
			// list once this branch runs, even when no matching element exists.
			this.orderPaymentList = new ArrayList<OrderPayment>();
			this.orderSettlementList = new ArrayList<MarketOrderSettlement>();
			this.orderGatheringList = new ArrayList<MarketOrderGathering>();
			this.orderQuickPaymentList = new ArrayList<MarketOrderQuickPayment>();
			this.orderPOSPaymentList = new ArrayList<MarketOrderPOSPayment>();
			this.orderAuthPaymentList = new ArrayList<MarketOrderAuthPayment>();
			this.orderBookPaymentList = new ArrayList<MarketOrderBookPayment>();
			
			// getElementsByTagName matches every descendant named exactly OrderPayment anywhere in
			// the document, so elements such as OrderQuickPayment are not picked up here. The
			// length check only skips the loop when there are zero matches.
			NodeList orderPaymentNodeList = document.getElementsByTagName("OrderPayment");
			if (orderPaymentNodeList != null && orderPaymentNodeList.getLength() > 0) {
				// The length is read once; the NodeList is live, but nothing in the loop changes
				// the document.
				int l = orderPaymentNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderPaymentNode = orderPaymentNodeList.item(i);
					// Child values are read relative to this node, so each record takes its own
					// PaymentNo, Amount, Remark and TxType.
					String _paymentNo = XmlUtil.getChildNodeText(orderPaymentNode, "PaymentNo");
					String _amount = XmlUtil.getChildNodeText(orderPaymentNode, "Amount");
					String _remark = XmlUtil.getChildNodeText(orderPaymentNode, "Remark");
					String _txType = XmlUtil.getChildNodeText(orderPaymentNode, "TxType");
					// Status must parse as an int here and Amount as a long below; if either
					// fails, it throws and the whole parse stops.
					int _status = Integer.parseInt(XmlUtil.getChildNodeText(orderPaymentNode, "Status"));
					
					OrderPayment orderPayment = new OrderPayment();
					orderPayment.setPaymentNo(_paymentNo);
					// An Amount text of 2500 becomes 2500L; a text such as 25.00 throws
					// NumberFormatException.
					orderPayment.setAmount(Long.parseLong(_amount));
					orderPayment.setRemark(_remark);
					orderPayment.setTxType(_txType);
					orderPayment.setStatus(_status);
					this.orderPaymentList.add(orderPayment);
				}
			}
			
			// Settlement records keep Status as raw text, so any value is accepted; only Amount
			// must parse as a long.
			NodeList orderSettlementNodeList = document.getElementsByTagName("OrderSettlement");
			if (orderSettlementNodeList != null && orderSettlementNodeList.getLength() > 0) {
				int l = orderSettlementNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderSettlementNode = orderSettlementNodeList.item(i);
					String _serialNumber = XmlUtil.getChildNodeText(orderSettlementNode, "SerialNumber");
					String _amount = XmlUtil.getChildNodeText(orderSettlementNode, "Amount");
					String _txType = XmlUtil.getChildNodeText(orderSettlementNode, "TxType");
					String _status = XmlUtil.getChildNodeText(orderSettlementNode, "Status");
					String _remark = XmlUtil.getChildNodeText(orderSettlementNode, "Remark");
					
					MarketOrderSettlement orderSettlement = new MarketOrderSettlement();
					orderSettlement.setSerialNumber(_serialNumber);
					orderSettlement.setAmount(Long.parseLong(_amount));
					orderSettlement.setTxType(_txType);
					orderSettlement.setStatus(_status);
					orderSettlement.setRemark(_remark);
					this.orderSettlementList.add(orderSettlement);

				}
			}
			
			// This scan matches elements named MarketOrderGathering. Each one is read with TxSN, a
			// long Amount, TxType, an int Status and Remark.
			NodeList orderGatheringNodeList = document.getElementsByTagName("MarketOrderGathering");
			if (orderGatheringNodeList != null && orderGatheringNodeList.getLength() > 0) {
				int l = orderGatheringNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderGatheringNode = orderGatheringNodeList.item(i);
					String _txSN = XmlUtil.getChildNodeText(orderGatheringNode, "TxSN");
					String _amount = XmlUtil.getChildNodeText(orderGatheringNode, "Amount");
					String _txType = XmlUtil.getChildNodeText(orderGatheringNode, "TxType");
					int _status = Integer.parseInt(XmlUtil.getChildNodeText(orderGatheringNode, "Status"));
					String _remark = XmlUtil.getChildNodeText(orderGatheringNode, "Remark");
					
					MarketOrderGathering orderGathering = new MarketOrderGathering();
					orderGathering.setTxSN(_txSN);
					orderGathering.setAmount(Long.parseLong(_amount));
					orderGathering.setTxType(_txType);
					orderGathering.setStatus(_status);
					orderGathering.setRemark(_remark);
					this.orderGatheringList.add(orderGathering);
				}
			}
			
			// Quick payment records have the same shape as gathering records: TxSN, long Amount,
			// TxType, int Status and Remark.
			NodeList orderQuickPaymentNodeList = document.getElementsByTagName("OrderQuickPayment");
			if (orderQuickPaymentNodeList != null && orderQuickPaymentNodeList.getLength() > 0) {
				int l = orderQuickPaymentNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderQuickPaymentNode = orderQuickPaymentNodeList.item(i);
					String _txSN = XmlUtil.getChildNodeText(orderQuickPaymentNode, "TxSN");
					String _amount = XmlUtil.getChildNodeText(orderQuickPaymentNode, "Amount");
					String _txType = XmlUtil.getChildNodeText(orderQuickPaymentNode, "TxType");
					int _status = Integer.parseInt(XmlUtil.getChildNodeText(orderQuickPaymentNode, "Status"));
					String _remark = XmlUtil.getChildNodeText(orderQuickPaymentNode, "Remark");
					
					MarketOrderQuickPayment orderQuickPayment = new MarketOrderQuickPayment();
					orderQuickPayment.setTxSN(_txSN);
					orderQuickPayment.setAmount(Long.parseLong(_amount));
					orderQuickPayment.setTxType(_txType);
					orderQuickPayment.setStatus(_status);
					orderQuickPayment.setRemark(_remark);
					this.orderQuickPaymentList.add(orderQuickPayment);
				}
			}
			
			// POS records pass Amount to the value object as text without parsing, so only Status
			// can throw here. PhoneNumber and BillNo are copied as read.
			NodeList orderPOSPaymentNodeList = document.getElementsByTagName("OrderPOSPayment");
			if (orderPOSPaymentNodeList != null && orderPOSPaymentNodeList.getLength() > 0) {
				int l = orderPOSPaymentNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderPOSPaymentNode = orderPOSPaymentNodeList.item(i);
					String _txType = XmlUtil.getChildNodeText(orderPOSPaymentNode, "TxType");
					String _txSN = XmlUtil.getChildNodeText(orderPOSPaymentNode, "TxSN");
					String _phoneNumber = XmlUtil.getChildNodeText(orderPOSPaymentNode, "PhoneNumber");
					String _billNo = XmlUtil.getChildNodeText(orderPOSPaymentNode, "BillNo");
					String _amount = XmlUtil.getChildNodeText(orderPOSPaymentNode, "Amount");
					int _status = Integer.parseInt(XmlUtil.getChildNodeText(orderPOSPaymentNode, "Status"));
					String _remark = XmlUtil.getChildNodeText(orderPOSPaymentNode, "Remark");
					
					MarketOrderPOSPayment orderPOSPayment = new MarketOrderPOSPayment();
					orderPOSPayment.setTxType(_txType);
					orderPOSPayment.setTxSN(_txSN);
					orderPOSPayment.setPhoneNumber(_phoneNumber);
					orderPOSPayment.setBillNo(_billNo);
					orderPOSPayment.setAmount(_amount);
					orderPOSPayment.setStatus(_status);
					orderPOSPayment.setRemark(_remark);
					this.orderPOSPaymentList.add(orderPOSPayment);
				}
			}
			
			// Authorization records also keep Amount as text and add merchant ID, merchant name
			// and MCC; only Status is parsed, as an int.
			NodeList orderAuthPaymentNodeList = document.getElementsByTagName("OrderAuthPayment");
			if (orderAuthPaymentNodeList != null && orderAuthPaymentNodeList.getLength() > 0) {
				int l = orderAuthPaymentNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderAuthPaymentNode = orderAuthPaymentNodeList.item(i);
					String _txType = XmlUtil.getChildNodeText(orderAuthPaymentNode, "TxType");
					String _paymentNo = XmlUtil.getChildNodeText(orderAuthPaymentNode, "PaymentNo");
					String _amount = XmlUtil.getChildNodeText(orderAuthPaymentNode, "Amount");
					int _status = Integer.parseInt(XmlUtil.getChildNodeText(orderAuthPaymentNode, "Status"));
					String _merchantID = XmlUtil.getChildNodeText(orderAuthPaymentNode, "MerchantID");
					String _merchantName = XmlUtil.getChildNodeText(orderAuthPaymentNode, "MerchantName");
					String _mcc = XmlUtil.getChildNodeText(orderAuthPaymentNode, "MCC");
					String _remark = XmlUtil.getChildNodeText(orderAuthPaymentNode, "Remark");
					
					MarketOrderAuthPayment orderAuthPayment = new MarketOrderAuthPayment();
					orderAuthPayment.setAmount(_amount);
					orderAuthPayment.setMcc(_mcc);
					orderAuthPayment.setMerchantID(_merchantID);
					orderAuthPayment.setMerchantName(_merchantName);
					orderAuthPayment.setPaymentNo(_paymentNo);
					orderAuthPayment.setRemark(_remark);
					orderAuthPayment.setStatus(_status);
					orderAuthPayment.setTxType(_txType);
					this.orderAuthPaymentList.add(orderAuthPayment);
				}
			}
			
			// Book records parse Amount as a long but keep Status as text.
			NodeList orderBookPaymentNodeList = document.getElementsByTagName("OrderBookPayment");
			if (orderBookPaymentNodeList != null && orderBookPaymentNodeList.getLength() > 0) {
				int l = orderBookPaymentNodeList.getLength();
				for (int i = 0; i < l; i++) {
					Node orderBookPaymentNode = orderBookPaymentNodeList.item(i);
					String _txType = XmlUtil.getChildNodeText(orderBookPaymentNode, "TxType");
					String _paymentNo = XmlUtil.getChildNodeText(orderBookPaymentNode, "PaymentNo");
					String _amount = XmlUtil.getChildNodeText(orderBookPaymentNode, "Amount");
					String _status = XmlUtil.getChildNodeText(orderBookPaymentNode, "Status");
					String _remark = XmlUtil.getChildNodeText(orderBookPaymentNode, "Remark");
					
					MarketOrderBookPayment orderBookPayment = new MarketOrderBookPayment();
					orderBookPayment.setPaymentNo(_paymentNo);
					orderBookPayment.setAmount(Long.parseLong(_amount));
					orderBookPayment.setTxType(_txType);
					orderBookPayment.setStatus(_status);
					orderBookPayment.setRemark(_remark);
					this.orderBookPaymentList.add(orderBookPayment);
				}
			}
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Returns the internal list itself, or null if the reply was not parsed with code 2000.
	 */
	public ArrayList<OrderPayment> getOrderPaymentList() {
		return orderPaymentList;
	}

	public ArrayList<MarketOrderSettlement> getOrderSettlementList() {
		return orderSettlementList;
	}

	public ArrayList<MarketOrderGathering> getOrderGatheringList() {
		return orderGatheringList;
	}

	/**
	 * Replaces the gathering list outright, so later reads get whatever list was passed in,
	 * including null.
	 */
	public void setOrderGatheringList(
			ArrayList<MarketOrderGathering> orderGatheringList) {
		this.orderGatheringList = orderGatheringList;
	}

	public long getBalance() {
		return balance;
	}

	public ArrayList<MarketOrderQuickPayment> getOrderQuickPaymentList() {
		return orderQuickPaymentList;
	}

	public ArrayList<MarketOrderPOSPayment> getOrderPOSPaymentList() {
		return orderPOSPaymentList;
	}

	public ArrayList<MarketOrderAuthPayment> getOrderAuthPaymentList() {
		return orderAuthPaymentList;
	}

	public ArrayList<MarketOrderBookPayment> getOrderBookPaymentList() {
		return orderBookPaymentList;
	}
}
