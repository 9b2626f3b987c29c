package payment.tools.util;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>XML文档的解析、取值与格式化.</dd>
 * </dl>
 */
public class XmlUtil
{
	/**
	 * The text of the first element with this tag anywhere under the node, null when there is
	 * none and "" when it is empty.
	 */
	public static String getNodeText(Node node, String tag)
	{
		NodeList list;
		// A Document is searched from its root. Any other node is cast to Element, so a text or
		// attribute node throws ClassCastException.
		if (node instanceof Document)
		{
			list = ((Document) node).getElementsByTagName(tag);
		}
		else
		{
			list = ((Element) node).getElementsByTagName(tag);
		}
		// The first match in document order, depth first. getTextContent joins the text of all its
		// descendants, so "<a><b>x</b>y</a>" gives "xy".
		return list.getLength() == 0 ? null : list.item(0).getTextContent();
	}

	/**
	 * The same as getNodeText, among the node's direct child elements only.
	 */
	public static String getChildNodeText(Node node, String tag)
	{
		Node child = getChildNode(node, tag);
		return child == null ? null : child.getTextContent();
	}

	/**
	 * The first direct child element of the node with this tag, or null.
	 */
	public static Node getChildNode(Node node, String tag)
	{
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			// The default factory is not namespace aware, so the tag must carry any prefix as
			// written. Text and comment children are skipped.
			if (child.getNodeType() == Node.ELEMENT_NODE && tag.equals(child.getNodeName()))
			{
				return child;
			}
		}
		return null;
	}

	public static Document createDocument(String xml) throws Exception
	{
		// Reading from a StringReader means the encoding named in an XML declaration plays no
		// part, since the input is already characters.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Parses the bytes of the text in the given charset, so an XML declaration's encoding must
	 * agree with it.
	 */
	public static Document createDocument(String xml, String charset) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(charset)));
	}

	/**
	 * The document as indented UTF-8 XML text with its XML declaration.
	 */
	public static String createPrettyFormat(Document document) throws Exception
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// The declaration names UTF-8 although a String is returned, so whoever writes the text
		// out must use UTF-8.
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// The JDK's built-in transformer reads this key for the indent width, here two spaces.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}
}
